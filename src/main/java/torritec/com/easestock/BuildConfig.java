package torritec.com.easestock;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "torritec.com.easestock";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "market360";
  public static final int VERSION_CODE = 110;
  public static final String VERSION_NAME = "2.8.0";
  public static final boolean IS_TEST_BUILD = false;
}
