/*
 * Stand-in for androidx.activity.result.ActivityResultRegistry: maps keys to request codes,
 * launches through the activity and hands results to the registered callback.
 */
package activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.result.ActivityResult;
import app.result.ActivityResultLauncherImpl;
import app.result.ActivityResultLifecycleObserver;
import app.result.ContractHolder;
import app.result.ResultCallback;
import app.result.ResultLauncher;
import contracts.ResultContract;

import java.util.ArrayList;
import java.util.HashMap;

public final class ResultRegistry {
    public final HashMap<String, Integer> keyToRequestCode = new HashMap<>();
    public final HashMap<Integer, String> requestCodeToKey = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final HashMap<String, ContractHolder> callbacks = new HashMap<>();
    public final HashMap<String, Object> pendingParsedResults = new HashMap<>();
    public final Bundle pendingResults = new Bundle();
    private final HashMap<String, LifecycleOwner> owners = new HashMap<>();
    private final HashMap<String, ActivityResultLifecycleObserver> observers = new HashMap<>();
    private final Activity activity;
    private int nextRequestCode = 0x10000;

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public ResultLauncher register(String key, LifecycleOwner owner, ResultContract contract, ResultCallback callback) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException("LifecycleOwner " + owner + " is attempting to register while current state is "
                    + lifecycle.getCurrentState() + ". LifecycleOwners must call register before they are STARTED.");
        }
        if (!keyToRequestCode.containsKey(key)) {
            // Codes here count up from 0x10000; ActivityResultRegistry picks a random unused code
            // at or above 0x10000.
            int requestCode = nextRequestCode++;
            keyToRequestCode.put(key, requestCode);
            requestCodeToKey.put(requestCode, key);
        }
        ActivityResultLifecycleObserver observer = new ActivityResultLifecycleObserver(this, key, callback, contract);
        owners.put(key, owner);
        observers.put(key, observer);
        lifecycle.addObserver(observer);
        return new ActivityResultLauncherImpl(this, key, contract, 0);
    }

    public void onLaunch(int requestCode, ResultContract contract, Intent input) {
        // Only startActivityForResult is used; ComponentActivity's registry also handles
        // permission requests, IntentSender requests and results the contract can give at once.
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        launchedKeys.remove(key);
        ContractHolder holder = callbacks.get(key);
        if (holder != null) {
            // The callback runs even if the key is not in launchedKeys; ActivityResultRegistry
            // stores such a result as pending instead.
            holder.callback.onVoiceCheckResult(holder.contract.parseResult(resultCode, data));
        } else {
            pendingResults.putParcelable(key, new ActivityResult(data, resultCode));
        }
        return true;
    }

    public void unregister(String key) {
        if (!launchedKeys.contains(key)) {
            Integer requestCode = keyToRequestCode.remove(key);
            if (requestCode != null) {
                requestCodeToKey.remove(requestCode);
            }
        }
        callbacks.remove(key);
        pendingParsedResults.remove(key);
        pendingResults.remove(key);
        LifecycleOwner owner = owners.remove(key);
        ActivityResultLifecycleObserver observer = observers.remove(key);
        if (owner != null && observer != null) {
            owner.getLifecycle().removeObserver(observer);
        }
    }
}
