/*
 * Provides static helpers that build and consume the sequence types of this package.
 */
package app.sequence;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtils extends SequenceBase {
    public static Sequence asSequence(Iterator iterator) {
        // A null iterator throws NullPointerException here, before any wrapper is built.
        iterator.getClass();
        return new OnceSequence(new IterableSequence(iterator, 0));
    }

    /**
     * Returns the first mapped item that the SourceSequence's predicate rejects, or null when
     * there is none; a null result does not tell an empty search apart from a null item.
     */
    public static Object firstOrNull(SourceSequence source) {
        Iterator iterator = new FilteringIterator(source);
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return null;
    }

    /**
     * A null seed gives EmptySequence. Otherwise kind 1 yields the seed and then repeatedly
     * applies nextFunction to the previous item until it returns null.
     */
    public static Sequence generateSequence(Object obj, Function1 nextFunction) {
        if (obj == null) {
            return EmptySequence.EMPTY;
        }
        return new SourceSequence(new ValueHolder(obj, 2), nextFunction, 1);
    }

    /**
     * Zero items give EmptyList.INSTANCE and one item gives a singleton list; for three items the
     * first goes in before the loop and the do-while adds the other two to a new ArrayList.
     */
    public static List toList(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object next = iterator.next();
        if (!iterator.hasNext()) {
            return CollectionsKt.listOf(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        do {
            arrayList.add(iterator.next());
        } while (iterator.hasNext());
        return arrayList;
    }
}
