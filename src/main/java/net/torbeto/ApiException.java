package net.torbeto;

/**
 * Failure with a numeric code: an HTTP status, a server result code, or one of the client codes
 * 1000 (network error) and 1001 (timeout) that RetryController assigns.
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
