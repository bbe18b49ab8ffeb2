/*
 * Builds this app's notifications on one low-importance channel: a foreground notification with
 * open and stop buttons, and a plain status message. On API 26 and later, createChannels must run
 * before either notification is posted, because both name that channel id.
 * getForegroundNotification only builds and returns the Notification and leaves posting to its
 * caller. showNotification posts at once under a fixed id.
 */
package com.smart.watch.app.developer.bt.notifier.message_service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.utils.Constants

/**
 * The whole object is limited to API 26 and later, even though createChannels repeats the version
 * check inside.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationHelper {
    private const val NOTIFICATION_CHANNEL_DEFAULT = "default"
    /**
     * Because the id is fixed, each showNotification call replaces the previous message instead of
     * adding another.
     */
    private const val NOTIFICATION_ID = 99

    fun createChannels(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // create android channel
            val mNotificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager

            // notification channels exist only on API 26+
            val mChannelDefault = getDefaultNotificationChannel()
            // Registering an existing channel id again keeps whatever importance the user has
            // since chosen.
            mNotificationManager.createNotificationChannel(mChannelDefault)
        }
    }

    /**
     * API 23 is required for the PendingIntent.FLAG_IMMUTABLE used below.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun getForegroundNotification(context: Context): Notification {
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val intentStopService = Intent(context, MainService::class.java)
        // The stop button sends this action to MainService as a start command; the service decides
        // how to react.
        intentStopService.action = Constants.STOP_BLUE_SERVICE

        // The request code comes from the clock truncated to Int, so it varies between calls and
        // each build gets its own PendingIntent instead of matching an earlier one.
        val stopServicePendingIntent = PendingIntent.getService(
            context,
            System.currentTimeMillis().toInt(),
            intentStopService,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // If creating or attaching the custom layout throws, the catch returns a plain
        // title-and-text notification, which has no stop button.
        return try {
            val remoteViews = RemoteViews(context.packageName, R.layout.main_notification)
            remoteViews.setOnClickPendingIntent(R.id.buttonStart, pendingIntent)
            remoteViews.setOnClickPendingIntent(R.id.buttonFinish, stopServicePendingIntent)
            NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_DEFAULT)
                .setSmallIcon(R.mipmap.ic_launcher_sq)
                .setContentIntent(pendingIntent)
                .setCustomContentView(remoteViews)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentTitle("")
                .setAutoCancel(true)
                .build()
        } catch (e: Exception) {

            NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_DEFAULT)
                .setSmallIcon(R.mipmap.ic_launcher_sq)
                .setSound(null)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.service_launched))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(pendingIntent)
                .build()
        }
    }


    /**
     * Posts message on the default channel. A null message leaves only the app name as the title.
     */
    fun showNotification(context: Context, message: String?) {
        val notificationManager = NotificationManagerCompat.from(context)
        val title = context.getString(R.string.app_name)
        notificationManager.notify(
            NOTIFICATION_ID,
            NotificationCompat.Builder(
                context,
                NOTIFICATION_CHANNEL_DEFAULT
            )
                .setSmallIcon(R.mipmap.ic_launcher_sq)
                .setContentTitle(title)
                .setContentText(message)
                .setSound(null)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setAutoCancel(true)
                .build()
        )
    }

    private fun getDefaultNotificationChannel(): NotificationChannel {
        // Low importance makes notifications on this channel silent, and setShowBadge(false) turns
        // off launcher badges.
        val mChannel = NotificationChannel(
            NOTIFICATION_CHANNEL_DEFAULT,
            "Default notifications",
            NotificationManager.IMPORTANCE_LOW
        )
        mChannel.description = "Default notifications"
        mChannel.setShowBadge(false)
        return mChannel
    }
}
