package com.melvirex.aliyun.talvatia.mobilepush;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melvirex.aliyun.talvatia.mobilepush";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fy";
  public static final int VERSION_CODE = 202610090;
  public static final String VERSION_NAME = "4.2.4";
}
