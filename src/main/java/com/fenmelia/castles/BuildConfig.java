package com.fenmelia.castles;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
