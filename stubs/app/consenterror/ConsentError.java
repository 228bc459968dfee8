/*
 * Stand-in for the UMP SDK's FormError: code 1 internal error, 2 internet error, 3 invalid
 * operation, 4 timeout.
 */
package app.consenterror;

public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
