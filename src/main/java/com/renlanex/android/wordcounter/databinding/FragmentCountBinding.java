/*
 * Abstract base that only hands the root view to ViewDataBinding; it exposes no view fields.
 */
package com.renlanex.android.wordcounter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_count.
 */
public abstract class FragmentCountBinding extends ViewDataBinding {
    protected FragmentCountBinding(View root) {
        super(root);
    }
}
