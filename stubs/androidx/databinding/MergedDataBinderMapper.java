/*
 * Stand-in for androidx.databinding.MergedDataBinderMapper: a mapper made of other mappers; a
 * lookup returns the first binding one of them finds.
 */
package androidx.databinding;

import android.view.View;

import binding.BinderMapper;
import binding.BindingBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MergedDataBinderMapper extends BinderMapper {
    private final Set<Class<?>> mapperClasses = new HashSet<>();
    private final List<BinderMapper> mappers = new ArrayList<>();

    /** Adds the mapper and the mappers it depends on, each class once. */
    public void addMapper(BinderMapper mapper) {
        if (mapperClasses.add(mapper.getClass())) {
            mappers.add(mapper);
            for (Object dependency : mapper.getDataBinders()) {
                addMapper((BinderMapper) dependency);
            }
        }
    }

    @Override
    public List getDataBinders() {
        return mappers;
    }

    @Override
    public BindingBase getDataBinder(View view, int layoutId) {
        for (BinderMapper mapper : mappers) {
            BindingBase binding = mapper.getDataBinder(view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public BindingBase getDataBinder(View[] views, int layoutId) {
        for (BinderMapper mapper : mappers) {
            BindingBase binding = mapper.getDataBinder(views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
