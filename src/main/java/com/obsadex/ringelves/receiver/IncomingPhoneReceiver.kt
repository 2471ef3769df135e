/*
 * Turns phone-state broadcasts into IncomingPhoneEvent posts on the default EventBus: true with
 * the caller's number while ringing, false when idle or off-hook. onReceive reads the current call
 * state. When the phone is ringing and the broadcast carries the number, it posts at once.
 * Otherwise it registers a lazily built PhoneStateListener, which posts from its first callback
 * and then unregisters itself through the stored telephonyManager.
 */
package com.obsadex.ringelves.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils

import com.obsadex.ringelves.event.IncomingPhoneEvent
import com.jallenia.base.util.LogUtil

import org.greenrobot.eventbus.EventBus

class IncomingPhoneReceiver : BroadcastReceiver() {

    private var phoneStateListener: PhoneStateListener? = null
    private var telephonyManager: TelephonyManager? = null
    /**
     * Counts the listener registrations this receiver instance has made; no more are made once the
     * count reaches maxListenAttempts.
     */
    private var listenAttempts = 0
    private val maxListenAttempts = 5

    private fun getPhoneStateListener(): PhoneStateListener {
        if (phoneStateListener == null) {
            phoneStateListener = object : PhoneStateListener() {
                override fun onCallStateChanged(state: Int, phoneNumber: String) {
                    super.onCallStateChanged(state, phoneNumber)
                    handleCallState(state, phoneNumber)
                    // Unregistering after one callback means each registration yields at most one
                    // event; this relies on onReceive having set the telephonyManager field before
                    // it called listen.
                    telephonyManager?.listen(this, PhoneStateListener.LISTEN_NONE)
                }
            }
        }
        return phoneStateListener!!
    }

    private fun handleCallState(state: Int, phoneNumber: String) {
        // Call states other than these three post nothing.
        when (state) {
            TelephonyManager.CALL_STATE_IDLE -> {
                LogUtil.d("PhoneReceiver", "当前状态：挂断")
                EventBus.getDefault().post(IncomingPhoneEvent(false))
            }

            TelephonyManager.CALL_STATE_OFFHOOK -> {
                LogUtil.d("PhoneReceiver", "当前状态：通话中")
                EventBus.getDefault().post(IncomingPhoneEvent(false))
            }

            TelephonyManager.CALL_STATE_RINGING -> {
                LogUtil.d("PhoneReceiver", "当前状态：响铃中")
                EventBus.getDefault().post(IncomingPhoneEvent(true, phoneNumber))
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (!TextUtils.isEmpty(intent.action) && intent.action != "android.intent.action.NEW_OUTGOING_CALL") {
            val telephony =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (telephony.callState == TelephonyManager.CALL_STATE_RINGING) {
                val incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                if (!TextUtils.isEmpty(incomingNumber)) {
                    handleCallState(TelephonyManager.CALL_STATE_RINGING, incomingNumber!!)

                } else {
                    //允许尝试次数大于0
                    if (maxListenAttempts > listenAttempts) {
                        telephonyManager = telephony
                        telephony.listen(
                            getPhoneStateListener(),
                            PhoneStateListener.LISTEN_CALL_STATE
                        )
                        // With a limit of five, a sixth ringing broadcast without a number on the
                        // same instance registers nothing and posts no event.
                        listenAttempts++
                    }
                }
            } else {
                // Non-ringing states carry no number, so an empty string is passed.
                handleCallState(telephony.callState, "")
            }
        }
    }
}
