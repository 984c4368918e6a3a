package gala.mix.place;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.example.stepcoin";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "playstore";

  public static final int VERSION_CODE = 397;

  public static final String VERSION_NAME = "3.0.2";

  public static final String WEB_HOST = "https://stepcoin.example/";

  public static final String INFO_HOST = "https://info.stepcoin.example/";

  public static final String SHARE_HOST = "https://s.stepcoin.example/";

  public static final String API_HOST = "https://api.stepcoin.example/";
}
