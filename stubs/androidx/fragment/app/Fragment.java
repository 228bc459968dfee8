/*
 * Stand-in for androidx.fragment.app.Fragment: the fragment base the screens extend. A
 * FragmentManager attaches it to a AppCompatActivity and drives its lifecycle and its view's lifecycle.
 */
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;

public abstract class Fragment implements LifecycleOwner {
    /** -1 initializing, 0 attached, 1 created, 2 view created, 5 started, 7 resumed. */
    public int state = -1;
    public Bundle arguments;
    public View rootView;
    public boolean called;
    /** View state to restore after onViewCreated, kept by navigation while the fragment was away. */
    public SparseArray<Parcelable> savedViewState;
    public final ArrayList<fragment.ActivityResultRegistrar> pendingRegistrations = new ArrayList<>();

    AppCompatActivity host;
    String who;
    final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    ViewOwner viewOwner;

    /** The lifecycle of the fragment's view, from just before onCreateView until onDestroyView. */
    static final class ViewOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    /**
     * Takes no saved-state Bundle and always returns null, while the real onCreateView(inflater,
     * container, savedInstanceState) inflates the layout id passed to the Fragment constructor
     * when one was given.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onDestroyView() {
        // Only this callback sets called, and nothing checks it afterwards; the real Fragment sets
        // it in every lifecycle callback and throws SuperNotCalledException when an override skips
        // super.
        called = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public AppCompatActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public String getWho() {
        return who;
    }

    public AppCompatActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public View requireView() {
        if (rootView == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return rootView;
    }

    public boolean isAdded() {
        return host != null && state >= 0;
    }

    public String getString(int resId) {
        return requireContext().getString(resId);
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        return viewOwner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
