package app.sequence;

import errors.Errors;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

/**
 * Yields the seed, then each transform result, until a result is null.
 */
public final class GeneratorIterator implements Iterator, KMappedMarker {
    public final SourceSequence owner;
    public Object current;
    // -2: seed not read yet, -1: next item not computed, 0: no more items, 1: item ready
    public int state;

    public GeneratorIterator(SourceSequence sourceSequence) {
        this.owner = sourceSequence;
        this.state = -2;
    }

    public final void advance() {
        Object obj;
        int currentState = this.state;
        SourceSequence sourceSequence = this.owner;
        // The first advance reads the seed from the owner's ValueHolder, and later ones apply
        // transform to the previous item. With seed 1 and f(x) = x < 3 ? x + 1 : null, this yields
        // 1, 2, 3.
        if (currentState == -2) {
            obj = ((ValueHolder) sourceSequence.value).value;
        } else {
            Object previous = this.current;
            previous.getClass();
            obj = ((Function1) sourceSequence.transform).invoke(previous);
        }
        this.current = obj;
        // A null result ends the sequence. State 0 is never left, so transform is not called
        // again.
        this.state = obj == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state < 0) {
            advance();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state < 0) {
            advance();
        }
        if (this.state == 0) {
            Errors.failNoElement();
            return null;
        }
        Object obj = this.current;
        obj.getClass();
        // The successor is computed lazily on the next hasNext or next call, not here.
        this.state = -1;
        return obj;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
