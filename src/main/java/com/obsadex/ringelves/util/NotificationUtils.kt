/*
 * Builds notifications that make no sound, vibration or light, open the given PendingIntent when
 * tapped and dismiss on tap. On Android 8.0 and later, one channel whose id is the package name is
 * created the first time a notification is built. Each instance then reuses that channel.
 */
package com.obsadex.ringelves.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.obsadex.ringelves.R

class NotificationUtils(val context: Context) : ContextWrapper(context) {
    /**
     * Caching the channel lets createChannel register it only once per instance.
     */
    private var notificationChannel: NotificationChannel? = null
    val notificationManager: NotificationManager = getSystemService(
        NOTIFICATION_SERVICE
    ) as NotificationManager

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createChannel() {
        if(notificationChannel!=null){
            return
        }
        val name: CharSequence = context.getString(R.string.b)
        notificationChannel = NotificationChannel(
            context.packageName,
            name,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationChannel!!.enableLights(false) //关闭闪光灯
        notificationChannel!!.enableVibration(false) //关闭震动
        notificationChannel!!.setSound(null, null) //不设置通知音
        // Private visibility hides the content on a secure lock screen.
        notificationChannel!!.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationManager.createNotificationChannel(notificationChannel!!) //创建一个通道
    }

    fun buildNotification(
        title: String,
        content: String,
        intent: PendingIntent
    ): Notification {
        val builder: NotificationCompat.Builder
        //判断版本是否为android 8.0 如果是需要通道id channelId
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
            builder = NotificationCompat.Builder(
                context,
                context.packageName
            )
        } else {
            // Versions before 8.0 have no channels, so the builder without a channel id is used.
            builder = NotificationCompat.Builder(context)
        }
        // A null sound and an empty vibration pattern also keep notifications silent before 8.0,
        // where channel settings do not apply.
        return builder
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(intent)
            .setSmallIcon(R.drawable.I2)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setSound(null)
            .setVibrate(longArrayOf()).build()
    }
}
