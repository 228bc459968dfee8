/*
 * Static throw helpers declared void so callers can use them as statements; they never return, so
 * code after a call never runs, though the compiler cannot tell.
 */
package errors;

/**
 * Throw helpers used by the app in place of the build's outlined ones.
 * Each method always throws.
 */
public final class Errors {

    /**
     * Private constructor: the class holds only static methods.
     */
    private Errors() {
    }

    /** Throws an IllegalStateException whose message is the parts joined by String.valueOf. */
    public static void failWith(Object... parts) {
        // A null part appends as "null", and no separator is added, so failWith("a", 1) gives
        // "a1".
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(String.valueOf(part));
        }
        throw new IllegalStateException(sb.toString());
    }

    /** Throws an IllegalStateException with the given message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws a NoSuchElementException. */
    public static void failNoElement() {
        throw new java.util.NoSuchElementException();
    }

    /** Throws a RuntimeException with the given message. */
    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    /** Throws an IllegalArgumentException with the given message and cause. */
    public static void throwIllegalArgument(String message, Throwable cause) {
        throw new IllegalArgumentException(message, cause);
    }
}
