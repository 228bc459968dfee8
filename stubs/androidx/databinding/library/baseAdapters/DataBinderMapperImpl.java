/*
 * Stand-in for the data-binding base adapters' generated mapper: it has no layouts.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;

import binding.BinderMapper;
import binding.BindingBase;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BinderMapper {
    @Override
    public List getDataBinders() {
        return new ArrayList();
    }

    @Override
    public BindingBase getDataBinder(View view, int layoutId) {
        return null;
    }

    @Override
    public BindingBase getDataBinder(View[] views, int layoutId) {
        return null;
    }
}
