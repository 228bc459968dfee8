package app.listeners;

import android.view.ViewTreeObserver;

import com.renlanex.android.wordcounter.ui.MainActivity;

/**
 * Calls MainActivity.updateBannerAdSize once, on the first global layout pass.
 */
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MainActivity activity;

    public LayoutReadyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // Only the first layout pass triggers the update
        if (!activity.bannerLoadStarted.getAndSet(true)) {
            // getAndSet(true) tests and sets in one atomic step, so overlapping layout passes
            // cannot both run the update.
            activity.updateBannerAdSize();
        }
    }
}
