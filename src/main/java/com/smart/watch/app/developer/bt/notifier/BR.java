/*
 * Holds one binding id constant, _all, equal to 0.
 */
package com.smart.watch.app.developer.bt.notifier;

public class BR {
  public static final int _all = 0;
}
