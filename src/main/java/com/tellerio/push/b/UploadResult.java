/*
 * A null error means success; getError then returns null, so check isSuccess before reading a
 * code.
 */
package com.tellerio.push.b;

/** An upload's result: success, or failed with its error. */
public final class UploadResult {
    private final UploadError error;

    public UploadResult(UploadError error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public UploadError getError() {
        return error;
    }
}
