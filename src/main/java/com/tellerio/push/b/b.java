package com.tellerio.push.b;

/** An upload's error: an HTTP status, or a negative code when no connection could be made. */
public final class b {
    private final int code;

    public b(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
