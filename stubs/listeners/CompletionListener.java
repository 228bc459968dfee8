/*
 * Stand-in for the coroutine-tasks bridge's completion listener: resumes a suspended call with
 * the task's error, cancellation or value.
 */
package listeners;

import coroutines.ResumableCall;
import kotlin.ResultKt;
import tasks.PendingResult;

public class CompletionListener {
    public final ResumableCall call;
    public final int kind;

    public CompletionListener(ResumableCall call, int kind) {
        this.call = call;
        this.kind = kind;
    }

    public void onComplete(PendingResult task) {
        Exception error = task.getError();
        if (error != null) {
            call.resumeWith(ResultKt.createFailure(error));
        } else if (task.cancelled) {
            call.cancel(null);
        } else {
            call.resumeWith(task.getValue());
        }
    }
}
