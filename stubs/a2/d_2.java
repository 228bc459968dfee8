/*
 * Stand-in for NavigationUI's listener that keeps the drawer's checked item on the current
 * destination (obfuscated name kept).
 */
package a2;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

public final class d_2 implements NavController.OnDestinationChangedListener {
    private final WeakReference<NavigationView> view;
    private final NavController controller;

    public d_2(WeakReference<NavigationView> view, NavController controller) {
        this.view = view;
        this.controller = controller;
    }

    @Override
    public void onDestinationChanged(NavController router, NavDestination destination, Bundle arguments) {
        NavigationView navigationView = view.get();
        if (navigationView == null) {
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        // Only the item with the destination's own id is checked; NavigationUI also matches the
        // ids of the destination's parent graphs.
        navigationView.setCheckedItem(destination.getId());
    }
}
