package com.quatalin.simpalg4.v2;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
