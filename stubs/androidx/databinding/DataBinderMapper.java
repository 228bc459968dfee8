/*
 * Stand-in for androidx.databinding.DataBinderMapper: maps a layout id and its inflated view to
 * the layout's binding, and names the mappers it depends on.
 */
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {
    /** The mappers this one depends on. */
    public abstract List getDataBinders();

    /** The binding of the layout inflated as view, or null if the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** The binding of a layout whose root views are views, or null. */
    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);
}
