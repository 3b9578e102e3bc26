package com.velrolin.xinyi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Generated permission string; its suffix is APPLICATION_ID from BuildConfig.
     */
    public static final String xinyi="getui.permission.GetuiService.com.velrolin.xinyi";
  }
}
