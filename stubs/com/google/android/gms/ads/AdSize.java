/* Stand-in for the Mobile Ads SDK's AdSize: width and height in dp, anchoredAdaptive marks an anchored adaptive size. */
package com.google.android.gms.ads;

public final class AdSize {
    /** The 0 by 0 invalid size, used when the screen size cannot be read. */
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;
    /** Anchored adaptive banner size. */
    public boolean anchoredAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
