package com.ce.android.brand.thebiggchill;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ce.android.brand.thebiggchill";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baseOrder";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.0";
}
