/*
 * Static helpers for Android screens. They share text through the system chooser, compose a
 * feedback email with a device footer, open web pages in a custom tab or browser, schedule a
 * reminder broadcast, check connectivity and hide the keyboard. The share and custom-tab helpers
 * read the referral code and web URL from the SharedPreferencesManager singleton, so those stored
 * responses must be loaded before the calls. attachFooter relies on DeviceUtils for the package
 * and version, and hideKeyBoard uses isValidContext to skip destroyed or finishing activities.
 * Several helpers catch every exception and only print it, so a failure leaves a stack trace
 * rather than an error for the caller.
 */
package com.cloud.remotely.miner.usdt.tether.Utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.Reminder.Receiver;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;

public class AppUtils {

    private static String NATIVE_AD_ID = "";

    /**
     * Sends plain text through a chooser titled dialogTitle. An empty textToShare is replaced by a
     * default invitation that names the app and ends with SHARE_LINK followed by this app's
     * package name. A null textToShare throws in equals; the outer catch swallows that, so nothing
     * is shared.
     */
    public static void shareText(Activity act, String textToShare, String intentSubject, String dialogTitle, String subject) {
        try {
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra(android.content.Intent.EXTRA_SUBJECT, intentSubject);
            if (textToShare.equals("")) {
                i.putExtra(android.content.Intent.EXTRA_TEXT, String.format("I'm using *%1$s!* app. Install Now And Earn USDT Free.", act.getString(R.string.app_name))
                        + "\n\n " + Constants.SHARE_LINK + act.getPackageName());
            } else {
                i.putExtra(android.content.Intent.EXTRA_TEXT, textToShare);
            }
            // This inner catch turns a missing share target into a toast. Any other failure
            // reaches the outer catch and is only printed.
            try {
                act.startActivity(Intent.createChooser(i, dialogTitle));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(act, "No application found to perform this action.", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //share "Refer"
    public static void shareReferralText(Activity context, String textToShare, String intentSubject, String dialogTitle, String subject) {
        // Same flow as shareText, but the default text embeds the stored referral code wrapped in
        // asterisks. If the stored refer-user response is missing, the resulting exception is
        // caught and nothing is shared.
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra(Intent.EXTRA_SUBJECT, intentSubject);

            if (textToShare.equals(""))
                i.putExtra(Intent.EXTRA_TEXT, String.format("Download the  USDT Mining app to mine USDT coin for your good future.\n\nUse my referral code : *" + SharedPreferencesManager.getInstance().getReferUserApi().getReferralCode()+"*" +
                        "\n\nCheck below link to download the app from Google Play\n\n " + Constants.SHARE_LINK + context.getPackageName()));
            else
                i.putExtra(Intent.EXTRA_TEXT, textToShare);

            try {
                context.startActivity(Intent.createChooser(i, dialogTitle));
            } catch (ActivityNotFoundException exception) {
                Toast.makeText(context, "No application found to perform this action.", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Addresses the message to contactEmail alone, with the message/rfc822 type, pinned to the
     * mail package named in Constants. The body gets attachFooter appended. When resolveActivity
     * finds no handler, for example because that package is absent, the user sees a toast instead
     * of a crash.
     */
    public static void openFeedMailer(Activity activity, String contactEmail, String subject, String body
            , String username, String userEmail) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType(Constants.GMAIL_MESSAGE_TYPE);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{contactEmail});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.setPackage(Constants.GMAIL_GOOGLE_PACKAGE_NAME);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body + attachFooter(activity, username, userEmail));
        if (emailIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(emailIntent);
        } else {
            Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Builds the diagnostic tail: app name, package, version as versionName.versionCode from
     * DeviceUtils, the network country ISO upper-cased in brackets, and the caller's name and
     * email. With no TelephonyManager the country becomes "[   ]". A package lookup failure inside
     * DeviceUtils propagates as a RuntimeException.
     */
    public static String attachFooter(Context context, String userName, String userEmail) {
        final DeviceUtils deviceUtils = new DeviceUtils(context);
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

        String country = "[ " + (telephonyManager != null ?
                telephonyManager.getNetworkCountryIso().toUpperCase() : " ") + " ]";

        return "\n\nApp Name: " + context.getString(R.string.app_name) + "\n" + "App Package Name: " + deviceUtils.getApplicationPackageName() + "\nApp Version: " + deviceUtils.getDevicesApplicationVersion() +
                "\nCountry: " + country +                "\nName : " + userName +                "\nEmail : " + userEmail;
    }

    /**
     * Null is invalid. An Activity counts only while it is neither destroyed nor finishing. Any
     * other Context, such as an application context, is always accepted.
     */
    public static boolean isValidContext(Context context) {
        boolean isValid = false;
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            isValid = !activity.isDestroyed() && !activity.isFinishing();
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Returns true only when the mobile or Wi-Fi NetworkInfo reports CONNECTED. Other transports,
     * a missing manager or any exception all lead to false.
     */
    public static boolean isInternetConnected(Context mContext) {
        try {
            ConnectivityManager connectivity =
                    (ConnectivityManager) mContext
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                    (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {

                //we are connected to a network
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Opens the web URL from the stored app settings in a custom tab with a fixed toolbar colour.
     * If the browser package named here is installed, the tab is pinned to it; otherwise the
     * system picks a handler. Missing settings or a failed launch are caught and only printed.
     */
    public static void openChromeCustomTabUrl(Activity fragmentActivity) {
        try {
            if (appInstalledOrNot("com.android.chrome", fragmentActivity)) {

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#102733"));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(fragmentActivity, Uri.parse(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().getWebUrl()));
            } else {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                builder.setToolbarColor(Color.parseColor("#102733"));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                customTabsIntent.launchUrl(fragmentActivity, Uri.parse(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().getWebUrl()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A package counts as installed exactly when getPackageInfo returns without
     * NameNotFoundException.
     */
    private static boolean appInstalledOrNot(String uri, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    /**
     * Schedules a one-shot RTC_WAKEUP broadcast to Receiver at alarmTime, a wall-clock time in
     * epoch milliseconds, carrying msg and time as extras. requestCode identifies the
     * PendingIntent. Calling again with the same code replaces the earlier alarm, while a
     * different code adds a separate one.
     */
    public static void setReminder(Context context, long alarmTime, int requestCode, String msg) {
        try {
            Log.e("Reminder", "Daily Reminder");
            Intent alarmIntent = new Intent(context, Receiver.class);
            alarmIntent.putExtra("msg", msg);
            alarmIntent.putExtra("time", alarmTime);
            PendingIntent pendingIntent;
            // Android 12 and later require an explicit mutability flag when creating a
            // PendingIntent. FLAG_UPDATE_CURRENT puts this call's extras into an existing one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(context, requestCode, alarmIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getBroadcast(context, requestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // From API 23, setAndAllowWhileIdle lets the alarm fire while the device is idle in
            // Doze. Older versions use plain set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Hide Keyboard
    public static void hideKeyBoard(Activity mActivity) {
        Log.i("ControlsProviderService", "hideKeyBoard: new ");
        // Skips the work for a null, destroyed or finishing activity, where a window lookup would
        // be pointless.
        if (isValidContext(mActivity)) {
            InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                View currentFocusedView = mActivity.getCurrentFocus();
                // Falls back to a fresh View when nothing has focus, so the token lookup below
                // never dereferences null.
                if (currentFocusedView == null) {
                    currentFocusedView = new View(mActivity);
                }
                inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
            } else {
                Log.i("ControlsProviderService", "hideKeyBoard: new else");
            }
        } else {
            Log.i("ControlsProviderService", "hideKeyBoard: new ACTIVITY NULL");
        }
    }

    /**
     * Throws nothing despite the name. It formats the six values into a labelled multi-line
     * message, logs it at info level and returns it; tag Home, for example, yields a first line
     * "Title : Home".
     */
    public static String throwFatalWithParams(String tag, String title
            , String error_message
            , int error_code, String app_name, String message) {
        String exception_message = "Title : " + tag +
                "\nFunction : " + title +
                "\nError : " + error_message +
                "\nError_code : " + error_code +
                "\nApp_name : " + app_name +
                "\nMessage : " + message;
        Log.i("ControlsProviderService", "throwFatalExceptionWithParams: exception_message :- " + exception_message);
        return exception_message;
    }

    /**
     * Overload with an extra leading fragmentTag. The labels shift: fragmentTag becomes Title, tag
     * becomes Function and title becomes Callback.
     */
    public static String throwFatalWithParams(String fragmentTag, String tag, String title
            , String error_message
            , int error_code, String app_name, String message) {
        String exception_message = "Title : " + fragmentTag +
                "\nFunction : " + tag +
                "\nCallback : " + title +
                "\nError : " + error_message +
                "\nError_code : " + error_code +
                "\nApp_name : " + app_name +
                "\nMessage : " + message;
        Log.i("ControlsProviderService", "throwFatalExceptionWithParams: exception_message :- " + exception_message);
        return exception_message;
    }

    /**
     * Normalizes url with validateUrl, then hands it to any ACTION_VIEW handler, or shows a toast
     * when there is none. A null url throws inside validateUrl before any intent is built.
     */
    public static void openBrowser(Activity activity, String url) {
        String validatedUrl = validateUrl(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(validatedUrl));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
        }
    }

    public static String validateUrl(String url) {
        if (url.startsWith("https://") || url.startsWith("http://")) {
            return url;
        } else {
            return "http://" + url;
        }
    }

}
