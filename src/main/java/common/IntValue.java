/*
 * Wraps one int in an object that cannot change after construction.
 */
package common;

/**
 * An immutable int value.
 */
public class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
