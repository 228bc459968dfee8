/*
 * Stand-in for AppCompat's window callback wrapper: holds the activity and the toolbar's menu
 * callback.
 */
package androidx.appcompat.app;

import android.app.Activity;

public final class AppCompatWindowCallback {
    public final Activity activity;
    public Object menuCallback;

    public AppCompatWindowCallback(Activity activity) {
        this.activity = activity;
    }
}
