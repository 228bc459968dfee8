/*
 * Stand-in for androidx.navigation.NavController: keeps a back stack of destinations of one
 * graph and shows the top one's fragment in the nav host through the activity's FragmentManager.
 */
package androidx.navigation;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class NavController {
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    private static final class Entry {
        final NavDestination destination;
        final Bundle arguments;
        SparseArray<Parcelable> viewState;

        Entry(NavDestination destination, Bundle arguments) {
            this.destination = destination;
            this.arguments = arguments;
        }
    }

    private final AppCompatActivity activity;
    private final ViewGroup host;
    private final NavGraph graph;
    private final ArrayList<Entry> backStack = new ArrayList<>();
    private final ArrayList<OnDestinationChangedListener> listeners = new ArrayList<>();
    private Fragment currentFragment;

    public NavController(AppCompatActivity activity, ViewGroup host, NavGraph graph) {
        this.activity = activity;
        this.host = host;
        this.graph = graph;
        Navigation.setViewNavController(host, this);
        activity.backHandlers.add(this::popBackStack);
        push(graph.findNode(graph.getStartDestinationId()), null);
    }

    public NavGraph getGraph() {
        return graph;
    }

    public NavDestination getCurrentDestination() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1).destination;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /** Follows an action of the current destination or of the graph, or goes to a destination id. */
    public void navigate(int id, Bundle args, Object navOptions) {
        NavDestination current = getCurrentDestination();
        Integer target = current != null ? current.actions.get(id) : null;
        if (target == null && graph.findNode(id) != null) {
            target = id;
        }
        NavDestination destination = target == null ? null : graph.findNode(target);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation action/destination "
                    + activity.getResources().getResourceName(id) + " cannot be found from the current destination " + current);
        }
        push(destination, args);
    }

    /** Drawer navigation: back to the start destination, then to the chosen one unless it is already shown. */
    public void navigateFromDrawer(int destinationId) {
        if (graph.findNode(destinationId) == null) {
            throw new IllegalArgumentException("Navigation destination " + destinationId + " cannot be found");
        }
        NavDestination current = getCurrentDestination();
        if (current != null && current.id == destinationId) {
            return;
        }
        while (backStack.size() > 1) {
            backStack.remove(backStack.size() - 1);
        }
        if (destinationId == graph.getStartDestinationId()) {
            show(backStack.get(0));
        } else {
            push(graph.findNode(destinationId), null);
        }
    }

    public boolean popBackStack() {
        if (backStack.size() <= 1) {
            return false;
        }
        backStack.remove(backStack.size() - 1);
        show(backStack.get(backStack.size() - 1));
        return true;
    }

    public boolean navigateUp() {
        return popBackStack();
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (!backStack.isEmpty()) {
            Entry top = backStack.get(backStack.size() - 1);
            listener.onDestinationChanged(this, top.destination, top.arguments);
        }
    }

    public void removeOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.remove(listener);
    }

    private void push(NavDestination destination, Bundle args) {
        if (!backStack.isEmpty() && currentFragment != null && currentFragment.rootView != null) {
            SparseArray<Parcelable> state = new SparseArray<>();
            currentFragment.rootView.saveHierarchyState(state);
            backStack.get(backStack.size() - 1).viewState = state;
        }
        Entry entry = new Entry(destination, args);
        backStack.add(entry);
        show(entry);
    }

    private void show(Entry entry) {
        Fragment fragment;
        try {
            // A new fragment instance is made on every show, including going back; the real
            // FragmentNavigator keeps the back stack's fragments and brings back the old instance,
            // not only its view state.
            fragment = (Fragment) Class.forName(entry.destination.className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the fragment " + entry.destination.className, e);
        }
        fragment.savedViewState = entry.viewState;
        entry.viewState = null;
        currentFragment = fragment;
        activity.getSupportFragmentManager().replace(host.getId(), fragment, entry.arguments);
        activity.invalidateOptionsMenu();
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, entry.destination, entry.arguments);
        }
    }
}
