/*
 * Handles taps on the counting screen, with behaviour fixed by the mode given at construction.
 * Mode 0 reads the fragment's text aloud through the host MainActivity's text-to-speech engine.
 * Any other mode takes the tapped view's tag as a WordEntry, has the fragment highlight that word
 * and logs a "select_content" event with the word as item id.
 */
package app.listeners;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.wordcounter.ui.CountFragment;
import com.renlanex.android.wordcounter.ui.MainActivity;

import androidx.appcompat.app.AppCompatActivity;
import app.model.WordEntry;

import kotlin.jvm.internal.Intrinsics;

/**
 *
 * Click Listeners for several CountFragment actions.
 *
 */
public final class CountClickListener implements View.OnClickListener {
    public final int mode;
    public final CountFragment fragment;

    public CountClickListener(CountFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0: {
                CountFragment countFragment = this.fragment;
                AppCompatActivity activity = countFragment.getActivity();
                // A detached fragment has no activity, so this fails with a NullPointerException
                // before the cast.
                activity.getClass();
                TextToSpeech textToSpeech = ((MainActivity)activity).textToSpeech;
                String text = countFragment.text;
                // Speaks only when both the text and the engine exist; queue mode 0 flushes
                // whatever is still being spoken.
                if(text != null && textToSpeech != null) {
                    String utteranceId = null;
                    Bundle params = null;
                    textToSpeech.speak(text, 0, params, utteranceId);
                }
                return;
            }default: {
                CountFragment countFragment = this.fragment;
                // The tag is the WordEntry that WordListObserver sets on each word row; an
                // untagged view fails here.
                Object object = view.getTag();
                object.getClass();
                WordEntry entry = (WordEntry)object;

                try {
                    countFragment.highlightWords(entry);
                    FirebaseAnalytics analytics = countFragment.analytics;
                    if(analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }

                    String itemId = entry.word;
                    itemId.getClass();
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", itemId);
                    bundle.putString("item_name", "Select Word");
                    bundle.putString("content_type", "Select Word");
                    analytics.a.e(bundle, null, "select_content", false);
                    return;
                } catch (IllegalStateException exception) {
                    return;
                }
            }
        }
    }
}
