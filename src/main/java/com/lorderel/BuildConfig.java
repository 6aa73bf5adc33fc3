package com.lorderel;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.lorderel";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG_MODE = false;
}
