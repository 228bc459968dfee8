/* Stand-in for the UMP SDK's main-thread executor: posts each task to h0_2.a. */
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;

public final class g0_2 implements Executor {
    @Override
    public final void execute(Runnable task) {
        h0_2.a.post(task);
    }
}
