/*
 * Opens the help screen through its navigation view and checks what each header and menu item
 * does: navigation into demo mode, the system TTS settings intent, the version dialog on two
 * screens, chooser-wrapped e-mail intents, and the license and privacy dialogs rendered from HTML.
 * Clicks go through the AppTestBase helpers, so each assertion runs after the main looper has
 * drained.
 */
package com.renlanex.android.wordcounter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.renlanex.android.wordcounter.ui.CountFragment;
import com.renlanex.android.wordcounter.ui.HelpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpScreenTest extends AppTestBase {
    private HelpFragment help() {
        launch();
        // Clicking the activity's view with id help_fragment switches the current screen to help.
        activity.findViewById(R.id.help_fragment).performClick();
        idle();
        return screen();
    }

    private Intent chosen() {
        // E-mail intents are wrapped in a chooser. This checks the wrapper's action and returns
        // the inner intent from EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void wordCountHeaderOpensTheCountScreenInDemoMode() {
        help().rootView.findViewById(R.id.header_word_count).performClick();
        idle();
        CountFragment count = screen();
        assertTrue(count.demoMode);
        assertEquals(activity.getString(R.string.text_sample), count.text);
    }

    @Test
    public void ttsHeaderOpensTheSystemSettingsAndTextsTakeTheFontSize() {
        // The font size preference is applied as is: getTextSize reports pixels, and 30 is
        // expected back within 0.01.
        defaultPrefs().edit().putInt("pref_font_size", 30).commit();
        HelpFragment help = help();
        assertEquals(30f, ((TextView) help.rootView.findViewById(R.id.description_tts)).getTextSize(), 0.01f);
        help.rootView.findViewById(R.id.header_tts).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.settings.TTS_SETTINGS", started.getAction());
        // The flag is tested by bit mask, so the assertion holds whatever other flags are set
        // alongside NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(eventIds().contains("View TTS Engine Settings"));
    }

    @Test
    public void versionShowsTheVersionOnHelpAndOnSettings() {
        help();
        clickMenu(R.id.action_version);
        assertEquals("2.69", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.version_number)).getText().toString());
        activity.findViewById(R.id.settings_fragment).performClick();
        idle();
        // Resetting drops the help screen's dialog, so the next read can only find a dialog opened
        // from the settings screen.
        ShadowDialog.reset();
        clickMenu(R.id.action_version);
        assertEquals("2.69", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.version_number)).getText().toString());
    }

    @Test
    public void feedbackAndProblemWriteToTheFeedbackAddress() {
        help();
        clickMenu(R.id.action_feedback);
        Intent feedback = chosen();
        assertEquals("message/rfc822", feedback.getType());
        // Both menu items send to the same single recipient; only the subject tells them apart.
        assertArrayEquals(new String[]{"feedback@example.com"}, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Word Counter Feedback", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
        clickMenu(R.id.action_problem);
        assertEquals("Word Counter Problem", chosen().getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void licenseAndPrivacyShowTheRenderedHtml() {
        help();
        clickMenu(R.id.action_license);
        Dialog license = ShadowDialog.getLatestDialog();
        TextView text = license.findViewById(R.id.copyright);
        Spanned html = (Spanned) text.getText();
        assertTrue(html.toString().startsWith("End-user license agreement"));
        // Exactly one link survives the HTML rendering.
        assertEquals(1, html.getSpans(0, html.length(), URLSpan.class).length);
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The parent's minimum height is three quarters of the visible window frame, truncated to
        // an int; a 1000-pixel frame would give 750.
        assertEquals((int) (frame.height() * 0.75f), ((android.view.View) text.getParent()).getMinimumHeight());

        clickMenu(R.id.action_privacy_policy);
        TextView privacy = ShadowDialog.getLatestDialog().findViewById(R.id.copyright);
        assertTrue(privacy.getText().toString().startsWith("Privacy policy"));
    }
}
