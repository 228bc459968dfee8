/* Stand-in for the UMP SDK's error callback. */
package handlers;

import app.consenterror.ConsentError;

public interface ErrorHandler {
    void onError(ConsentError error);
}
