/*
 * Mutable result holder; the three counters start at zero and callers fill them.
 */
package app.model;

/**
 * Word, character and space counts of a text.
 */
public class WordCounts {
    public long words;
    public long characters;
    public long spaces;

    public WordCounts() {
    }
}
