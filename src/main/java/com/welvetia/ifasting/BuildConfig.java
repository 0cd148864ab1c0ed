package com.welvetia.ifasting;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.welvetia.ifasting.pro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pro";
  public static final int VERSION_CODE = 459;
  public static final String VERSION_NAME = "2.248.0";
  public static final String DB_NAME = "intermittent_fasting_pro.realm";
  public static final boolean SHOW_ADS = false;
}
