/*
 * Abstract base for the help layout's binding; it declares no views and only passes the root on.
 */
package com.renlanex.android.wordcounter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_help.
 */
public abstract class FragmentHelpBinding extends ViewDataBinding {
    protected FragmentHelpBinding(View root) {
        super(root);
    }
}
