/*
 * Reads device and app facts from Android system services and build properties, mostly through a
 * stored Context, and returns them as strings. Two static helpers need no instance: a
 * running-service check and a formatted current timestamp. getAllInfo gathers the getters into one
 * numbered report, one line per item, so any getter that throws makes the whole report fail.
 * AppUtils.attachFooter uses only the package name and the combined version.
 */
package com.cloud.remotely.miner.usdt.tether.Utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceUtils {

  private static final String TAG = "DeviceUtils";
  /**
   * Kept for the object's whole lifetime; passing an Activity keeps that Activity reachable as
   * long as this object lives.
   */
  private final Context context;

  public DeviceUtils(Context context) {
    this.context = context;
  }

  /**
   * Compares the given class name against each running service that ActivityManager reports and
   * stops at the first match.
   */
  public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
      if (serviceClass.getName().equals(service.service.getClassName())) {
        Log.i(TAG, serviceClass.getName() + " VehicleService is running");
        return true;
      }
    }
    Log.i(TAG, serviceClass.getName() + " VehicleService is not running");
    return false;
  }

  public static String getDateTime() {
    // Formats the current moment in the default time zone as year-month-day and 24-hour time to
    // the second.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    Date date = new Date();
    return dateFormat.format(date);
  }

  public String getAppDeviceModelName() {
    return Build.MODEL;
  }

  private String getAppDeviceVendorName() {
    return Build.MANUFACTURER;
  }

  public String getDeviceOSVersion() {
    return Build.VERSION.RELEASE;
  }

  /**
   * ANDROID_ID is null-guarded, so callers always get a string, empty when the value is
   * unavailable.
   */
  public String getDeviceUDID() {
    String id = Settings.Secure.getString(context.getContentResolver(),
        Settings.Secure.ANDROID_ID);
    if (id == null) {
      return "";
    } else {
      return id;
    }
  }

  private String getDeviceResolution() {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    DisplayMetrics metrics = new DisplayMetrics();
    display.getMetrics(metrics);
    int width = metrics.widthPixels;
    int height = metrics.heightPixels;
    return width + "x" + height;

  }

  private String getDevicesCarrier() {
    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    return manager.getNetworkOperatorName();
  }

  /**
   * Falls back from the network country ISO to the configured locale's country, and then to
   * "Other" when both are null or blank.
   */
  private String getDevicesCountry() {
    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String country = manager.getNetworkCountryIso();
    if (country == null || country.trim().length() == 0) {
      country = context.getResources().getConfiguration().locale.getCountry();
      if (country == null || country.trim().length() == 0) {
        country = "Other";
      }
    }
    return country;
  }

  private String getDevicesLanguage() {
    return Locale.getDefault().getLanguage();
  }

  private String getDevicesTimeZone() {

    return TimeZone.getDefault().getID();
  }

  /**
   * Reads this package's versionCode. A NameNotFoundException is rethrown as a RuntimeException,
   * so callers never get a default value.
   */
  public Integer DevicesAppVersionCode() {
    int version;
    try {
      PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      version = pInfo.versionCode;

      Log.i(TAG, "AppVersionCode: " + version);

    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException("Could not get package name: " + e);
    }

    return version;
  }

  public String DevicesAppVersionName() {

    String versionName;

    try {
      PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      versionName = pInfo.versionName;

      Log.i(TAG, "AppVersionName: " + versionName);

    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException("Could not get package name: " + e);
    }

    return versionName;
  }

  private String getAppDeviceType() {

    if (DevicesIsTablet()) {
      return "tablet";
    } else {
      return "phone";
    }
  }

  private String getAppDeviceDateTime() {

    SimpleDateFormat format =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss Z", Locale.getDefault());
    Calendar calendar = Calendar.getInstance();
    return format.format(calendar.getTime());
  }

  /**
   * Masks the size bits of screenLayout; large and xlarge count as tablet, while small and normal
   * count as phone.
   */
  private boolean DevicesIsTablet() {
    return (context.getResources().getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK)
        >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }

  public String getApplicationPackageName() {
    return context.getApplicationContext().getPackageName();
  }

  /**
   * Joins name and code with a dot; versionName 1.2 and code 7, for example, give 1.2.7.
   */
  public String getDevicesApplicationVersion() {
    return DevicesAppVersionName() + "." + DevicesAppVersionCode().toString();
  }

  /**
   * Country code of the default locale, empty when the locale has none.
   */
  public String other() {
    return Locale.getDefault().getCountry();
  }

  /**
   * Concatenates one labelled line per item in a fixed order. The version lookups can throw, which
   * aborts the whole report rather than skipping that line.
   */
  public String getAllInfo() {

    String mInfo = "";

    mInfo += "\n1) Platform:"
        + getAppDevicePlatform();
    mInfo += "\n2) getDeviceModelName:"
        + getAppDeviceModelName();
    mInfo += "\n3) getDeviceVendorName:"
        + getAppDeviceVendorName();

    mInfo += "\n4) getOSVersion:"
        + getDeviceOSVersion();
    mInfo += "\n5) getUDID:"
        + getDeviceUDID();
    mInfo += "\n6) getResolution:"
        + getDeviceResolution();
    mInfo += "\n7) getCarrier:"
        + getDevicesCarrier();
    mInfo += "\n8) getCountry:"
        + getDevicesCountry();
    mInfo += "\n9) getLanguage:"
        + getDevicesLanguage();
    mInfo += "\n10) getLocaleCode:"
        + getDevicesLocaleCode();
    mInfo += "\n11) getTimeZone:"
        + getDevicesTimeZone();
    mInfo += "\n12) setDeviceLibraryVersion:"
        + DevicesAppVersionCode();
    mInfo += "\n12) setDeviceAppVersion:"
        + getDevicesApplicationVersion();

    mInfo += "\n13) getDeviceType:"
        + getAppDeviceType();
    mInfo += "\n14) getDeviceDateTime:"
        + getAppDeviceDateTime();
    mInfo += "\n15) getLatitude:"
        + getAppLatitude();
    mInfo += "\n16) getLongitude:"
        + getAppLongitude();

    return mInfo;
  }

  private String getAppDevicePlatform() {
    return "Android";
  }

  private String getDevicesLocaleCode() {
    return "NA";
  }

  private String getAppLatitude() {
    return "";
  }

  private String getAppLongitude() {
    return "";
  }

}
