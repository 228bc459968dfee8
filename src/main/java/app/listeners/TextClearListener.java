/*
 * Handles a dialog button click by clearing the TextFragment's text. It resets the word counts,
 * empties the text field and the view model's text, then logs a select_content analytics event.
 * Nothing happens when the fragment has no root view.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.MultiAutoCompleteTextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.wordcounter.R;
import com.renlanex.android.wordcounter.ui.TextFragment;

import app.model.WordCounts;
import app.viewmodel.TextViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TextClearListener implements DialogInterface.OnClickListener {
    public final TextFragment textFragment;

    public TextClearListener(TextFragment textFragment) {
        this.textFragment = textFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TextFragment textFragment = this.textFragment;

        View view = textFragment.rootView;
        // The root view is checked first because both the word-count reset and the text field
        // lookup depend on it.
        if (view != null) {
            textFragment.wordCounts = new WordCounts();
            ((MultiAutoCompleteTextView) view.findViewById(R.id.text)).setText("");

            TextViewModel textViewModel = textFragment.textViewModel;
            if (textViewModel != null) {
                textViewModel.text.setValue("");

                FirebaseAnalytics firebaseAnalytics = textFragment.analytics;
                if (firebaseAnalytics != null) {
                    Bundle bundle = new Bundle();
                    // These three bundle keys describe the clear action in the logged event.
                    bundle.putString("item_id", "Clear text");
                    bundle.putString("item_name", "Clear");
                    bundle.putString("content_type", "Clear");
                    firebaseAnalytics.a.e(bundle, null, "select_content", false);
                    return;
                }
                // An unset textViewModel or analytics raises an uninitialized-property exception
                // only after the earlier steps have already run, so the cleared field and counts
                // stay cleared.
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("textViewModel");
            throw null;
        }
    }
}
