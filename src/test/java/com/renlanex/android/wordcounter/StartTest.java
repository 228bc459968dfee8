/*
 * Checks what the first start of MainActivity sets up, and that a second start is no longer
 * counted as the first.
 */
package com.renlanex.android.wordcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.View;

import com.renlanex.android.wordcounter.ui.TextFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {
    @Test
    public void startShowsTheTextScreenWithToolbarDrawerEngineConsentAndAdContainer() {
        // Stored before launch so the night mode is applied while the activity is created.
        defaultPrefs().edit().putString("pref_dark_theme", "dark").commit();
        launch();
        assertTrue(screen() instanceof TextFragment);
        android.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // A title set on the action bar shows on the toolbar, so the toolbar serves as the action
        // bar.
        activity.getActionBar().setTitle("Installed");
        assertEquals("Installed", toolbar.getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.nav_view).getVisibility());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // First run is flagged and version code 100 is stored in the app's named preferences file;
        // after a relaunch the flag is false.
        assertTrue(activity.isFirstRun);
        assertEquals(100, RuntimeEnvironment.getApplication().getSharedPreferences("com.renlanex.android.wordcounter", 0)
                .getLong("version_code", 0));
        assertTrue(activity.textToSpeech != null);
        assertTrue(activity.consentManager.consentInformation.d());
        assertSame(activity.adView, activity.adContainer.getChildAt(0));

        controller.pause().stop().destroy();
        launch();
        assertFalse(activity.isFirstRun);
    }
}
