/*
 * Stand-in for the Fragment's registry lookup used by registerForActivityResult: the host
 * activity's result registry.
 */
package registry;

import activity.ResultRegistry;
import app.fragments.BaseFragment;

public final class RegistryProvider {
    private final BaseFragment fragment;

    public RegistryProvider(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public ResultRegistry get() {
        return fragment.requireActivity().getActivityResultRegistry();
    }
}
