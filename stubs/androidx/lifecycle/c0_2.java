/*
 * Stand-in for androidx.lifecycle.Observer (kept under its obfuscated name): receives LiveData values.
 */
package androidx.lifecycle;

public interface c0_2 {
    void b(Object value);
}
