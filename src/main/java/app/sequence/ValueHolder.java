/*
 * Immutable pair of a value and a kind; readers switch on kind to decide how to interpret value.
 */
package app.sequence;

/**
 * Holds one value and a kind number: a generator's seed, or an array for SequenceWrapper to
 * iterate.
 */
public class ValueHolder {
    public final Object value;
    public final int kind;

    public ValueHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
