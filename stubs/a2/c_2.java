/*
 * Stand-in for NavigationUI's drawer item listener (obfuscated name kept): shows the item's
 * destination and closes the drawer.
 */
package a2;

import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewParent;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationView;

public final class c_2 implements NavigationView.OnNavigationItemSelectedListener {
    private final NavController controller;
    private final NavigationView navigationView;

    /**
     * The kind argument is ignored.
     */
    public c_2(int kind, NavController controller, NavigationView navigationView) {
        this.controller = controller;
        this.navigationView = navigationView;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        boolean handled;
        try {
            controller.navigateFromDrawer(item.getItemId());
            handled = true;
        } catch (IllegalArgumentException e) {
            handled = false;
        }
        ViewParent parent = navigationView.getParent();
        // Only a DrawerLayout parent closes; NavigationUI also hides an enclosing bottom sheet.
        if (handled && parent instanceof DrawerLayout) {
            ((DrawerLayout) parent).closeDrawer(Gravity.START);
        }
        return handled;
    }
}
