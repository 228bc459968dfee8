/*
 * Stand-in for the Fragment's registry lookup used by registerForActivityResult: the host
 * activity's result registry.
 */
package registry;

import activity.ResultRegistry;
import androidx.fragment.app.Fragment;

public final class RegistryProvider {
    private final Fragment fragment;

    public RegistryProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    public ResultRegistry get() {
        // Skips the Fragment's check of its host for a registry.
        return fragment.requireActivity().getActivityResultRegistry();
    }
}
