package app.sequence;

import kotlin.jvm.internal.markers.KMappedMarker;
import text.DelimitedRangesIterator;

import java.util.Iterator;

/**
 * Iterable adapter. kind 0 walks delimited ranges of a SourceSequence; other kinds walk the
 * Object[] held in the ValueHolder field value.
 */
public final class SequenceWrapper implements Iterable, KMappedMarker {
    public final Object source;
    public final int kind;

    public SequenceWrapper(Object obj, int kind) {
        this.source = obj;
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        switch(kind) {
            case 0:
                return new DelimitedRangesIterator((SourceSequence) this.source);
            default:
                Object[] objArr = (Object[]) ((ValueHolder) this.source).value;
                // A null array throws NullPointerException here.
                objArr.getClass();
                return kotlin.jvm.internal.ArrayIteratorKt.iterator(objArr);
        }
    }
}
