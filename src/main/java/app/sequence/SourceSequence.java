package app.sequence;

import core.FunctionBase;
import functions.UnaryFunction;
import text.DelimitedRangesIterator;
import text.DelimiterFunction;

import java.util.Iterator;

/**
 * kind picks the iterator: 0 filtering, 1 generator, anything else delimited ranges.
 */
public final class SourceSequence implements Sequence {
    public final Object value;
    public final FunctionBase transform;
    public final int kind;

    /**
     * value and transform must suit kind. kind 0 needs a MappingSequence value and an
     * ItemPredicate, kind 1 needs an n0_2 value and a UnaryFunction.
     */
    public SourceSequence(Object value, UnaryFunction nextFunction, int kind) {
        this.kind = kind;
        this.value = value;
        this.transform = nextFunction;
    }

    public SourceSequence(CharSequence charSequence, DelimiterFunction delimiterFunction) {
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
