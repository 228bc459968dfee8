/*
 * Stand-in for a Play services Task: a result that completes once with a value, an error or a
 * cancellation, and tells its completion listeners.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import listeners.CompletionListener;

public class PendingResult {
    private boolean complete;
    private Object value;
    private Exception error;
    public boolean cancelled;
    private final List<Object[]> listeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Exception getError() {
        return error;
    }

    /**
     * Returns the stored value even when the result is incomplete, failed or cancelled, unlike
     * Play services Task.getResult, which throws in each of those cases.
     */
    public synchronized Object getValue() {
        return value;
    }

    public void complete(Object value) {
        finish(value, null, false);
    }

    public void fail(Exception error) {
        finish(null, error, false);
    }

    public void cancel() {
        finish(null, null, true);
    }

    /** Runs the listener at once when already complete, otherwise when the result completes. */
    public void addCompletionListener(Executor executor, CompletionListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(new Object[]{executor, listener});
                return;
            }
        }
        executor.execute(() -> listener.onComplete(this));
    }

    private void finish(Object value, Exception error, boolean cancelled) {
        List<Object[]> toNotify;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.value = value;
            this.error = error;
            this.cancelled = cancelled;
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] entry : toNotify) {
            CompletionListener listener = (CompletionListener) entry[1];
            ((Executor) entry[0]).execute(() -> listener.onComplete(this));
        }
    }
}
