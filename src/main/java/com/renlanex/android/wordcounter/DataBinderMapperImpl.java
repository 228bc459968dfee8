/*
 * Maps the app's four layout resources to their data-binding classes. layoutIds turns a layout
 * resource ID into a key from 1 to 4. getDataBinder(View, int) then compares the root view's tag
 * with the expected "layout/<name>_0" string and builds the matching binding. It throws when the
 * tag is missing or does not match. getDataBinders adds the library's base-adapter mapper
 * alongside this one.
 */
package com.renlanex.android.wordcounter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.renlanex.android.wordcounter.databinding.ActivityMainBindingImpl;
import com.renlanex.android.wordcounter.databinding.FragmentCountBindingImpl;
import com.renlanex.android.wordcounter.databinding.FragmentHelpBindingImpl;
import com.renlanex.android.wordcounter.databinding.FragmentTextBindingImpl;

import errors.Errors;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;

    static {
        // The capacity of 4 matches the four entries. SparseIntArray.get returns 0 for an ID that
        // was never put, which getDataBinder treats as an unknown layout.
        SparseIntArray sparseIntArray = new SparseIntArray(4);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_main, 1);
        sparseIntArray.put(R.layout.fragment_count, 2);
        sparseIntArray.put(R.layout.fragment_help, 3);
        sparseIntArray.put(R.layout.fragment_text, 4);
    }

    @Override
    public final List getDataBinders() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int i) {
        int i2 = layoutIds.get(i);
        // A key of zero means the layout is not one of these four, so null is returned without
        // inspecting the view.
        if (i2 <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag != null) {
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        if (i2 != 4) {
                            return null;
                        }
                        if ("layout/fragment_text_0".equals(tag)) {
                            return new FragmentTextBindingImpl(view);
                        }
                        Intrinsics.throwIllegalArgument("The tag for fragment_text is invalid. Received: " + tag);
                    } else if ("layout/fragment_help_0".equals(tag)) {
                        return new FragmentHelpBindingImpl(view);
                    } else {
                        Intrinsics.throwIllegalArgument("The tag for fragment_help is invalid. Received: " + tag);
                    }
                } else if ("layout/fragment_count_0".equals(tag)) {
                    // fragment_count is bound inline. mapBindings fills the 12 slots from the view
                    // IDs in viewIds, and slot 0 is passed to the binding as its NestedScrollView.
                    Object includes = FragmentCountBindingImpl.viewIds;
                    SparseIntArray viewIds = FragmentCountBindingImpl.viewIds;
                    Object[] views = new Object[12];
                    ViewDataBinding.mapBindings(view, views, viewIds, true);
                    // the mapped views are checked against their expected types
                    TextView text4 = (TextView) views[4];
                    TextView text3 = (TextView) views[3];
                    LinearLayout row9 = (LinearLayout) views[9];
                    NestedScrollView scrollView = (NestedScrollView) views[0];
                    TextView text6 = (TextView) views[6];
                    TextView text5 = (TextView) views[5];
                    TextView text11 = (TextView) views[11];
                    TextView text10 = (TextView) views[10];
                    LinearLayout row8 = (LinearLayout) views[8];
                    TextView text7 = (TextView) views[7];
                    TextView text2 = (TextView) views[2];
                    TextView text1 = (TextView) views[1];
                    FragmentCountBindingImpl countBinding = new FragmentCountBindingImpl(view, scrollView);
                    // Storing the binding under R.id.dataBinding ties it to the view. dirtyFlags
                    // is then set to 1 under the binding's own lock before requestRebind schedules
                    // the first evaluation.
                    countBinding.dirtyFlags = -1L;
                    countBinding.scrollView.setTag(null);
                    view.setTag(R.id.dataBinding, countBinding);
                    synchronized (countBinding) {
                        countBinding.dirtyFlags = 1L;
                    }
                    countBinding.requestRebind();
                    return countBinding;
                } else {
                    Intrinsics.throwIllegalArgument("The tag for fragment_count is invalid. Received: " + tag);
                }
            } else if ("layout/activity_main_0".equals(tag)) {
                return new ActivityMainBindingImpl(view);
            } else {
                Intrinsics.throwIllegalArgument("The tag for activity_main is invalid. Received: " + tag);
            }
        } else {
            // A view without a tag cannot be matched to a layout, so it is rejected instead of
            // returning null.
            Errors.throwRuntime("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] viewArr, int i) {
        // No binding is built from several root views here. The method returns null for an empty
        // array, an unknown layout or a tagged first view, and throws only when the first view has
        // no tag.
        if (viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        Errors.throwRuntime("view must have a tag");
        return null;
    }
}
