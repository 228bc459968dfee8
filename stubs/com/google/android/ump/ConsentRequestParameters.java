/* Stand-in for the UMP SDK's ConsentRequestParameters (default parameters). */
package com.google.android.ump;

public final class ConsentRequestParameters {
    /**
     * Holds no settings; the UMP class carries an under-age tag.
     */
    public ConsentRequestParameters() {
    }
}
