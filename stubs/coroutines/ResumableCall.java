/*
 * Stand-in for kotlinx.coroutines' cancellable continuation: a call that is either resumed before
 * getResult() (the result comes back at once) or suspends and later passes its result to the
 * delegate continuation. The first resume wins.
 */
package coroutines;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class ResumableCall implements Continuation {
    public final int mode;
    public final Continuation delegate;
    private boolean resumed;
    private boolean suspended;
    private Object result;

    public ResumableCall(int mode, Continuation delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    /** Nothing to set up: there is no parent job to follow. */
    public void setupCancellation() {
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    /**
     * COROUTINE_SUSPENDED while no result has arrived (the result then goes to the delegate);
     * otherwise the value, or the failure is thrown.
     */
    public Object getResult() {
        Object value;
        synchronized (this) {
            if (!resumed) {
                suspended = true;
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            value = result;
        }
        ResultKt.throwOnFailure(value);
        return value;
    }

    @Override
    public void resumeWith(Object value) {
        boolean forward;
        synchronized (this) {
            // Drops a second resume silently; kotlinx.coroutines throws IllegalStateException
            // unless the call was cancelled.
            if (resumed) {
                return;
            }
            resumed = true;
            result = value;
            forward = suspended;
        }
        if (forward) {
            // Resumes the delegate directly on this thread, ignoring mode, where
            // kotlinx.coroutines dispatches through the context's dispatcher.
            delegate.resumeWith(value);
        }
    }

    /** Resumes with the cause, or with a CancellationException when the cause is null. */
    public void cancel(Throwable cause) {
        if (cause == null) {
            cause = new CancellationException("Call " + this + " was cancelled");
        }
        resumeWith(ResultKt.createFailure(cause));
    }
}
