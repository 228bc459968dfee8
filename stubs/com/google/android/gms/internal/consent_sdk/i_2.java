/* Stand-in for the UMP SDK's form task; kind 1 reloads the privacy-options form when it applies. */
package com.google.android.gms.internal.consent_sdk;

public final class i_2 implements Runnable {
    public final p_2 manager;
    public final int kind;

    public i_2(p_2 manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            a3_2 info = (a3_2) d_2.e(manager.a.a).h.zzb();
            if (manager.d.get() == null && info.c.c.get() != null) {
                manager.d.set(new l_2(manager));
            }
        }
    }
}
