/*
 * Stand-in for the launcher that registerForActivityResult returns to a Fragment: forwards to the
 * registered launcher once the fragment is attached.
 */
package fragment;

import android.content.Intent;

import app.result.ResultLauncher;

import java.util.concurrent.atomic.AtomicReference;

public final class LauncherHolder extends ResultLauncher {
    private final AtomicReference ref;

    public LauncherHolder(AtomicReference ref) {
        this.ref = ref;
    }

    @Override
    public void launch(Intent intent) {
        ResultLauncher launcher = (ResultLauncher) ref.get();
        if (launcher == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        launcher.launch(intent);
    }
}
