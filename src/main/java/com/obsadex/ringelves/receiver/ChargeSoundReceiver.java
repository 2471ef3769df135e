/*
 * Plays a user-chosen sound file when a charger is connected. onReceive logs each broadcast's
 * action and passes only ACTION_POWER_CONNECTED to playChargeSound. That method stops early unless
 * UserStore reports the feature on, MMKV holds a non-empty CHARGE_SOURCE_PATH, and the file at
 * that path exists.
 */
package com.obsadex.ringelves.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.jallenia.base.util.LogUtil;
import com.jallenia.base.util.MMKVUtil;

import java.io.File;

import unnamed.UserStore;

public final class ChargeSoundReceiver extends BroadcastReceiver {
    private final void playChargeSound(Context context) {
        if (!UserStore.INSTANCE.isChargeSourceEnabled()) {
            return;
        }
        String path = MMKVUtil.INSTANCE.get("CHARGE_SOURCE_PATH", "");
        if (path.length() == 0) {
            return;
        }
        File file = new File(path);
        LogUtil.INSTANCE.d("dev", "file：" + file.exists());
        if (file.exists()) {
            Uri uri = Uri.parse(file.getAbsolutePath());
            if (uri != null) {
                Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
                // getRingtone returns null when it cannot build a Ringtone for the URI, so
                // playback is then skipped without an error.
                if (ringtone != null) {
                    ringtone.setStreamType(1);
                    ringtone.play();
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Logging happens before the null check, so a null intent shows up in the log as null.
        LogUtil.INSTANCE.d("dev", "系统广播：" + (intent != null ? intent.getAction() : null));
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                // The hash check narrows the action and equals then confirms it, because different
                // strings can share a hash code; a null action never reaches this point.
                int hashCode = action.hashCode();
                if (hashCode == 1019184907) {
                    if (action.equals("android.intent.action.ACTION_POWER_CONNECTED")) {
                        playChargeSound(context);
                    }
                } else if (hashCode == -54942926) {
                    action.equals("android.os.action.DISCHARGING");
                } else if (hashCode == 948344062) {
                    action.equals("android.os.action.CHARGING");
                }
            }
        }
    }
}
