/*
 * Stand-in for androidx.core.view.MenuHostHelper: the activity's menu providers, each added while
 * its lifecycle is resumed.
 */
package androidx.core.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.listeners.MenuHandler;
import menulifecycle.LifecycleContainer;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    public final HashMap<Object, LifecycleContainer> providerToLifecycleContainers = new HashMap<>();
    public final CopyOnWriteArrayList<MenuHandler> providers = new CopyOnWriteArrayList<>();
    private final Runnable onInvalidateMenuCallback;

    public MenuHostHelper(Runnable onInvalidateMenuCallback) {
        this.onInvalidateMenuCallback = onInvalidateMenuCallback;
    }

    public void addMenuProvider(MenuHandler provider) {
        // A provider already present is not added again, nor is the menu invalidated;
        // MenuHostHelper adds duplicates and always invalidates.
        if (providers.addIfAbsent(provider)) {
            onInvalidateMenuCallback.run();
        }
    }

    public void removeMenuProvider(MenuHandler provider) {
        providers.remove(provider);
        LifecycleContainer container = providerToLifecycleContainers.remove(provider);
        if (container != null && container.observer != null) {
            container.lifecycle.removeObserver(container.observer);
            container.observer = null;
        }
        onInvalidateMenuCallback.run();
    }

    /** Drops the provider from the menu without forgetting its lifecycle. */
    public void hideMenuProvider(MenuHandler provider) {
        providers.remove(provider);
        onInvalidateMenuCallback.run();
    }

    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        for (MenuHandler provider : providers) {
            provider.onCreateMenu(menu, inflater);
        }
    }

    public void onPrepareMenu(Menu menu) {
        for (MenuHandler provider : providers) {
            provider.onPrepareMenu(menu);
        }
    }

    public boolean onMenuItemSelected(MenuItem item) {
        for (MenuHandler provider : providers) {
            if (provider.onMenuItemSelected(item)) {
                return true;
            }
        }
        return false;
    }
}
