/*
 * Wraps one int code, fixed at construction and read back through getCode.
 */
package com.tellerio.push.b;

/** An upload's error: an HTTP status, or a negative code when no connection could be made. */
public final class UploadError {
    private final int code;

    public UploadError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
