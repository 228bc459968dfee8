/*
 * Applies the parent sequence's transform lazily, one item at a time, on each call to next.
 */
package app.sequence;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class MappingIterator implements Iterator, KMappedMarker {
    public final MappingSequence parent;
    public final Iterator inner;

    public MappingIterator(MappingSequence mappingSequence) {
        this.parent = mappingSequence;
        this.inner = mappingSequence.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        // No lookahead is kept, so hasNext reports exactly what the inner iterator reports.
        return this.inner.hasNext();
    }

    @Override
    public final Object next() {
        // The transform runs once for each next call and never inside hasNext.
        return this.parent.transform.invoke(this.inner.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
