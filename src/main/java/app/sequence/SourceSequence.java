package app.sequence;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import text.DelimitedRangesIterator;

import java.util.Iterator;

/**
 * kind picks the iterator: 0 filtering, 1 generator, anything else delimited ranges.
 */
public final class SourceSequence implements Sequence {
    public final Object value;
    public final Function transform;
    public final int kind;

    /**
     * value and transform must suit kind. kind 0 needs a MappingSequence value and a
     * predicate Function1, kind 1 needs a ValueHolder value and a Function1.
     */
    public SourceSequence(Object value, Function1 nextFunction, int kind) {
        this.kind = kind;
        this.value = value;
        this.transform = nextFunction;
    }

    public SourceSequence(CharSequence charSequence, Function2 delimiterFunction) {
        this.kind = 2;
        // getClass() makes a null charSequence throw here, at construction.
        charSequence.getClass();
        this.value = charSequence;
        this.transform = delimiterFunction;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new FilteringIterator(this);
            case 1:
                return new GeneratorIterator(this);
            default:
                return new DelimitedRangesIterator(this);
        }
    }
}
