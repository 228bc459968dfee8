/*
 * Concrete text binding; it adds nothing beyond forwarding the root view.
 */
package com.renlanex.android.wordcounter.databinding;

import android.view.View;

public class FragmentTextBindingImpl extends FragmentTextBinding {
    public FragmentTextBindingImpl(View root) {
        super(root);
    }
}
