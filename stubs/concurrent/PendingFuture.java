/* Stand-in for the Mobile Ads SDK's listenable future: an already completed value or error. */
package concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class PendingFuture implements Future<Object> {
    public final Object value;
    public final Throwable error;

    public PendingFuture(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }

    /**
     * The timeout and unit are ignored, because the value is already complete; a real pending
     * future waits at most that long.
     */
    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }
}
