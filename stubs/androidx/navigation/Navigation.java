/*
 * Stand-in for androidx.navigation.Navigation / NavHostFragment.findNavController: the NavController
 * set on a view, and the one that shows a fragment.
 */
package androidx.navigation;

import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.WeakHashMap;

public final class Navigation {
    /**
     * Controllers are kept in a static weak map, whereas the real Navigation stores the controller
     * in a view tag.
     */
    private static final Map<View, NavController> controllers = new WeakHashMap<>();

    public static void setViewNavController(View view, NavController controller) {
        controllers.put(view, controller);
    }

    public static NavController getViewNavController(View view) {
        return controllers.get(view);
    }

    public static NavController findController(Fragment fragment) {
        View view = fragment.rootView;
        while (view != null) {
            NavController controller = controllers.get(view);
            if (controller != null) {
                return controller;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }
}
