/*
 * Holds data-binding property ids; only _all, id 0, meaning every bindable property, is defined.
 */
package com.cloud.remotely.miner.usdt.tether;

public class BR {
  public static final int _all = 0;
}
