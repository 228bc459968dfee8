/*
 * Lazily splits a text into IntRanges. hasNext and next call computeNext only while state is -1,
 * so repeated hasNext calls never skip a range, and next hands out nextRange and sets state back
 * to -1. Each computeNext asks the source's Function2 for an (index, length) pair starting at
 * searchFrom and emits the range before that match, or the tail when the function returns null.
 */
package text;

import app.sequence.SourceSequence;
import errors.Errors;
import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

/**
 * Yields the IntRanges of the source's CharSequence value that lie between the matches of its
 * delimiter function (a Function2), then the tail after the last match. After an empty match the search moves on
 * by 1.
 */
public final class DelimitedRangesIterator implements Iterator, KMappedMarker {
    public final SourceSequence source;
    // -1: next range not computed yet, 0: no more ranges, 1: nextRange ready
    public int state;
    // Start of the range being built.
    public int rangeStart;
    // Where the next delimiter search starts; -1 once the tail has been produced.
    public int searchFrom;
    public IntRange nextRange;

    public DelimitedRangesIterator(SourceSequence sourceSequence) {
        this.source = sourceSequence;
        this.state = -1;
        this.rangeStart = 0;
        this.searchFrom = 0;
    }

    public final void computeNext() {
        CharSequence input = (CharSequence) this.source.value;
        if (this.searchFrom < 0) {
            this.state = 0;
            this.nextRange = null;
            return;
        }
        Pair match = null;
        // Once searchFrom is past the end of the text, which only happens after an empty match at
        // the very end, no search is made and the tail is produced instead.
        if (this.searchFrom <= input.length()) {
            match = (Pair) ((Function2) this.source.transform).invoke(input, this.searchFrom);
        }
        if (match == null) {
            // The tail: from the last range start to the end of the text.
            this.nextRange = new IntRange(this.rangeStart, input.length() - 1);
            this.searchFrom = -1;
        } else {
            int index = ((Number) match.getFirst()).intValue();
            int length = ((Number) match.getSecond()).intValue();
            this.nextRange = new IntRange(this.rangeStart, index - 1);
            this.rangeStart = index + length;
            // Without the +1, an empty match would be found again at the same place forever. Trace
            // for "ab" with a function that always matches empty at from: ranges 0..-1, 0..0 and
            // 1..1, then searchFrom 3 exceeds length 2 and the tail 2..1 closes the sequence.
            this.searchFrom = this.rangeStart + (length == 0 ? 1 : 0);
        }
        this.state = 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            computeNext();
        }
        if (this.state == 0) {
            Errors.failNoElement();
            return null;
        }
        // Clearing nextRange and resetting state makes the next hasNext or next compute a fresh
        // range instead of returning this one again.
        IntRange range = this.nextRange;
        this.nextRange = null;
        this.state = -1;
        return range;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
