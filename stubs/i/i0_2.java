/*
 * Stand-in for AppCompat's ToolbarActionBar (obfuscated name kept): makes the toolbar the
 * activity's action bar, so it shows the title and the options menu.
 */
package i;

import androidx.appcompat.widget.Toolbar;

public final class i0_2 extends o7.a_2 {
    /** The menu callback handed to the window callback. */
    public final Object c;
    private final AppCompatWindowCallback callback;

    public i0_2(Toolbar toolbar, CharSequence title, AppCompatWindowCallback callback) {
        this.callback = callback;
        this.c = toolbar;
        toolbar.setTitle(title);
        callback.activity.setActionBar(toolbar);
    }

    @Override
    public void Z() {
        callback.activity.setActionBar(null);
    }
}
