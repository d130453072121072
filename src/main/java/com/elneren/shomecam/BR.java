/*
 * Maps a fixed set of names to integer ids, numbered consecutively from zero in alphabetical
 * order.
 */
package com.elneren.shomecam;

public class BR {
  public static final int _all = 0;
  public static final int act = 1;
  public static final int actVm = 2;
  public static final int adapter = 3;
  public static final int dlg = 4;
  public static final int dm = 5;
  public static final int frg = 6;
  public static final int model = 7;
  public static final int vm = 8;
}
