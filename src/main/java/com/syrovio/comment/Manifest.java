/*
 * Exposes the JPUSH_MESSAGE permission name as a compile-time string constant.
 */
package com.syrovio.comment;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.syrovio.comment.permission.JPUSH_MESSAGE";
  }
}
