/*
 * Stand-in for AppCompat's AppCompatDelegate implementation (obfuscated names kept): the part
 * MainActivity uses to install its toolbar as the action bar.
 */
package i;

import android.app.Activity;

public final class b0_2 {
    /** The host. */
    public final Object A;
    /** The window callback that routes menu events to the host. */
    public final AppCompatWindowCallback D;
    /** The action bar, null until one is created or installed. */
    public o7.a_2 F;
    /** The menu inflater of the action bar. */
    public Object G;
    /** The title when the host is not an Activity. */
    public CharSequence H;

    public b0_2(Activity activity) {
        this.A = activity;
        this.D = new AppCompatWindowCallback(activity);
    }

    /** Creates the window decor's action bar when the theme supplies one. */
    public void D() {
        if (F == null && A instanceof Activity && ((Activity) A).getActionBar() != null) {
            F = new n0_2();
        }
    }

    /** Invalidates the options menu. */
    public void b() {
        ((Activity) A).invalidateOptionsMenu();
    }
}
