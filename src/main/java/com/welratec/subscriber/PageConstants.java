/*
 * Holds string constants shared across pages, here only the permission name used for push
 * messages.
 */
package com.welratec.subscriber;

public final class PageConstants {

  /**
   * 推送权限
   * 
   */
  public static final class PushPermissions {

    /**
     * JPush消息推送权限
     */
    public static final String JPUSH_MESSAGE_PERMISSION = "com.welratec.subscriber.permission.JPUSH_MESSAGE";

  }
}
