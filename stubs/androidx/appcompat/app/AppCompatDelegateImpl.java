/*
 * Stand-in for AppCompat's AppCompatDelegate implementation: the part
 * MainActivity uses to install its toolbar as the action bar.
 */
package androidx.appcompat.app;

import android.app.Activity;

public final class AppCompatDelegateImpl {
    /** The host. */
    public final Object host;
    /** The window callback that routes menu events to the host. */
    public final AppCompatWindowCallback windowCallback;
    /** The action bar, null until one is created or installed. */
    public ActionBar actionBar;
    /** The menu inflater of the action bar. */
    public Object menuInflater;
    /** The title when the host is not an Activity. */
    public CharSequence title;

    public AppCompatDelegateImpl(Activity activity) {
        this.host = activity;
        this.windowCallback = new AppCompatWindowCallback(activity);
    }

    /** Creates the window decor's action bar when the theme supplies one. */
    public void initWindowDecorActionBar() {
        if (actionBar == null && host instanceof Activity && ((Activity) host).getActionBar() != null) {
            actionBar = new WindowDecorActionBar();
        }
    }

    /** Invalidates the options menu. */
    public void invalidateOptionsMenu() {
        ((Activity) host).invalidateOptionsMenu();
    }
}
