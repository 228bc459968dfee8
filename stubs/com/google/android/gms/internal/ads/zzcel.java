/* Stand-in for the Mobile Ads SDK's future helper: logs a failed future. */
package com.google.android.gms.internal.ads;

import concurrent.PendingFuture;

import adlog.AdLog;

public final class zzcel {
    public static void zza(PendingFuture future, String name) {
        if (future.error != null) {
            AdLog.logError(name + " failed", future.error);
        }
    }
}
