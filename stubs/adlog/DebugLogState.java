/* Stand-in for the Mobile Ads SDK's debug-logging state. */
package adlog;

public final class DebugLogState {
    public static final Object lock = new Object();
    /** Debug-logging enablement has been requested. */
    public static boolean updated;
}
