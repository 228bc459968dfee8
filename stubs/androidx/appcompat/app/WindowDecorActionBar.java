/*
 * Stand-in for AppCompat's window-decor action bar.
 */
package androidx.appcompat.app;

public final class WindowDecorActionBar extends ActionBar {
}
