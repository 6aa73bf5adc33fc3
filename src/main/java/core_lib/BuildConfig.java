package core_lib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "core_lib";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG_MODE = false;
}
