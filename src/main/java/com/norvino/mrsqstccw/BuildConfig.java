package com.norvino.mrsqstccw;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
