/*
 * Abstract base for the text layout's binding; no view fields, and the root is passed straight on.
 */
package com.renlanex.android.wordcounter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_text.
 */
public abstract class FragmentTextBinding extends ViewDataBinding {
    protected FragmentTextBinding(View root) {
        super(root);
    }
}
