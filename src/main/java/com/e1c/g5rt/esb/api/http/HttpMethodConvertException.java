package com.e1c.g5rt.esb.api.http;

/**
 * Thrown if http method cannot be converted to http call method.
 */
public class HttpMethodConvertException extends RuntimeException {
    
    /**
     * Keeps the raw method string that failed to convert, so callers can report it.
     */
    private final String methodValue;

    public HttpMethodConvertException(String method, Throwable cause) {
        // Only the cause is passed on, so the exception's own message comes from the cause.
        super(cause);
        this.methodValue = method;
    }

    public String getMethodValue() {
        return methodValue;
    }
}
