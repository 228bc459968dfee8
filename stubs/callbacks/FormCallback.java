/* Stand-in for the UMP SDK's form-load failure callback. */
package callbacks;

import app.consenterror.ConsentError;

public interface FormCallback {
    void a(ConsentError error);
}
