/*
 * Adapts the Mobile Ads initialization callback to a FunctionRef; the initialization status is not
 * read, and func runs whatever it reports.
 */
package app.ads;

import app.listeners.FunctionRef;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Loads the banner once the mobile ads are initialized.
 */
public final class LoadBannerTask implements OnInitializationCompleteListener {
    public final FunctionRef func;

    public LoadBannerTask(FunctionRef func) {
        this.func = func;
    }

    @Override
    public final void onInitializationComplete(Object status) {
        func.invoke();
    }
}
