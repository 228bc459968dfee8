/*
 * Stand-in for androidx.drawerlayout.widget.DrawerLayout: the child with start gravity is the
 * drawer, hidden until opened; back closes an open drawer.
 */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getContext() instanceof AppCompatActivity) {
            ((AppCompatActivity) getContext()).backHandlers.add(() -> {
                if (!isOpen()) {
                    return false;
                }
                close();
                return true;
            });
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(GONE);
        }
    }

    private boolean isDrawer(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        // Only a left-side child counts as a drawer; DrawerLayout also accepts right-side ones.
        return gravity != -1
                && (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
    }

    private View findDrawer() {
        for (int index = 0; index < getChildCount(); index++) {
            if (isDrawer(getChildAt(index))) {
                return getChildAt(index);
            }
        }
        return null;
    }

    /**
     * The gravity is ignored and the drawer appears without animation; DrawerLayout opens the one
     * matching the gravity.
     */
    public void openDrawer(int gravity) {
        open();
    }

    public void closeDrawer(int gravity) {
        close();
    }

    public void open() {
        View drawer = findDrawer();
        if (drawer != null) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
        }
    }

    public void close() {
        View drawer = findDrawer();
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    public boolean isOpen() {
        View drawer = findDrawer();
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }
}
