package com.syravel.expo_app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.syravel.expo_app";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "old";
    public static final int VERSION_CODE = 18;
    public static final String VERSION_NAME = "2.2";
}
