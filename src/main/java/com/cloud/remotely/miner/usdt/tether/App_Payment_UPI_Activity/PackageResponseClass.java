/*
 * An immutable value holder: the constructor sets all three fields and only getters follow, so an
 * entry cannot change once built. The icon Drawable is kept by reference, as the caller passed it.
 */
package com.cloud.remotely.miner.usdt.tether.App_Payment_UPI_Activity;

import android.graphics.drawable.Drawable;

/**
 * One installed app that handles upi://pay, as UPIActivity lists it: package name (the target of
 * the payment intent), label and icon.
 */
public class PackageResponseClass {
    private String packageName;
    private String appName;
    private Drawable appIcon;

    public PackageResponseClass(String packageName, String appName, Drawable appIcon) {
        this.packageName = packageName;
        this.appName = appName;
        this.appIcon = appIcon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }
}
