/*
 * Stand-in for AppCompat's window callback wrapper: holds the activity and the toolbar's menu
 * callback.
 */
package i;

import android.app.Activity;

public final class AppCompatWindowCallback {
    public final Activity activity;
    public Object s;

    public AppCompatWindowCallback(Activity activity) {
        this.activity = activity;
    }
}
