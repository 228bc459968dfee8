/* Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener. */
package k4;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(Object status);
}
