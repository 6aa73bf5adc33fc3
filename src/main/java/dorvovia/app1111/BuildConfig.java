package dorvovia.app1111;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "dorvovia.app1111";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG_MODE = false;
  public static final int VERSION_CODE = 868;
  public static final String VERSION_NAME = "5.9.27.29";
}
