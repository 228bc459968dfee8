/*
 * Base for launchers; subclasses must implement launch, and unregister does nothing unless
 * overridden.
 */
package app.result;

import android.content.Intent;

/**
 * Starts the activity registered under one key.
 */
public abstract class ResultLauncher {
    public abstract void launch(Intent intent);

    public void unregister() {
    }
}
