/*
 * Refreshes the counting screen each time a new text is published. The text is normalized and
 * shown, the user's font size is applied to it and to the count labels, and words, characters and
 * spaces are counted and displayed. Inside a performance trace it then rebuilds the fragment's
 * spans list of WordEntry objects from the normalized text. Last, it inflates one clickable row
 * per word, each wired to a CountClickListener that highlights that word. Font size, separator,
 * group and word-character preferences are read again on every change.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import androidx.preference.PreferenceManager;

import com.google.firebase.perf.metrics.Trace;
import com.renlanex.android.wordcounter.R;
import com.renlanex.android.wordcounter.ui.CountFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.model.WordCounts;
import app.model.WordEntry;
import com.google.firebase.perf.FirebasePerformance;
import kotlin.text.StringsKt;
import app.util.AppHelpers;
import kotlin.collections.CollectionsKt;

/**
 * Keeps only references; every result goes into the fragment's text, wordCounts and spans fields,
 * which the search and click listeners read later.
 */
public final class WordListObserver implements Observer {
    public final CountFragment fragment;
    /**
     * The fragment's root layout; every widget updated below is looked up in it.
     */
    public final View view;
    public final Context context;

    public WordListObserver(CountFragment fragment, View view, Context context) {
        super();
        this.fragment = fragment;
        this.view = view;
        this.context = context;
    }

    @Override
    public final void onChanged(Object object) {
        // The published value must be a non-null String; anything else fails at the cast or the
        // null check.
        String it = (String)object;
        it.getClass();
        Context appContext = this.context;
        String normalized = AppHelpers.normalizeText(appContext, it);
        CountFragment countFragment = this.fragment;
        countFragment.text = normalized;
        View rootView = this.view;
        TextView textField = (TextView)rootView.findViewById(R.id.text);
        String displayText = this.fragment.text;
        textField.setText(displayText);
        String pref = appContext.getString(R.string.pref_font_size);
        pref.getClass();
        // The font size defaults to 17 when unset and is applied in unit 2, scaled pixels, so the
        // system font scale affects it too.
        int fontSize = appContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(appContext), Context.MODE_PRIVATE).getInt(pref, 17);
        TextView textSized = (TextView)rootView.findViewById(R.id.text);
        textSized.setTextSize(2, ((float)fontSize));
        TextView wordsTitle = (TextView)rootView.findViewById(R.id.words_title);
        wordsTitle.setTextSize(2, ((float)fontSize));
        TextView charactersTitle = (TextView)rootView.findViewById(R.id.characters_title);
        charactersTitle.setTextSize(2, ((float)fontSize));
        TextView spacesTitle = (TextView)rootView.findViewById(R.id.spaces_title);
        spacesTitle.setTextSize(2, ((float)fontSize));
        TextView wordsView = (TextView)rootView.findViewById(R.id.words);
        wordsView.setTextSize(2, ((float)fontSize));
        TextView charactersView = (TextView)rootView.findViewById(R.id.characters);
        charactersView.setTextSize(2, ((float)fontSize));
        TextView spacesView = (TextView)rootView.findViewById(R.id.spaces);
        spacesView.setTextSize(2, ((float)fontSize));
        String rawText = it;
        // Counts use the raw value as received, while the stored text and the word list below use
        // the normalized text.
        WordCounts wordCounts = AppHelpers.countWords(appContext, rawText);
        countFragment.wordCounts = wordCounts;
        TextView wordsCount = (TextView)rootView.findViewById(R.id.words);
        String wordsText = String.valueOf(this.fragment.wordCounts.words);
        wordsCount.setText(wordsText);
        TextView charactersCount = (TextView)rootView.findViewById(R.id.characters);
        charactersCount.setText(String.valueOf(wordCounts.characters));
        TextView spacesCount = (TextView)rootView.findViewById(R.id.spaces);
        spacesCount.setText(String.valueOf(wordCounts.spaces));
        String text = this.fragment.text;
        String perf = "CountFragment.fillWordList";
        Trace trace = FirebasePerformance.startTrace(perf);
        // The list is cleared before rebuilding, so an empty text or a missing context leaves it
        // empty and the rows below show nothing.
        ArrayList wordEntries = this.fragment.spans;
        wordEntries.clear();
        // Each of the three branches stops the trace, so every change records one trace.
        if (text == null || text.length() == 0) {
            trace.stop();
        } else {
            Context fragmentContext = this.fragment.getContext();
            if (fragmentContext == null) {
                trace.stop();
            } else {
                String pref2 = fragmentContext.getString(R.string.pref_separator_characters);
                pref2.getClass();
                // Defaults apply when a preference is unset; with them the trim set is the four
                // separators followed by the five group characters.
                String defaultSeparators = ":;,.";
                String separators = fragmentContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(fragmentContext), Context.MODE_PRIVATE).getString(pref2, defaultSeparators);
                separators.getClass();
                String key2 = fragmentContext.getString(R.string.pref_group_characters);
                key2.getClass();
                String defaultGroups = "()[]\"";
                String groups = fragmentContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(fragmentContext), Context.MODE_PRIVATE).getString(key2, defaultGroups);
                groups.getClass();
                // Characters stripped from both ends of each word.
                String trimChars = separators.concat(groups);
                String key = fragmentContext.getString(R.string.pref_word_characters);
                key.getClass();
                String defaultWordChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz123456789Ññ";
                // Only characters in this set make a token count as a word; this test is
                // case-sensitive.
                String chars = fragmentContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(fragmentContext), Context.MODE_PRIVATE).getString(key, defaultWordChars);
                chars.getClass();
                String localText = text;
                // Splits on single spaces only, keeping empty tokens between consecutive spaces so
                // that offsets stay aligned with the text; tabs and newlines stay inside tokens.
                // For example, "a  b " splits into "a", "", "b", "".
                Pattern pattern = Pattern.compile(" ");
                pattern.getClass();
                Matcher matcher = pattern.matcher(localText);
                Matcher matcher2 = matcher;
                boolean find = matcher.find();
                List list = null;
                // Without any space the whole text is a single token.
                if (find != false) {
                    ArrayList parts = new ArrayList(10);
                    int start = 0;
                    while (true) {
                        String item = localText.subSequence(start, matcher2.start()).toString();
                        parts.add(item);
                        start = matcher2.end();
                        boolean findNext = matcher2.find();
                        if (!findNext) {
                            break;
                        }
                        continue;
                    }
                    String item = localText.subSequence(start, localText.length()).toString();
                    parts.add(item);
                    list = (List)parts;
                } else {
                    list = CollectionsKt.listOf(localText.toString());
                }
                // Drop trailing empty tokens.
                Collection tokens;
                trim: {
                    if (!list.isEmpty()) {
                        // Walks back to the last non-empty token and keeps everything up to it:
                        // "a", "", "b", "" becomes "a", "", "b", and a list of only empty tokens
                        // becomes empty.
                        ListIterator iter = list.listIterator(list.size());
                        while (iter.hasPrevious()) {
                            String item = (String)iter.previous();
                            if (item.length() == 0) {
                                continue;
                            } else {
                                tokens = CollectionsKt.take(list, iter.nextIndex() + 1);
                                break trim;
                            }
                        }
                    }
                    tokens = CollectionsKt.emptyList();
                }
                String[] emptyArray = new String[0];
                String[] items = (String[])tokens.toArray(emptyArray);
                // offset is the start index of the current token in the text; each token advances
                // it by its length plus the one space after it, so for "a  b " the tokens start at
                // 0, 2 and 3.
                int offset = 0;
                for (String token: items) {
                    int tokenLength = token.length();
                    int index = 0;
                    // Scans for the first word character; once one is found the token is processed
                    // once and the final break ends the scan.
                    while (index < tokenLength) {
                        // Only tokens with at least one word character are listed.
                        if (!StringsKt.contains(chars, token.charAt(index), false)) {
                            index++;
                            continue;
                        }
                        if (token.length() <= 0) {
                            break;
                        }
                        int leading;
                        String trimmed;
                        // Leading trim characters are removed and counted, so the recorded
                        // position points at the word itself; trailing ones are dropped uncounted.
                        // Trim matching ignores case. Example: "(hello)," at offset 10 becomes
                        // "hello" at position 11.
                        if (trimChars.length() > 0) {
                            leading = 0;
                            trimmed = token;
                            while (trimmed.length() > 0) {
                                if (StringsKt.indexOf(trimChars, trimmed.charAt(0), 0, true) > -1) {
                                    trimmed = trimmed.subSequence(1, trimmed.length()).toString();
                                    leading++;
                                } else {
                                    break;
                                }
                            }
                            while (trimmed.length() > 0 && StringsKt.indexOf(trimChars, trimmed.charAt(trimmed.length() - 1), 0, true) > -1) {
                                trimmed = trimmed.subSequence(0, trimmed.length() - 1).toString();
                            }
                        } else {
                            leading = 0;
                            trimmed = token;
                        }
                        // Linear search for an entry with the same trimmed word, compared exactly,
                        // so "The" and "the" stay separate. A match gains the new position;
                        // otherwise a new entry is appended, keeping entries in order of first
                        // appearance.
                        Iterator iterator = wordEntries.iterator();
                        iterator.getClass();
                        while (true) {
                            if (iterator.hasNext() == false) {
                                wordEntries.add(new WordEntry(trimmed, offset + leading));
                                break;
                            }
                            Object item = iterator.next();
                            item.getClass();
                            WordEntry word = (WordEntry)item;
                            String name = word.word;
                            if (name.contentEquals(trimmed)) {
                                word.positions.add(offset + leading);
                                break;
                            }
                        }
                        break;
                    }
                    offset = offset + 1 + token.length();
                }
                trace.stop();
            }
        }
        // Without a context the rows are not rebuilt at all, so the previous rows stay on screen.
        Context listContext = this.fragment.getContext();
        if (listContext != null) {
            String key3 = listContext.getString(R.string.pref_font_size);
            key3.getClass();
            float listFontSize = (float)listContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(listContext), Context.MODE_PRIVATE).getInt(key3, 17);
            LinearLayout layout = (LinearLayout)rootView.findViewById(R.id.word_list);
            // Old rows are removed first, so each change shows only the current entries.
            layout.removeAllViews();
            Iterator entryIterator = wordEntries.iterator();
            entryIterator.getClass();
            while (entryIterator.hasNext()) {
                Object item = entryIterator.next();
                item.getClass();
                WordEntry word2 = (WordEntry)item;
                View inflate = this.fragment.getLayoutInflater().inflate(R.layout.word_list_item, null);
                TextView wordName = (TextView)inflate.findViewById(R.id.word_name);
                wordName.setText(word2.word);
                wordName.setTextSize(2, listFontSize);
                TextView wordCount = (TextView)inflate.findViewById(R.id.word_count);
                // The displayed count is the number of positions recorded for that word.
                wordCount.setText(String.valueOf(word2.positions.size()));
                wordCount.setTextSize(2, listFontSize);
                // The tag carries the entry to CountClickListener, whose non-zero mode reads it
                // back and highlights the word.
                inflate.setTag(word2);
                inflate.setOnClickListener(new CountClickListener(this.fragment, 1));
                layout.addView(inflate);
            }
        }
        return;
    }
}
