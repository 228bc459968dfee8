/*
 * Base for Robolectric UI tests. launch builds MainActivity through its full lifecycle, and the
 * click helpers act on its menus and dialogs, then drain the main looper so each assertion sees
 * the finished UI. The resetForTest calls run before each test and the activity is torn down after
 * it. screen, defaultPrefs and eventIds read back what the app showed, stored and logged.
 */
package com.renlanex.android.wordcounter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.consent_sdk.a3_2;
import com.google.firebase.analytics.AnalyticsRecorder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;
import com.renlanex.android.wordcounter.ui.MainActivity;

import app.privacy.UmpManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Starts MainActivity as the host does and drives it as a user would. */
public abstract class AppTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void resetStandIns() {
        // Runs before every test, so each test starts from what these resetForTest calls set up
        // rather than from what an earlier test left behind.
        UmpManager.resetForTest();
        s4.v2_2.resetForTest();
        FirebaseAnalytics.resetForTest();
        Trace.resetForTest();
    }

    @After
    public void closeActivity() {
        // controller stays null when a test never launches, and a test may already have destroyed
        // the activity; in either case teardown is skipped.
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        a3_2.resetForTest();
    }

    protected MainActivity launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    protected MainActivity launch(Intent intent) {
        // setup() takes the activity through create, start, resume and visible before the looper
        // is drained.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /**
     * Runs the tasks posted to the main looper; every helper that causes UI work calls this before
     * returning.
     */
    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected void clickMenu(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    protected static void clickDialogButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    /**
     * The cast is unchecked, so a mismatched T only fails with ClassCastException where the caller
     * assigns the result.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T screen() {
        return (T) activity.navController.getCurrentFragment();
    }

    protected static SharedPreferences defaultPrefs() {
        Context context = RuntimeEnvironment.getApplication();
        // The package name plus "_preferences" in private mode is the file Android uses for
        // default shared preferences, so values written here are what the app reads as its
        // settings.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    protected static List<String> eventIds() {
        List<String> ids = new ArrayList<>();
        for (AnalyticsRecorder.Event event : FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events()) {
            // Ids come in logging order, and an event without "item_id" adds null.
            ids.add(event.params.getString("item_id"));
        }
        return ids;
    }
}
