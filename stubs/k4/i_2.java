/* Stand-in for the Mobile Ads SDK's AdSize: width and height in dp, d marks an anchored adaptive size. */
package k4;

public final class i_2 {
    /** The 0 by 0 invalid size, used when the screen size cannot be read. */
    public static final i_2 k = new i_2(0, 0);

    private final int width;
    private final int height;
    /** Anchored adaptive banner size. */
    public boolean d;

    public i_2(int width, int height) {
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
