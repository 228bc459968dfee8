/*
 * Stand-in for MenuHostHelper's lifecycle observer: shows a menu provider while its lifecycle is
 * resumed and forgets it when the lifecycle is destroyed.
 */
package menulifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.listeners.MenuHandler;
import androidx.core.view.MenuHostHelper;

public final class ProviderObserver implements LifecycleEventObserver {
    private final MenuHostHelper host;
    private final MenuHandler provider;

    public ProviderObserver(MenuHostHelper host, MenuHandler provider) {
        this.host = host;
        this.provider = provider;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            host.addMenuProvider(provider);
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            host.hideMenuProvider(provider);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            host.removeMenuProvider(provider);
        }
    }
}
