package databinding;

import android.view.View;

import binding.BindingBase;

/**
 * Binding of layout/fragment_count.
 */
public abstract class FragmentCountBinding extends BindingBase {
    protected FragmentCountBinding(View root) {
        super(root);
    }
}
