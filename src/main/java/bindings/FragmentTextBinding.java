package bindings;

import android.view.View;

import binding.BindingBase;

/**
 * Binding of layout/fragment_text.
 */
public abstract class FragmentTextBinding extends BindingBase {
    protected FragmentTextBinding(View root) {
        super(root);
    }
}
