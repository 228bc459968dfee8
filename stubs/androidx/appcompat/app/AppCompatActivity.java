/*
 * Stand-in for androidx.appcompat.app.AppCompatActivity (with its ComponentActivity and
 * FragmentActivity bases): lifecycle owner, view-model store, activity-result registry, menu host
 * and fragment host of the app's activity.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import activity.ResultRegistry;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.viewmodel.CreationExtras;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import androidx.core.view.MenuHostHelper;

public class AppCompatActivity extends Activity implements LifecycleOwner {
    public final MenuHostHelper menuHostHelper;
    private final AppCompatDelegateImpl delegate;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final ResultRegistry resultRegistry;
    private final FragmentManager fragmentManager;
    /** Back handlers, asked newest first; the first that returns true consumes the back press. */
    public final ArrayList<BooleanSupplier> backHandlers = new ArrayList<>();

    public AppCompatActivity() {
        delegate = new AppCompatDelegateImpl(this);
        menuHostHelper = new MenuHostHelper(this::invalidateOptionsMenu);
        resultRegistry = new ResultRegistry(this);
        fragmentManager = new FragmentManager(this);
    }

    public AppCompatDelegateImpl getDelegate() {
        return delegate;
    }

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public CreationExtras getDefaultViewModelCreationExtras() {
        // Always empty here; ComponentActivity fills in the application, the saved-state and
        // view-model-store owners, and the intent's extras as default arguments.
        return new CreationExtras();
    }

    public ResultRegistry getActivityResultRegistry() {
        return resultRegistry;
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        int nightBits = AppCompatDelegate.nightBits(AppCompatDelegate.getDefaultNightMode());
        if (nightBits != 0) {
            Configuration override = new Configuration();
            override.uiMode = (base.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | nightBits;
            applyOverrideConfiguration(override);
        }
        AppCompatDelegate.activities.add(new java.lang.ref.WeakReference<>(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        move(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        move(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        move(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        move(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        move(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        move(Lifecycle.Event.ON_DESTROY);
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }

    private void move(Lifecycle.Event event) {
        lifecycle.handleLifecycleEvent(event);
        fragmentManager.dispatchStateChange();
    }

    @Override
    public void onBackPressed() {
        for (int index = backHandlers.size() - 1; index >= 0; index--) {
            if (backHandlers.get(index).getAsBoolean()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only fragment state is saved; ComponentActivity also saves its saved-state registry and
        // the result registry's request codes and launched keys.
        fragmentManager.dispatchSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menuHostHelper.onCreateMenu(menu, getMenuInflater());
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menuHostHelper.onPrepareMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return menuHostHelper.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
