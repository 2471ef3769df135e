/*
 * Shows a full-screen looping video with the caller's number over other apps while a call rings.
 * onCreate makes the service foreground, registers the phone-state receiver and subscribes to
 * EventBus; each IncomingPhoneEvent then goes, on the main thread, to showCallShow or
 * hideCallShow. callShowView is the only shared state and tells whether the window is attached, so
 * repeated events of either kind do nothing extra.
 */
package com.obsadex.ringelves.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.VideoView
import com.google.gson.Gson
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.obsadex.ringelves.R
import com.obsadex.ringelves.event.IncomingPhoneEvent
import com.obsadex.ringelves.receiver.IncomingPhoneReceiver
import com.obsadex.ringelves.repository.bean.CallShowBean
import com.obsadex.ringelves.util.NotificationUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * Foreground service for call detection: registers IncomingPhoneReceiver and, while a call rings,
 * shows the call-show video the user set (MMKV "call_show") over other apps; any other call state
 * takes it away.
 */
class IncomingPhoneService : Service() {

    private val phoneReceiver = IncomingPhoneReceiver()
    /**
     * Non-null exactly while the overlay is in the window manager; it is set only after addView
     * returns.
     */
    private var callShowView: View? = null

    override fun onCreate() {
        super.onCreate()
        // Falls back to an empty Intent when the package has no launcher activity.
        val launch = packageManager.getLaunchIntentForPackage(packageName) ?: Intent()
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE)
        startForeground(
            NOTIFICATION_ID,
            NotificationUtils(this).buildNotification(getString(R.string.b), "来电秀服务运行中", pendingIntent)
        )
        registerReceiver(phoneReceiver, IntentFilter("android.intent.action.PHONE_STATE"))
        EventBus.getDefault().register(this)
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIncomingPhoneEvent(event: IncomingPhoneEvent) {
        // Every state other than ringing, such as answered or idle, removes the overlay.
        if (event.isRingingState) {
            showCallShow(event.phoneNumber)
        } else {
            hideCallShow()
        }
    }

    private fun showCallShow(phoneNumber: String) {
        if (callShowView != null) return
        // Nothing is shown when no call show is saved, when the JSON does not parse (runCatching
        // gives null) or when the video file is gone.
        val json = MMKVUtil.get("call_show", "")
        if (json.isEmpty()) return
        val callShow = runCatching { Gson().fromJson(json, CallShowBean::class.java) }.getOrNull() ?: return
        val file = File(callShow.absolutePath)
        if (!file.exists()) return
        // Before API 23 the overlay permission is granted at install, so only later versions need
        // the runtime check.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            LogUtil.d("callshow", "no overlay permission")
            return
        }
        val root = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        val video = VideoView(this)
        video.setVideoPath(file.absolutePath)
        // Looping and muting are set on the MediaPlayer, which exists only once the VideoView is
        // prepared.
        video.setOnPreparedListener { player ->
            player.isLooping = true
            if (callShow.isMute) player.setVolume(0f, 0f)
        }
        root.addView(video, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        val number = TextView(this).apply {
            text = phoneNumber
            setTextColor(Color.WHITE)
            textSize = 28f
        }
        // topMargin is in pixels, not dp.
        root.addView(number, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.TOP).apply { topMargin = 200 })
        // API 26 and later reject TYPE_PHONE for apps; TYPE_APPLICATION_OVERLAY replaces it.
        val type = if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        // FLAG_NOT_FOCUSABLE keeps key input with the window below, and FLAG_SHOW_WHEN_LOCKED lets
        // the overlay appear over the lock screen.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
            PixelFormat.TRANSLUCENT
        )
        (getSystemService(WINDOW_SERVICE) as WindowManager).addView(root, params)
        video.start()
        callShowView = root
    }

    private fun hideCallShow() {
        // Clearing the field first makes a second call return at once; child 0 below is the
        // VideoView because showCallShow added it first.
        val view = callShowView ?: return
        callShowView = null
        (view as? ViewGroup)?.let { (it.getChildAt(0) as? VideoView)?.stopPlayback() }
        (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(view)
    }

    override fun onDestroy() {
        // Removing the overlay here keeps the window from outliving the service.
        hideCallShow()
        EventBus.getDefault().unregister(this)
        unregisterReceiver(phoneReceiver)
        super.onDestroy()
    }

    companion object {
        private const val NOTIFICATION_ID = 1001
    }
}
