/*
 * Handles positive-button clicks of two dialogs, picked by the mode. Mode 0 takes the search box
 * text as the fragment's query and finds every case-sensitive, non-overlapping occurrence of it in
 * the fragment's counted text. It highlights them as one WordEntry and logs a "Search" analytics
 * event. Any other mode, from the settings screen, starts the system activity that installs
 * text-to-speech voice data, launched through the fragment's host activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.wordcounter.R;
import com.renlanex.android.wordcounter.ui.CountFragment;
import com.renlanex.android.wordcounter.ui.SettingsFragment;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import app.model.WordEntry;
import errors.Errors;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 *
 * Dialog listener for the CountFragment search and the SettingsFragment TTS data prompt.
 *
 */
public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {
    /**
     * 0 means the search dialog, where fragment is a CountFragment and target its EditText; any
     * other value means the settings prompt, where fragment is a SettingsFragment and target an
     * AppCompatActivity.
     */
    public final int mode;
    public final Fragment fragment;
    public final KeyEvent.Callback target;

    public DialogClickListener(Fragment fragment, KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                CountFragment countFragment = (CountFragment) this.fragment;
                String queryString;
                // The query is stored on the fragment before any check, so even an empty entry
                // replaces the previous query.
                countFragment.query = ((EditText) this.target).getText().toString();
                String localText;
                // The text currently displayed decides whether a search makes sense; with no root
                // view it counts as empty.
                if (countFragment.rootView == null) {
                    localText = "";
                } else {
                    View textView = countFragment.rootView.findViewById(R.id.text);
                    textView.getClass();
                    localText = ((TextView) textView).getText().toString();
                }
                queryString = countFragment.query;
                // An empty query must stop here: indexOf would match it at the same index forever,
                // because the next start adds its zero length.
                if (queryString == null || queryString.length() == 0) {
                    return;
                }
                String localQuery = countFragment.query;
                localQuery.getClass();
                if (localQuery.contentEquals("")) {
                    return;
                } else if (localText.length() == 0) {
                    return;
                } else if (localText.contentEquals("")) {
                    return;
                }
                String localQuery2 = countFragment.query;
                localQuery = localQuery2;
                WordEntry localWordEntry = new WordEntry(Objects.requireNonNull(localQuery2));
                int localPosition = 0;
                int localLocalPosition;
                // Collect every occurrence of the query in the counted text.
                do {
                    // Occurrences are looked up in the fragment's stored text, which must be
                    // non-null here, not in the displayed text checked above.
                    String localText2 = countFragment.text;
                    localText2.getClass();
                    // Each search resumes just past the previous match, so matches never overlap:
                    // query "aa" in "aaaa" yields positions 0 and 2, not 0, 1 and 2.
                    localLocalPosition = StringsKt.indexOf(localText2, localQuery, localPosition, false);
                    if (localLocalPosition != -1) {
                        localWordEntry.positions.add(localLocalPosition);
                        localPosition = localQuery.length() + localLocalPosition;
                    }
                } while (localLocalPosition != -1);
                // Highlighting is skipped when nothing matched, but the analytics event below is
                // logged either way.
                if (!localWordEntry.positions.isEmpty()) {
                    countFragment.highlightWords(localWordEntry);
                }
                FirebaseAnalytics localAnalytics = countFragment.analytics;
                if (localAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                String itemId = countFragment.query;
                itemId.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("item_id", itemId);
                bundle.putString("item_name", "Search");
                bundle.putString("content_type", "Search");
                localAnalytics.a.e(bundle, null, "select_content", false);
                return;
            }
            default: {
                Fragment settingsFragment = (SettingsFragment) this.fragment;
                Activity activity = (AppCompatActivity) this.target;
                // The intent is sent only while the fragment is attached and the activity is not
                // finishing, so a click arriving during teardown does nothing.
                if (settingsFragment.isAdded() && !activity.isFinishing()) {
                    Intent intent = new Intent();
                    // This is the standard text-to-speech engine action for installing voice data.
                    intent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                    AppCompatActivity host = settingsFragment.getActivity();
                    if (host != null) {
                        host.startActivity(intent, null);
                    } else {
                        Errors.failWith("Fragment ", settingsFragment, " not attached to Activity");
                    }
                }
                return;
            }
        }
    }
}
