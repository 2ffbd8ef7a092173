/*
 * Posts a high-priority notification when a broadcast arrives, using the intent's "msg" extra as
 * the body and opening MainActivity when tapped. onReceive passes the message to
 * setReminderNotification. That method creates the channel on Android 8 and later, builds the
 * notification, attaches a PendingIntent made through a TaskStackBuilder, and posts it. Any
 * exception during building or posting is printed and reported to Firebase Crashlytics rather than
 * escaping the receiver.
 */
package com.cloud.remotely.miner.usdt.tether.Reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.cloud.remotely.miner.usdt.tether.Activity.MainActivity;
import com.cloud.remotely.miner.usdt.tether.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;

public class Receiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra("msg");
        // The "time" extra is read with 0 as the value when it is absent.
        long time = intent.getLongExtra("time", 0);
        setReminderNotification(context, msg);
    }

    private void setReminderNotification(Context mContext, String message) {
        try {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // On Android 8 and later the notification is delivered through this channel id, so the
            // channel created below must use the same id.
            String NOTIFICATION_CHANNEL_ID = "com.android.billingclient_reminder";
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // Casting the current milliseconds to int keeps only the low 32 bits, so the id can be
            // negative; because it changes between calls, successive reminders post as separate
            // notifications instead of replacing one another.
            int m = (int) System.currentTimeMillis();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Reminder", importance);
                // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                Objects.requireNonNull(notificationManager).createNotificationChannel(notificationChannel);
            }
            Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID);
            // The second setSound call replaces the first, so DEFAULT_NOTIFICATION_URI is the
            // sound kept; the vibrate pattern means wait 1000 ms, then vibrate 1000 ms. On Android
            // 8 and later the channel's settings decide sound and vibration.
            notificationBuilder.setTicker(message)
                    .setContentTitle("Your USDT Mining Session Ended 🤑")
                    .setContentText(message)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(icon)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setVibrate(new long[]{1000, 1000})
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true);
            // The helper also sets the accent colour on the builder before returning the icon.
            int smallIcon = getReminderNotificationIcon(mContext, notificationBuilder);
            notificationBuilder.setSmallIcon(smallIcon);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
            stackBuilder.addNextIntent(intent);
            PendingIntent resultPendingIntent;
            // From Android 12 a PendingIntent must declare its mutability, so FLAG_MUTABLE is
            // passed there. Request code 0 means every reminder reuses the same PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                resultPendingIntent =
                        stackBuilder.getPendingIntent(
                                0,
                                PendingIntent.FLAG_MUTABLE);
            } else {
                resultPendingIntent =
                        stackBuilder.getPendingIntent(
                                0,
                                PendingIntent.FLAG_UPDATE_CURRENT
                        );
            }
            notificationBuilder.setContentIntent(resultPendingIntent);

            // requireNonNull throws NullPointerException when no NotificationManager is available,
            // and the catch below records it.
            Objects.requireNonNull(notificationManager).notify(m, notificationBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sets the builder's accent colour as a side effect and returns the launcher icon, which the
     * caller applies as the small icon again.
     */
    private int getReminderNotificationIcon(Context context, NotificationCompat.Builder notificationBuilder) {
        // Transparent color
        int colorWhite = context.getResources().getColor(R.color.transparent_color);
        notificationBuilder.setColor(colorWhite);
        return R.mipmap.ic_launcher;
    }
}
