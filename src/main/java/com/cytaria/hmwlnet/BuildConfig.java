package com.cytaria.hmwlnet;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
