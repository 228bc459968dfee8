/*
 * Stand-in for the coroutine-tasks bridge's direct executor: runs each task at once on the
 * calling thread.
 */
package executors;

import java.util.concurrent.Executor;

public class ExecutorHolder {
    public static final Executor executor = Runnable::run;
}
