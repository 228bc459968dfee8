/*
 * Serves as the iterator for two lazy sequence operations, chosen by kind. Kind 0 walks the mapped
 * items of a SourceSequence's MappingSequence and yields those its predicate rejects. Kind 1 walks
 * a MappingSequence's source and yields items only while its predicate accepts them. Both compute
 * one item ahead into pending and track progress in state, so hasNext and next share one
 * lookahead.
 */
package app.sequence;

import errors.Errors;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class FilteringIterator implements Iterator, KMappedMarker {
    public final int kind;
    public final Sequence source;
    public final Iterator iterator;

    public Object pending;

    // -1: next item not computed yet, 0: no more items, 1: pending item ready
    public int state;

    public FilteringIterator(SourceSequence sourceSequence) {
        this.kind = 0;
        this.source = sourceSequence;
        // Kind 0 reads from a MappingIterator, so the predicate sees items after the
        // MappingSequence's transform has been applied.
        this.iterator = new MappingIterator((MappingSequence) sourceSequence.value);
        this.state = -1;
    }

    public FilteringIterator(MappingSequence mappingSequence) {
        this.kind = 1;
        this.source = mappingSequence;
        // Kind 1 reads the MappingSequence's source directly, and its transform is used as the
        // predicate.
        this.iterator = mappingSequence.source.iterator();
        this.state = -1;
    }

    // Skips items the predicate accepts.
    public void computeNextFiltered() {
        SourceSequence source = (SourceSequence) this.source;
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            // With the predicate "is even" over mapped items 1, 2, 3, item 2 is skipped and the
            // iterator yields 1 and 3.
            if (!(Boolean) ((Function1) source.transform).invoke(next)) {
                this.pending = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    // Ends at the first item the predicate rejects.
    public void computeNextMapped() {
        if (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            // With the predicate x < 3 over 1, 2, 5, 1, this yields 1 and 2; the item 5 is read
            // and dropped, state becomes 0, and the trailing 1 is never reached.
            if ((Boolean) ((MappingSequence) source).transform.invoke(next)) {
                this.state = 1;
                this.pending = next;
                return;
            }
        }
        // State 0 is terminal, because hasNext and next recompute only when state is -1.
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                if (this.state == -1) {
                    computeNextFiltered();
                }
                // Repeated hasNext calls do not advance, since state stays 1 until next consumes
                // the pending item.
                return this.state == 1;
            default:
                if (this.state == -1) {
                    computeNextMapped();
                }
                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                if (this.state == -1) {
                    computeNextFiltered();
                }
                if (this.state != 0) {
                    Object obj = this.pending;
                    // Clearing pending drops the reference to the returned item, and resetting
                    // state to -1 makes the following call compute a fresh item.
                    this.pending = null;
                    this.state = -1;
                    return obj;
                }
                Errors.failNoElement();
                return null;
            }
            default: {
                if (this.state == -1) {
                    computeNextMapped();
                }
                if (this.state != 0) {
                    Object obj = this.pending;
                    this.pending = null;
                    this.state = -1;
                    return obj;
                }
                Errors.failNoElement();
                return null;
            }
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                // Both kinds are read-only, so removal is always refused.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
