package com.tellerio.push.b;

/** An upload's result: success, or failed with its error. */
public final class a {
    private final b error;

    public a(b error) {
        this.error = error;
    }

    public boolean a() {
        return error == null;
    }

    public b b() {
        return error;
    }
}
