/*
 * Stand-in for androidx.navigation.Navigation / NavHostFragment.findNavController: the NavRouter
 * set on a view, and the one that shows a fragment.
 */
package listeners;

import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import app.navigation.NavRouter;

import java.util.Map;
import java.util.WeakHashMap;

public final class NavigationSupport {
    private static final Map<View, NavRouter> controllers = new WeakHashMap<>();

    public static void setViewNavController(View view, NavRouter controller) {
        controllers.put(view, controller);
    }

    public static NavRouter getViewNavController(View view) {
        return controllers.get(view);
    }

    public static NavRouter findController(Fragment fragment) {
        View view = fragment.rootView;
        while (view != null) {
            NavRouter controller = controllers.get(view);
            if (controller != null) {
                return controller;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }
}
