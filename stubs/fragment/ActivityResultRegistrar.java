/*
 * Stand-in for the Fragment's pending registerForActivityResult call: registers with the activity's
 * registry once the fragment is attached.
 */
package fragment;

import androidx.fragment.app.Fragment;
import app.result.ResultCallback;
import contracts.ResultContract;
import registry.RegistryProvider;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ActivityResultRegistrar {
    /**
     * Shared by all fragments, unlike a real Fragment, where each fragment counts its own keys
     * from rq#0.
     */
    private static final AtomicInteger nextLocalIndex = new AtomicInteger();
    private final Fragment fragment;
    private final RegistryProvider provider;
    private final AtomicReference ref;
    private final ResultContract contract;
    private final ResultCallback callback;

    public ActivityResultRegistrar(Fragment fragment, RegistryProvider provider, AtomicReference ref,
                                   ResultContract contract, ResultCallback callback) {
        this.fragment = fragment;
        this.provider = provider;
        this.ref = ref;
        this.contract = contract;
        this.callback = callback;
    }

    public void onPreAttached() {
        String key = "fragment_" + fragment.getWho() + "_rq#" + nextLocalIndex.getAndIncrement();
        ref.set(provider.get().register(key, fragment, contract, callback));
    }
}
