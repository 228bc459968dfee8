/*
 * Drives the Settings screen through its rows and dialogs and checks what lands in the default
 * preferences and what the text screen, the theme and the text-to-speech engine then do with it.
 * EngineWithVoices replaces Robolectric's TextToSpeech shadow so each test picks the languages the
 * engine reports. settings() reaches the screen through the drawer item, and row() finds a
 * preference's view by its key. The locale tests need a fixed order of steps: voices set, data
 * check answered, screen opened, check result delivered, then the engine's init fired by hand.
 */
package com.renlanex.android.wordcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;

import com.google.android.gms.internal.consent_sdk.a3_2;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.renlanex.android.wordcounter.ui.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsScreenTest.EngineWithVoices.class)
public class SettingsScreenTest extends AppTestBase {
    /** The device's engine: Robolectric's shadow, with the languages of its voices. */
    @Implements(TextToSpeech.class)
    public static class EngineWithVoices extends ShadowTextToSpeech {
        /**
         * Static and shared by every engine instance, so its content outlasts one use;
         * localesAfterPassedCheck clears it before filling. Insertion order is kept and the tests
         * rely on it: with Germany added before the US, item 0 of the locale list is the German
         * voice.
         */
        static final Set<Locale> languages = new LinkedHashSet<>();

        @Implementation
        protected Set<Locale> getAvailableLanguages() {
            // Hands out a new set on each call, so whatever the screen does with the result leaves
            // the test's list unchanged.
            return new LinkedHashSet<>(languages);
        }
    }

    /**
     * Launches only when there is no activity yet, so a test may launch first, or set activity to
     * null to force a fresh one. The idle call lets the navigation finish before screen() reads
     * the current fragment.
     */
    private SettingsFragment settings() {
        if (activity == null) {
            launch();
        }
        activity.findViewById(R.id.settings_fragment).performClick();
        idle();
        return screen();
    }

    /**
     * findViewWithTag gives null when no view carries the key as its tag.
     */
    private View row(SettingsFragment settings, String key) {
        return settings.rootView.findViewWithTag(key);
    }

    private static String summary(View row) {
        return ((TextView) row.findViewById(android.R.id.summary)).getText().toString();
    }

    /**
     * Registers an activity for the CHECK_TTS_DATA action in the shadow package manager, so the
     * screen finds a handler and starts the data check. Without this call the screen reports that
     * text to speech is unsupported, as withoutTtsDataCheckTheLocaleListIsNone shows.
     */
    private void answerTtsDataCheck() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "tts.engine";
        info.activityInfo.name = "CheckData";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("android.speech.tts.engine.CHECK_TTS_DATA"), info);
    }

    @Test
    public void changedValuesPersistWithTheReadersTypesAndTheScreensUseThem() {
        SettingsFragment settings = settings();
        SeekBar bar = row(settings, "pref_font_size").findViewById(android.R.id.progress);
        assertEquals(17, bar.getProgress());
        // setProgress does not simulate a touch, so the listener's stop-tracking callback is
        // called by hand before the stored 25 is checked.
        bar.setProgress(25);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(25, defaultPrefs().getInt("pref_font_size", 0));

        row(settings, "pref_case_sensitive").performClick();
        // Reading with a default of true shows the click both stored the key and set it to false.
        assertFalse(defaultPrefs().getBoolean("pref_case_sensitive", true));

        row(settings, "pref_word_characters").performClick();
        EditTextPreference chars = settings.findPreference("pref_word_characters");
        chars.editText.setText("x");
        chars.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("x", defaultPrefs().getString("pref_word_characters", null));

        // Back on the text screen all three settings apply: size 25, case folding turns "X y x"
        // into "x y x", and with "x" as the only word character the "y" token has none, so the
        // count is 2, not 3.
        activity.findViewById(R.id.text_fragment).performClick();
        idle();
        TextView editor = screen().rootView.findViewById(R.id.text);
        assertEquals(25f, editor.getTextSize(), 0.01f);
        editor.setText("X y x");
        clickMenu(R.id.action_count);
        assertEquals("x y x", ((TextView) screen().rootView.findViewById(R.id.text)).getText().toString());
        assertEquals("2", ((TextView) screen().rootView.findViewById(R.id.words)).getText().toString());
    }

    @Test
    public void darkThemeAppliesNowAndOnTheNextStart() {
        SettingsFragment settings = settings();
        row(settings, "pref_dark_theme").performClick();
        // Item 2 of the theme dialog stores "dark" and sets AppCompat's default night mode to 2,
        // MODE_NIGHT_YES; item 0 below returns it to -1, MODE_NIGHT_FOLLOW_SYSTEM.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle();
        assertEquals(2, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals("dark", defaultPrefs().getString("pref_dark_theme", null));
        // Destroying and launching again shows that the stored "dark" is applied on start, not
        // only by the dialog.
        controller.pause().stop().destroy();
        launch();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);

        settings = settings();
        row(settings, "pref_dark_theme").performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals(-1, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void withoutTtsDataCheckTheLocaleListIsNone() {
        // No handler for the data check was registered here, so the screen shows a snackbar and
        // offers the single value None.
        SettingsFragment settings = settings();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The snackbar is expected as the last child of the content view, its message inside a
        // SnackbarContentLayout.
        ViewGroup bar = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals("Text to speech is not supported on this device",
                ((SnackbarContentLayout) bar.getChildAt(0)).getMessageView().getText().toString());
        ListPreference locale = settings.findPreference("pref_text_to_speech_locale");
        assertEquals(1, locale.getEntryValues().length);
        assertEquals("None", locale.getEntryValues()[0].toString());
    }

    /** Opens Settings with these voices; the data check passes and the new engine is ready. */
    private ListPreference localesAfterPassedCheck(Locale... voices) {
        EngineWithVoices.languages.clear();
        EngineWithVoices.languages.addAll(java.util.Arrays.asList(voices));
        answerTtsDataCheck();
        SettingsFragment settings = settings();
        // The screen starts the data check for a result; the test takes that intent and answers it
        // with code 1, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS.
        Intent check = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.speech.tts.engine.CHECK_TTS_DATA", check.getAction());
        shadowOf(activity).receiveResult(check, 1, new Intent());
        idle();
        // A passed check makes the screen create its own engine; firing its init listener with
        // SUCCESS is what lets the locale list fill.
        assertNotNull(settings.ttsEngine);
        shadowOf(settings.ttsEngine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return settings.findPreference("pref_text_to_speech_locale");
    }

    @Test
    public void storedLocalePreselectsByFullKeyOrByBareLanguage() {
        // The stored key uses ISO 3 codes, language then country, so Locale.UK becomes "eng, GBR"
        // and is preselected exactly.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renlanex.android.wordcounter", 0).edit()
                .putString("preferred_text_to_speech_locale", "eng, GBR").commit();
        assertEquals("eng, GBR", localesAfterPassedCheck(Locale.UK, Locale.US).getValue());
        controller.pause().stop().destroy();
        activity = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renlanex.android.wordcounter", 0).edit()
                .putString("preferred_text_to_speech_locale", "en").commit();
        // With only the bare language "en" stored, the expected value is the US voice although the
        // UK voice was added first.
        defaultPrefs().edit().putString("pref_text_to_speech_locale", "en").commit();
        assertEquals("eng, USA", localesAfterPassedCheck(Locale.UK, Locale.US).getValue());
    }

    @Test
    public void passedDataCheckFillsTheLocalesAndAChosenLocaleReachesTheEngine() {
        // Nothing is stored here, and the value still comes out as the US voice although Germany
        // is listed first.
        ListPreference locale = localesAfterPassedCheck(Locale.GERMANY, Locale.US);
        SettingsFragment settings = screen();
        assertEquals("eng, USA", locale.getValue());
        assertEquals(2, locale.getEntryValues().length);

        row(settings, "pref_text_to_speech_locale").performClick();
        // Item 0 is the German voice, stored as "deu, DEU"; the choice must also reach the
        // activity's engine, not only the one the settings screen made for the check.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals("deu, DEU", defaultPrefs().getString("pref_text_to_speech_locale", null));
        assertEquals(new Locale("deu", "DEU"), shadowOf(activity.textToSpeech).getCurrentLanguage());
    }

    @Test
    public void failedDataCheckOffersToInstallVoiceData() {
        answerTtsDataCheck();
        settings();
        Intent check = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Code 0, CHECK_VOICE_DATA_FAIL, makes the screen ask whether to install voice data; its
        // positive button starts the install action.
        shadowOf(activity).receiveResult(check, 0, new Intent());
        idle();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("android.speech.tts.engine.INSTALL_TTS_DATA", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void ttsSettingsRowOpensTheSystemSettings() {
        row(settings(), "pref_text_to_speech_settings").performClick();
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void advertisingIsHiddenOutsideTheEea() {
        // Set before the screen opens, since the geography flag is stored while opening and read
        // right after.
        a3_2.simulatedStatus = 1;
        SettingsFragment settings = settings();
        assertFalse(defaultPrefs().getBoolean("pref_is_geography_eea", true));
        assertEquals(View.GONE, row(settings, "pref_advertising_status").getVisibility());
        assertEquals(View.GONE, row(settings, "pref_advertising_category").getVisibility());
    }

    @Test
    public void advertisingShowsTheStoredStatusAndFollowsTheConsentForm() {
        // Status 2 is stored before opening and reads "Non-personalized ads"; with no consent
        // obtained, a click on the row turns it into "Ads disabled".
        defaultPrefs().edit().putInt("pref_advertising_status", 2).commit();
        SettingsFragment settings = settings();
        assertTrue(defaultPrefs().getBoolean("pref_is_geography_eea", false));
        View advertising = row(settings, "pref_advertising_status");
        assertEquals(View.VISIBLE, advertising.getVisibility());
        assertEquals("Non-personalized ads", summary(advertising));
        advertising.performClick();
        idle();
        assertEquals("Ads disabled", summary(row(settings, "pref_advertising_status")));

        defaultPrefs().edit().putString("IABTCF_PurposeConsents", "1111111111").putString("IABTCF_VendorConsents",
                "0".repeat(754) + "1").commit();
        a3_2.simulatedStatus = 3;
        // The consent information is updated before the next click, so that click sees status 3
        // and the stored consent strings and shows "Personalized ads".
        activity.consentManager.consentInformation.requestConsentInfoUpdate(activity, new com.google.android.ump.ConsentRequestParameters(), () -> { }, error -> { });
        idle();
        advertising.performClick();
        idle();
        assertEquals("Personalized ads", summary(row(settings, "pref_advertising_status")));
    }
}
