package databinding;

import android.view.View;

import binding.BindingBase;

/**
 * Binding of layout/fragment_help.
 */
public abstract class FragmentHelpBinding extends BindingBase {
    protected FragmentHelpBinding(View root) {
        super(root);
    }
}
