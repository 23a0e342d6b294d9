/*
 * A runtime exception that carries a numeric error code along with its message.
 */
package com.dordeno.framework.http;

public class ApiException extends RuntimeException {
    public final int mErrorCode;

    public ApiException(final int errCode, final String message) {
        super(message);
        this.mErrorCode = errCode;
    }

    public int getErrorCode() {
        return this.mErrorCode;
    }
}
