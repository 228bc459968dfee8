/* Stand-in for the Mobile Ads SDK's logger. */
package w4;

import android.util.Log;

public final class i_2 {
    public static void a(String message) {
        Log.i("Ads", message);
    }

    public static void g(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
