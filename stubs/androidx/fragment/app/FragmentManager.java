/*
 * Stand-in for androidx.fragment.app.FragmentManager: one per AppCompatActivity. It attaches the
 * fragment shown in a container, creates its view and moves it and its view's lifecycle along with
 * the activity's.
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public final class FragmentManager {
    private final AppCompatActivity activity;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<Integer> containers = new ArrayList<>();
    private int nextWho;

    public FragmentManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** Tears down the fragment shown in the container, then brings the new one to the activity's state. */
    public void replace(int containerViewId, Fragment fragment, Bundle args) {
        int index = containers.indexOf(containerViewId);
        if (index >= 0) {
            Fragment old = fragments.remove(index);
            containers.remove(index);
            moveTo(old, -1, containerViewId);
        }
        fragment.arguments = args;
        fragment.host = activity;
        // The id comes from a counter here; the real fragment gets a random UUID string.
        fragment.who = "f" + nextWho++;
        fragments.add(fragment);
        containers.add(containerViewId);
        moveTo(fragment, targetState(), containerViewId);
    }

    /** Moves every fragment to the state that matches the activity's lifecycle. */
    public void dispatchStateChange() {
        int target = targetState();
        for (int i = 0; i < fragments.size(); i++) {
            moveTo(fragments.get(i), target, containers.get(i));
        }
        if (target == -1) {
            fragments.clear();
            containers.clear();
        }
    }

    public void dispatchSaveInstanceState(Bundle outState) {
        for (Fragment fragment : fragments) {
            // Every fragment writes into the activity's one Bundle, while the real manager gives
            // each fragment a Bundle of its own.
            fragment.onSaveInstanceState(outState);
        }
    }

    private int targetState() {
        Lifecycle.State state = activity.getLifecycle().getCurrentState();
        switch (state) {
            case RESUMED:
                return 7;
            case STARTED:
                return 5;
            case CREATED:
            case INITIALIZED:
                return 1;
            default:
                return -1;
        }
    }

    private void moveTo(Fragment f, int target, int containerViewId) {
        while (f.state < target) {
            if (f.state == -1) {
                for (fragment.ActivityResultRegistrar registrar : f.pendingRegistrations) {
                    registrar.onPreAttached();
                }
                f.pendingRegistrations.clear();
                f.state = 0;
                f.onAttach(activity);
            } else if (f.state == 0) {
                f.state = 1;
                f.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                // The saved state is always null here, and each lifecycle event goes out before
                // its callback, the reverse of the real order.
                f.onCreate(null);
            } else if (f.state == 1) {
                if (target < 5) return;
                createView(f, containerViewId);
            } else if (f.state == 2) {
                f.state = 5;
                f.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                f.onStart();
                if (f.viewOwner != null) f.viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            } else {
                f.state = 7;
                f.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                f.onResume();
                if (f.viewOwner != null) f.viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }
        }
        while (f.state > target) {
            if (f.state == 7) {
                if (f.viewOwner != null) f.viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                f.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                f.onPause();
                f.state = 5;
            } else if (f.state == 5) {
                if (f.viewOwner != null) f.viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                f.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                f.onStop();
                f.state = 2;
            } else if (f.state == 2) {
                // The view is destroyed when the activity falls back to CREATED on stop, whereas
                // the real manager keeps a stopped fragment's view.
                if (target > 1) return;
                destroyView(f);
            } else if (f.state == 1) {
                f.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                f.onDestroy();
                f.state = 0;
            } else {
                f.onDetach();
                f.host = null;
                f.state = -1;
            }
        }
    }

    private void createView(Fragment f, int containerViewId) {
        ViewGroup container = activity.findViewById(containerViewId);
        f.viewOwner = new Fragment.ViewOwner();
        android.view.View view = f.onCreateView(f.getLayoutInflater(), container);
        f.state = 2;
        if (view == null) {
            f.viewOwner = null;
            return;
        }
        f.rootView = view;
        container.addView(view);
        f.onViewCreated(view, null);
        if (f.savedViewState != null) {
            view.restoreHierarchyState(f.savedViewState);
            f.savedViewState = null;
        }
        f.viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    private void destroyView(Fragment f) {
        if (f.viewOwner != null) f.viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        f.called = false;
        f.onDestroyView();
        if (f.rootView != null && f.rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) f.rootView.getParent()).removeView(f.rootView);
        }
        f.rootView = null;
        f.viewOwner = null;
        f.state = 1;
    }
}
