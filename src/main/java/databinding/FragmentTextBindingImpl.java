package databinding;

import android.view.View;

import bindings.FragmentTextBinding;

public class FragmentTextBindingImpl extends FragmentTextBinding {
    public FragmentTextBindingImpl(View root) {
        super(root);
    }
}
