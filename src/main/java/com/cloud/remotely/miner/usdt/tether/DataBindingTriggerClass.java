/*
 * Declares an empty public class with no members of its own.
 */
package com.cloud.remotely.miner.usdt.tether;

public class DataBindingTriggerClass {
}
