/*
 * One object serves as a preference click listener or as a Runnable, depending on how the kind it
 * is built with is used. On the click path owner must be a View; on the run path it is checked to
 * be a MainActivity.
 */
package common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import androidx.preference.Preference;

import com.renlanex.android.wordcounter.ui.MainActivity;

/**
 * Listener picked by kind. Kind 7 opens the system text to speech settings from the owner view's
 * context when its preference is clicked. Kind 8 runs when the consent values change and applies
 * them in the owner MainActivity.
 */
public final class ActionListener implements Preference.OnPreferenceClickListener, Runnable {
    public final Object owner;
    public final int kind;

    public ActionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // NEW_TASK lets a context that is not an activity start the settings screen.
        Intent intent = new Intent("com.android.settings.TTS_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ((View) owner).getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No settings screen to open.
        }
        // Returns true to mark the click handled whether or not the settings opened.
        return true;
    }

    @Override
    public final void run() {
        // Does nothing until the consent manager exists, so a change that arrives earlier is
        // ignored.
        if (owner instanceof MainActivity && ((MainActivity) owner).consentManager != null) {
            ((MainActivity) owner).applyConsentStatus();
        }
    }
}
