/*
 * Tests the text screen: font size from settings, saving and restoring the text, text shared in,
 * and the quick count, share, count and clear actions, then the counting and normalizing helpers
 * directly. type() launches before setting the text, so it starts each test that uses it. The
 * saved text lives under current_text in the preferences file named
 * com.example.android.wordcounter, not in the default preferences.
 */
package com.renlanex.android.wordcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.model.WordCounts;
import app.util.AppHelpers;

import com.renlanex.android.wordcounter.ui.CountFragment;
import com.renlanex.android.wordcounter.ui.TextFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TextScreenTest extends AppTestBase {
    private TextView editor() {
        return screen().rootView.findViewById(R.id.text);
    }

    private void type(String text) {
        launch();
        editor().setText(text);
    }

    @Test
    public void textIsSizedSavedOnStateSaveAndRestoredOnNextStart() {
        defaultPrefs().edit().putInt("pref_font_size", 23).commit();
        type("kept for later");
        assertEquals(23f, editor().getTextSize(), 0.01f);
        // Saving instance state writes the text to that file, which is read right after.
        controller.saveInstanceState(new android.os.Bundle());
        assertEquals("kept for later", RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.example.android.wordcounter", 0).getString("current_text", null));
        // Saving again once the text screen has no view keeps the saved text.
        controller.pause().stop().saveInstanceState(new android.os.Bundle()).destroy();
        launch();
        assertEquals("kept for later", editor().getText().toString());
    }

    @Test
    public void sharedTextWinsOverSavedTextAndAutoSaveOffKeepsNothing() {
        // Seeded before launch so the shared text has something to win over.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.example.android.wordcounter", 0)
                .edit().putString("current_text", "saved").commit();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "shared in");
        send.setClass(RuntimeEnvironment.getApplication(), com.renlanex.android.wordcounter.ui.MainActivity.class);
        launch(send);
        assertEquals("shared in", editor().getText().toString());
        controller.pause().stop().destroy();

        // A share without text, such as an image, leaves the saved text in place.
        send.removeExtra(Intent.EXTRA_TEXT);
        launch(send);
        assertEquals("saved", editor().getText().toString());
        controller.pause().stop().destroy();

        // With auto save off, the next start shows an empty editor.
        defaultPrefs().edit().putBoolean("pref_auto_save", false).commit();
        launch();
        assertEquals("", editor().getText().toString());
    }

    @Test
    public void quickCountShowsTheCountsOfTheText() {
        // "  Hi  there! " has 13 characters counting spaces, 5 spaces (two, two and one) and 2
        // words, and the same numbers are logged as one event.
        type("  Hi  there! ");
        clickMenu(R.id.action_quick_count);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("2", ((TextView) dialog.findViewById(R.id.words)).getText().toString());
        assertEquals("13", ((TextView) dialog.findViewById(R.id.characters)).getText().toString());
        assertEquals("5", ((TextView) dialog.findViewById(R.id.spaces)).getText().toString());
        assertTrue(eventIds().contains("Words: 2, Characters: 13, Spaces: 5"));
    }

    @Test
    public void shareSendsTheText() {
        type("share me");
        clickMenu(R.id.action_share);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("share me", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void countOpensTheCountScreenWithTheText() {
        type("one two two");
        clickMenu(R.id.action_count);
        // The count screen gets the text through its view model and counts three words, the
        // repeated "two" included.
        CountFragment count = screen();
        assertEquals("one two two", count.textViewModel.text.getValue());
        assertEquals("3", ((TextView) count.rootView.findViewById(R.id.words)).getText().toString());
    }

    @Test
    public void clearAsksFirstAndDeleteEmptiesTheText() {
        type("gone soon");
        clickMenu(R.id.action_clear);
        // The negative button keeps the text; only the positive button empties the editor, the
        // view model and the word count.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("gone soon", editor().getText().toString());

        clickMenu(R.id.action_clear);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        TextFragment text = screen();
        assertEquals("", editor().getText().toString());
        assertEquals("", text.textViewModel.text.getValue());
        assertEquals(0, text.wordCounts.words);
    }

    @Test
    public void countWordsRules() {
        Context context = RuntimeEnvironment.getApplication();
        // The helpers read the preferences on each call, so the edits below change the results of
        // the same calls.
        WordCounts empty = AppHelpers.countWords(context, "");
        assertEquals(0, empty.words);
        assertEquals(0, empty.spaces);
        // Tokens without a word character do not count; "0" is not in the default set.
        assertEquals(1, AppHelpers.countWords(context, "a -- 0").words);
        // Only "a" and "b" remain, joined by one space, with nothing leading or trailing.
        assertEquals("a b", AppHelpers.normalizeText(context, " a < x< \t b  "));
        assertEquals("Mixed", AppHelpers.normalizeText(context, "Mixed"));
        defaultPrefs().edit().putBoolean("pref_case_sensitive", false).commit();
        assertEquals("mixed", AppHelpers.normalizeText(context, "Mixed"));
        defaultPrefs().edit().putString("pref_word_characters", "-").commit();
        // The stored characters replace the default set: with only "-", "--" is the one word in "a
        // -- b" and the letters count for nothing.
        assertEquals(1, AppHelpers.countWords(context, "a -- b").words);
    }
}
