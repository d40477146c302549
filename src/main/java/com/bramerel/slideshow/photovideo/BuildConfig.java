package com.bramerel.slideshow.photovideo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.videomaker.music.editor.effect.slideshow.art";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "dev";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.0-dev";
 public static final Boolean isPurchased =false;
 public static final Boolean isTestCMP =true;
 public static final Boolean shouldShowAds = isPurchased;
}
