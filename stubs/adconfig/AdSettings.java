/* Stand-in for the Mobile Ads SDK's settings state. */
package adconfig;

public final class AdSettings {
    public static int state;
}
