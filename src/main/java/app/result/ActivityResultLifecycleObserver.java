/*
 * Ties delivery of results for one registry key to a lifecycle owner. On start it stores the
 * callback and contract under the key, then passes the callback any result already parked in the
 * registry. On stop it drops the stored callback, and on destroy it unregisters the key from the
 * registry.
 */
package app.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import activity.ResultRegistry;
import contracts.ResultContract;

import java.util.HashMap;

public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {

    public final ResultRegistry registry;
    public final String key;
    public final ResultCallback callback;
    public final ResultContract contract;

    public ActivityResultLifecycleObserver(ResultRegistry registry, String key, ResultCallback callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ResultRegistry resultRegistry = registry;
        Bundle bundle = resultRegistry.pendingResults;
        HashMap hashMap = resultRegistry.callbacks;
        HashMap hashMap2 = resultRegistry.pendingParsedResults;

        String str = key;
        if (Lifecycle.Event.ON_START.equals(event)) {
            // The callback is stored before any parked results are delivered, so it is in place
            // under the key when delivery runs.
            hashMap.put(str, new ContractHolder(callback, contract));
            if (hashMap2.containsKey(str)) {
                // Each parked result is removed from the registry before the callback sees it, so
                // a later start does not deliver the same result twice.
                Object obj = hashMap2.get(str);
                hashMap2.remove(str);
                callback.onVoiceCheckResult(obj);
            }
            ActivityResult activityResult = (ActivityResult) bundle.getParcelable(str);
            if (activityResult != null) {
                bundle.remove(str);
                int resultCode = activityResult.resultCode;
                var data = activityResult.data;
                // The parked ActivityResult is rebuilt from its code and data before it is passed
                // to the callback.
                callback.onVoiceCheckResult(new ActivityResult(data, resultCode));
            }
        } else if (Lifecycle.Event.ON_STOP.equals(event)) {
            // Only the stored callback is removed on stop; entries keyed elsewhere in the registry
            // are left as they are.
            hashMap.remove(str);
        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            resultRegistry.unregister(str);
        }
    }

}
