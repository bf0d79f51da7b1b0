package com.garmetor.common.app.component;

/**
 * The build's constants, as the Android build would generate them for this package. AppModule
 * turns BUILD_TYPE into the BuildConfiguration (debug gives Dev).
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String BUILD_TYPE = "debug";
    public static final String VERSION_NAME = "1.0";
}
