package app.sequence;

/**
 * A lazily evaluated sequence of items.
 */
public interface Sequence extends kotlin.sequences.Sequence {
}
