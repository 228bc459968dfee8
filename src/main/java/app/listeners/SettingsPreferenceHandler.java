/*
 * Handles two settings-screen events. One reacts to the text-to-speech voice-data check by either
 * creating a speech engine or disabling the locale choice and offering to install voice data. The
 * other handles a preference click by asking the host MainActivity for consent information. Both
 * act on the SettingsFragment passed in, which also holds the new engine.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.preference.Preference;

import androidx.appcompat.app.AppCompatActivity;
import app.compat.CompatAlertDialog;
import app.compat.DialogController;
import app.dialogs.AlertDialogBuilder;
import androidx.fragment.app.Fragment;
import app.result.ActivityResult;
import app.result.ResultCallback;

import com.renlanex.android.wordcounter.R;
import com.renlanex.android.wordcounter.ui.MainActivity;
import com.renlanex.android.wordcounter.ui.SettingsFragment;

public final class SettingsPreferenceHandler
        implements ResultCallback, Preference.OnPreferenceClickListener
{

    public final SettingsFragment fragment;

    public SettingsPreferenceHandler(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onVoiceCheckResult(Object raw)
    {
        ActivityResult result = (ActivityResult) raw;

        int code = result.resultCode;

        // Result code 1 starts a TextToSpeech engine on the application context. TtsInitListener
        // with kind 1 then fills the locale list once the engine is ready. Any other code is
        // treated as missing voice data.
        if (code == 1)
        {
            Context context = fragment.getActivity();
            // If the fragment is already detached, null is passed as the context.
            Context appContext = context != null ? context.getApplicationContext() : null;
            fragment.ttsEngine =
                    new TextToSpeech(appContext, new TtsInitListener(fragment, 1));
            return;
        }

        // Voice data not installed
        fragment.disableTtsLocales();

        Context context = fragment.getContext();
        if (context != null)
        {
            Activity activity = fragment.getActivity();
            // The dialog opens only while the fragment is attached and the activity is not
            // finishing, so no dialog is shown on a window that is going away.
            if (activity != null && fragment.isAdded() && !activity.isFinishing())
            {
                // Build dialog
                AlertDialogBuilder builder =
                        new AlertDialogBuilder(context);

                CompatAlertDialog dialog = builder.create();
                DialogController controller = dialog.controller;

                dialog.setTitle(fragment.getString(R.string.pref_title_text_to_speech_locale));
                String message = fragment.getString(R.string.tts_install_voice_data);
                // The message is stored in the controller and, if the message view already exists,
                // set on that view too, so it appears whether or not the view was built yet.
                controller.message = message;
                TextView messageView = controller.messageView;
                if (messageView != null)
                {
                    messageView.setText(message);
                }

                // Positive button
                controller.setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        fragment.getString(android.R.string.ok),
                        new DialogClickListener(fragment, activity, 1)
                );

                // Negative button: cancel
                controller.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        fragment.getString(android.R.string.cancel),
                        new DismissClickListener(1)
                );

                dialog.show();
            }
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        Fragment fragmentForHost = fragment;
        // Without a host activity the click is consumed and nothing is requested.
        if (fragmentForHost.getActivity() == null)
            return true;

        AppCompatActivity activity = fragmentForHost.getActivity();
        MainActivity mainActivity = (MainActivity) activity;

        // Function reference to SettingsFragment.notifyAdvertisingStatusChanged
        Class<?> fragmentClass = SettingsFragment.class;
        String methodName = "notifyAdvertisingStatusChanged";
        String methodDesc = "notifyAdvertisingStatusChanged(Lcom/renlanex/android/wordcounter/utils/ActivityUtils$AdvertisingStatus;)V";
        int arity = 1;
        int access = 0;
        int signature = 0;

        // Carries the fragment and a one-argument reference to its notifyAdvertisingStatusChanged,
        // and requestConsentInfo receives it as the callback.
        SettingsCallback callback =
                new SettingsCallback(
                        arity,
                        fragmentForHost,
                        fragmentClass,
                        methodName,
                        methodDesc,
                        access,
                        signature,
                        0
                );

        mainActivity.requestConsentInfo(callback);
        // Returning true marks the click as handled.
        return true;
    }
}
