/*
 * Stand-in for the Mobile Ads SDK's AdView: an empty FrameLayout that loads nothing. It keeps its
 * settings, a load count and the pause/resume/destroy state, for tests.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;
    private int loadCount;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Records the request; nothing is fetched and no listener is called. Ignored after destroy. */
    public void loadAd(AdRequest request) {
        if (destroyed) {
            return;
        }
        // Nothing checks that the size and the unit ID were set, whereas the SDK throws
        // IllegalStateException at loadAd when either is missing.
        loadCount++;
    }

    public void destroy() {
        destroyed = true;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
