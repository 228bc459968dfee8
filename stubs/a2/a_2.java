/*
 * Stand-in for NavigationUI's destination listeners (obfuscated name kept): the activity's title,
 * or the toolbar's title and button, follow the destination. On a top-level destination with a
 * drawer the button opens the drawer, elsewhere it goes up.
 */
package a2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.AppBarConfiguration;

import java.lang.ref.WeakReference;

public final class a_2 implements NavController.OnDestinationChangedListener {
    private final Activity activity;
    private final WeakReference<Toolbar> toolbar;
    private final AppBarConfiguration configuration;

    public a_2(Activity activity, AppBarConfiguration configuration) {
        this.activity = activity;
        this.toolbar = null;
        this.configuration = configuration;
    }

    public a_2(Toolbar toolbar, AppBarConfiguration configuration) {
        this.activity = null;
        this.toolbar = new WeakReference<>(toolbar);
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        if (activity != null) {
            activity.setTitle(destination.getLabel());
            return;
        }
        Toolbar bar = toolbar.get();
        if (bar == null) {
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        bar.setTitle(destination.getLabel());
        // Unlike NavigationUI, which clears the navigation icon on a top-level destination without
        // a drawer, this stub still shows the up icon there; it also ignores the arguments, so
        // label placeholders stay unfilled.
        boolean drawer = configuration.isTopLevel(destination.getId()) && configuration.openableLayout != null;
        // Placeholder icons: a bar opens the drawer, a dot goes up.
        ShapeDrawable icon = new ShapeDrawable(drawer ? new RectShape() : new OvalShape());
        icon.getPaint().setColor(Color.WHITE);
        int size = (int) (18 * bar.getResources().getDisplayMetrics().density);
        icon.setIntrinsicWidth(size);
        icon.setIntrinsicHeight(drawer ? size / 3 : size / 2);
        bar.setNavigationIcon(icon);
        bar.setNavigationContentDescription(drawer ? "Open navigation drawer" : "Navigate up");
    }
}
