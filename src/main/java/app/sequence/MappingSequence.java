/*
 * Pairs a source sequence with a function whose use depends on kind. For kind 0, iteration stops
 * at the first item the function rejects. For any other kind, the function maps each item.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class MappingSequence implements Sequence {
    public final Sequence source;
    public final Function1 transform;
    public final int kind;

    public MappingSequence(Sequence source, Function1 transform, int kind) {
        this.kind = kind;
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        return switch (kind) {
            case 0 -> new FilteringIterator(this);
            default -> new MappingIterator(this);
        };
    }
}
