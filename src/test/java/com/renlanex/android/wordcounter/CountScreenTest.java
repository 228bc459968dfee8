/*
 * Drives the count screen end to end. count launches the app, types text into the first screen and
 * taps the count menu, and the helpers read back the shown text, the word rows and the highlight
 * spans. The tests check the counts and the word list, how preferences change word splitting,
 * highlighting by tap and by search, speech, sharing, and the demo tour.
 */
package com.renlanex.android.wordcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.WordEntry;

import com.renlanex.android.wordcounter.ui.CountFragment;
import com.renlanex.android.wordcounter.ui.HelpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import tasks.ViewTask;

@RunWith(RobolectricTestRunner.class)
public class CountScreenTest extends AppTestBase {
    private CountFragment count(String text) {
        launch();
        ((TextView) screen().rootView.findViewById(R.id.text)).setText(text);
        clickMenu(R.id.action_count);
        // The count menu has switched the current fragment to the count screen, so this is that
        // screen.
        return screen();
    }

    private static String shown(CountFragment count, int id) {
        return ((TextView) count.rootView.findViewById(id)).getText().toString();
    }

    /**
     * Renders each row as "word count" in on-screen order, so a whole list can be compared with
     * one assertEquals.
     */
    private static List<String> rows(CountFragment count) {
        LinearLayout list = count.rootView.findViewById(R.id.word_list);
        List<String> rows = new ArrayList<>();
        for (int index = 0; index < list.getChildCount(); index++) {
            View row = list.getChildAt(index);
            rows.add(((TextView) row.findViewById(R.id.word_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.word_count)).getText());
        }
        return rows;
    }

    private static List<Integer> highlighted(CountFragment count) {
        Spanned text = (Spanned) ((TextView) count.rootView.findViewById(R.id.text)).getText();
        List<Integer> starts = new ArrayList<>();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            starts.add(text.getSpanStart(span));
        }
        // Sorted because getSpans does not promise any order.
        starts.sort(null);
        return starts;
    }

    @Test
    public void showsTheCountsAndTheWordListOnce() {
        // The doubled space is collapsed in the shown text (23 characters), yet the characters and
        // spaces counts come from the typed input: 24 characters and 5 spaces. "The" and "the" are
        // separate rows, punctuation is trimmed, and rows follow first appearance, with cat
        // counted twice.
        CountFragment count = count("The  cat (the) cat, dog.");
        assertEquals("The cat (the) cat, dog.", shown(count, R.id.text));
        assertEquals("5", shown(count, R.id.words));
        assertEquals("24", shown(count, R.id.characters));
        assertEquals("5", shown(count, R.id.spaces));
        assertEquals(List.of("The 1", "cat 2", "the 1", "dog 1"), rows(count));

        // Going back and counting again must give the same rows, not a second copy appended to the
        // list.
        activity.onBackPressed();
        idle();
        clickMenu(R.id.action_count);
        count = screen();
        assertEquals(List.of("The 1", "cat 2", "the 1", "dog 1"), rows(count));

        // A new text on the same screen replaces the rows.
        count.textViewModel.text.setValue("dog dog");
        assertEquals(List.of("dog 2"), rows(count));
    }

    @Test
    public void wordPositionsSkipTrimmedCharacters() {
        CountFragment count = count("(word), x; word");
        // Positions point at the word itself, past trimmed punctuation: 1 is just after "(", and
        // 11 is just after "(word), x; ".
        WordEntry word = (WordEntry) count.spans.get(0);
        assertEquals("word", word.word);
        assertEquals(List.of(1, 11), word.positions);
        assertEquals("x", ((WordEntry) count.spans.get(1)).word);
    }

    @Test
    public void preferencesChangeWordCharactersSeparatorsAndCase() {
        // With digits as word characters, "!" as the only separator, no group characters and case
        // folding, the expected rows are lower-case, strip the "!" from "A1!", keep the comma in
        // "a1,", and leave out "b", which has no digit.
        defaultPrefs().edit().putString("pref_word_characters", "0123456789").putString("pref_separator_characters", "!")
                .putString("pref_group_characters", "").putBoolean("pref_case_sensitive", false).commit();
        CountFragment count = count("A1! a1, b 22");
        assertEquals(List.of("a1 1", "a1, 1", "22 1"), rows(count));
    }

    @Test
    public void tappingAWordHighlightsEachOccurrence() {
        CountFragment count = count("a cat and a cat");
        LinearLayout list = count.rootView.findViewById(R.id.word_list);
        // Child 1 is the "cat" row. Its occurrences start at 2 and 12 ("a cat and a " is 12
        // characters), and the tap is logged with item_id "cat".
        list.getChildAt(1).performClick();
        assertEquals(List.of(2, 12), highlighted(count));
        assertTrue(eventIds().contains("cat"));
    }

    @Test
    public void playSpeaksTheText() {
        CountFragment count = count("read this aloud");
        count.rootView.findViewById(R.id.play_text).performClick();
        // Robolectric's shadow of activity.textToSpeech records the last text passed to it.
        assertEquals("read this aloud", shadowOf(activity.textToSpeech).getLastSpokenText());
    }

    @Test
    public void searchHighlightsEveryOccurrenceAndIgnoresAnEmptyQuery() {
        CountFragment count = count("aaaa baab");
        clickMenu(R.id.action_search);
        EditText field = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // An empty query must add no spans.
        field.setText("");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of(), highlighted(count));

        clickMenu(R.id.action_search);
        field = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        field.setText("aa");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Matches do not overlap: "aaaa" gives 0 and 2 but not 1 or 3, and "baab" gives 6.
        assertEquals(List.of(0, 2, 6), highlighted(count));
    }

    @Test
    public void shareSendsTheTextAndReportsTheCounts() {
        count("two words");
        clickMenu(R.id.action_share);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("two words", sent.getStringExtra(Intent.EXTRA_TEXT));
        // The logged id carries the counts of "two words": 2 words, 9 characters including the
        // space, and 1 space.
        assertTrue(eventIds().contains("Words: 2, Characters: 9, Spaces: 1"));
    }

    @Test
    public void demoModeCountsTheSampleAndStepsThroughTheTour() {
        launch();
        // Demo mode is requested here by navigating with "demo_mode" set to true, not through the
        // help screen.
        Bundle args = new Bundle();
        args.putBoolean("demo_mode", true);
        activity.navController.navigate(R.id.count_fragment, args, null);
        idle();
        CountFragment count = screen();
        assertEquals(activity.getString(R.string.text_sample), shown(count, R.id.text));
        showcase.TourView tour = count.showcaseView;
        assertEquals(View.VISIBLE, tour.getVisibility());
        assertEquals(count.rootView.findViewById(R.id.words), ((ViewTask) tour.getTarget()).target);
        assertEquals("Next", ((TextView) tour.endButton).getText().toString());
        // Each tap on endButton moves the tour target from words to characters to spaces. The
        // third tap removes the tour from its parent and clears count.showcaseView.
        tour.endButton.performClick();
        assertEquals(count.rootView.findViewById(R.id.characters), ((ViewTask) tour.getTarget()).target);
        assertEquals("Characters", tour.getContentTitle());
        tour.endButton.performClick();
        assertEquals(count.rootView.findViewById(R.id.spaces), ((ViewTask) tour.getTarget()).target);
        tour.endButton.performClick();
        assertNull(count.showcaseView);
        assertNull(tour.getParent());
    }
}
