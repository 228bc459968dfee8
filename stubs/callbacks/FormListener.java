/* Stand-in for the UMP SDK's form-load success callback. */
package callbacks;

import com.google.android.gms.internal.consent_sdk.l_2;

public interface FormListener {
    void b(l_2 form);
}
