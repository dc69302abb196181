package com.alrevex.x_raylocker;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alrevex.zip.screen.lock.app.lock.fingerprint.pattern.wallpapers.themes";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.0.7";
}
