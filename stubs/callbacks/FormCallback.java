/* Stand-in for the UMP SDK's form-load failure callback. */
package callbacks;

import com.google.android.ump.FormError;

public interface FormCallback {
    void a(FormError error);
}
