/*
 * Launches a request through a ResultRegistry under a fixed key. launch looks up the request code
 * registered for that key, marks the key as launched and hands the code, contract and Intent to
 * the registry's onLaunch. A key with no request code is reported through Errors.failWith instead.
 * Both kinds follow the same steps.
 */
package app.result;

import android.content.Intent;

import activity.ResultRegistry;
import contracts.ResultContract;
import errors.Errors;

import java.util.HashMap;

public final class ActivityResultLauncherImpl extends ResultLauncher {

    public final ResultRegistry registry;
    public final String key;
    public final ResultContract contract;
    public final int kind;

    public ActivityResultLauncherImpl(ResultRegistry registry, String key, ResultContract contract, int kind) {
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Intent intent) {
        switch (kind) {
            case 0: {
                ResultContract intentContract = this.contract;
                ResultRegistry resultRegistry = this.registry;
                HashMap hashMap = resultRegistry.keyToRequestCode;
                String str = this.key;
                Integer num = (Integer) hashMap.get(str);
                if (num != null) {
                    // The key is recorded in launchedKeys before onLaunch runs and removed again
                    // if onLaunch throws, so a failed launch does not leave the key marked as
                    // launched.
                    resultRegistry.launchedKeys.add(str);
                    try {
                        resultRegistry.onLaunch(num, intentContract, intent);
                        return;
                    } catch (Exception e) {
                        resultRegistry.launchedKeys.remove(str);
                        throw e;
                    }
                } else {
                    // An unregistered key adds nothing to launchedKeys and never reaches onLaunch.
                    Errors.failWith("Attempting to launch an unregistered ActivityResultLauncher with contract ", intentContract, " and input ", intent, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    return;
                }
            }

            // Performs the same lookup, marking and rollback as case 0; only the point at which
            // the contract field is read differs.
            default: {
                ResultRegistry resultRegistry = this.registry;
                HashMap hashMap = resultRegistry.keyToRequestCode;
                String str = this.key;
                Integer num = (Integer) hashMap.get(str);
                ResultContract resultContract = this.contract;
                if (num != null) {
                    resultRegistry.launchedKeys.add(str);
                    try {
                        resultRegistry.onLaunch(num, resultContract, intent);
                        return;
                    } catch (Exception e) {
                        resultRegistry.launchedKeys.remove(str);
                        throw e;
                    }
                } else {
                    Errors.failWith("Attempting to launch an unregistered ActivityResultLauncher with contract ", resultContract, " and input ", intent, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    return;
                }
            }
        }
    }

    /**
     * Hands the key to the registry, which owns the removal of everything stored under it.
     */
    public void unregister() {
        this.registry.unregister(this.key);
    }
}
