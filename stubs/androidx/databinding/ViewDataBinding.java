/*
 * Stand-in for androidx.databinding.ViewDataBinding: a binding holds the root view of its layout;
 * inflate() inflates a layout and asks the app's mapper for its binding, mapBindings() collects the
 * views with the ids a generated binding lists.
 */
package androidx.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    /** Touched by the generated bindings' callers so the binding classes are loaded first. */
    public static final int bindingVersion = Build.VERSION.SDK_INT;

    public final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    /** Inflates the layout (not attached to the parent) and returns its binding. */
    public static ViewDataBinding inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return DataBindingUtil.mapper.getDataBinder(inflater.inflate(layoutId, parent, false), layoutId);
    }

    /**
     * Puts the root at index 0 (when isRoot) and every view of the tree whose id is a key of
     * viewIds at that key's index; the first view found for an index wins.
     */
    public static void mapBindings(View root, Object[] views, SparseIntArray viewIds, boolean isRoot) {
        if (isRoot) {
            views[0] = root;
        }
        // Views are matched by id only; the library also matches views by their binding tags and
        // handles included layouts.
        mapViews(root, views, viewIds);
    }

    private static void mapViews(View view, Object[] views, SparseIntArray viewIds) {
        int id = view.getId();
        if (id != View.NO_ID) {
            int index = viewIds.get(id, -1);
            if (index >= 0 && views[index] == null) {
                views[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), views, viewIds);
            }
        }
    }
}
