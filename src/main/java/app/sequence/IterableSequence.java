/*
 * Adapts either a ready Iterator (kind 0) or an Iterable (any other kind) to Sequence.
 */
package app.sequence;

import java.util.Iterator;

public final class IterableSequence implements Sequence {
    public final int kind;
    public final Object source;

    public IterableSequence(Object iterator, int kind) {
        this.kind = kind;
        this.source = iterator;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Kind 0 hands back the same iterator object on every call, so it can be consumed
                // only once; asSequence guards this with OnceSequence.
                return (Iterator) this.source;
            default:
                return ((Iterable) this.source).iterator();
        }
    }
}
