package app.listeners;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.MultiAutoCompleteTextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.wordcounter.R;
import com.renlanex.android.wordcounter.ui.TextFragment;

import refs.Checks;
import stats.WordCounts;
import viewmodel.TextViewModel;

/**
 * Dialog handler that clears the text fragment's input, word counts and view-model text.
 */
public final class TextClearListener implements DialogInterface.OnClickListener {
    public final TextFragment textFragment;

    public TextClearListener(TextFragment textFragment) {
        this.textFragment = textFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TextFragment textFragment = this.textFragment;

        // When W is null the click does nothing at all, and no analytics event is logged.
        View view = textFragment.W;
        if (view != null) {
            textFragment.wordStats = new WordCounts();
            ((MultiAutoCompleteTextView) view.findViewById(R.id.text)).setText("");

            TextViewModel textViewModel = textFragment.textViewModel;
            if (textViewModel != null) {
                textViewModel.text.f("");

                FirebaseAnalytics firebaseAnalytics = textFragment.analytics;
                if (firebaseAnalytics != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", "Clear text");
                    bundle.putString("item_name", "Clear");
                    bundle.putString("content_type", "Clear");
                    // Logs a select_content event with fixed item id, name and content type.
                    firebaseAnalytics.a.e(bundle, null, "select_content", false);
                    return;
                }
                // textViewModel and analytics must be set before a click. If one is missing, the
                // view text is already cleared when this throws.
                Checks.throwUninitialized("analytics");
                throw null;
            }
            Checks.throwUninitialized("textViewModel");
            throw null;
        }
    }
}
