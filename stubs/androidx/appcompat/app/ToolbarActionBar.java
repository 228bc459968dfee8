/*
 * Stand-in for AppCompat's ToolbarActionBar: makes the toolbar the
 * activity's action bar, so it shows the title and the options menu.
 */
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarActionBar extends ActionBar {
    /** The menu callback handed to the window callback. */
    public final Object menuCallback;
    private final AppCompatWindowCallback callback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AppCompatWindowCallback callback) {
        this.callback = callback;
        this.menuCallback = toolbar;
        toolbar.setTitle(title);
        // Uses the framework action bar; AppCompat wraps the toolbar itself instead.
        callback.activity.setActionBar(toolbar);
    }

    @Override
    public void onDestroy() {
        callback.activity.setActionBar(null);
    }
}
