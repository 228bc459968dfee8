/*
 * Concrete help binding; construction just forwards the root view.
 */
package com.renlanex.android.wordcounter.databinding;

import android.view.View;

public class FragmentHelpBindingImpl extends FragmentHelpBinding {
    public FragmentHelpBindingImpl(View root) {
        super(root);
    }
}
