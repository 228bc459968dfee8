/*
 * Stand-in for kotlinx.coroutines' CancellableContinuation, as a function reference cancels it.
 */
package coroutines;

public interface CancellableTask {
    void cancel(Throwable cause);
}
