/*
 * Stand-in for AppCompat's ActionBar base class.
 */
package androidx.appcompat.app;

public abstract class ActionBar {
    /** Releases the action bar when it is replaced. */
    public void onDestroy() {
    }
}
