/*
 * Stand-in for the UMP SDK's FormError: code 1 internal error, 2 internet error, 3 invalid
 * operation, 4 timeout.
 */
package com.google.android.ump;

public final class FormError {
    public final int code;
    public final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
