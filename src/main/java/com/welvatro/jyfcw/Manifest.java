/*
 * Holds the app's custom permission name as a compile-time constant.
 */
package com.welvatro.jyfcw;

public final class Manifest {
  public static final class permission {
    public static final String jyfcw = "getui.permission.GetuiService.com.welvatro.jyfcw";
  }
}
