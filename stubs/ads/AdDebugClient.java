/* Stand-in for the Mobile Ads SDK's debug-logging client: marks the enablement as requested. */
package ads;

import android.content.Context;

import adlog.DebugLogState;

import concurrent.PendingFuture;

public final class AdDebugClient {
    public final Context context;

    public AdDebugClient(Context context) {
        this.context = context;
    }

    /** Marks debug logging as updated and returns the completed request. */
    public PendingFuture requestUpdate() {
        synchronized (DebugLogState.lock) {
            DebugLogState.updated = true;
        }
        return new PendingFuture(null, null);
    }
}
