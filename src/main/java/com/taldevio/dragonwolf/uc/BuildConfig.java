package com.taldevio.dragonwolf.uc;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
