/*
 * Index entry for one word; the word is fixed while its list of positions can grow.
 */
package app.model;

import java.util.ArrayList;

/**
 * A distinct word and the start positions of its occurrences in the text.
 */
public class WordEntry {
    public final String word;
    public final ArrayList<Integer> positions = new ArrayList<>();

    public WordEntry(String word) {
        this.word = word;
    }

    /**
     * For the first occurrence found: the list starts with that one position.
     */
    public WordEntry(String word, int position) {
        this.word = word;
        this.positions.add(position);
    }
}
