/* Stand-in for the UMP SDK's error callback. */
package handlers;

import com.google.android.ump.FormError;

public interface ErrorHandler {
    void onError(FormError error);
}
