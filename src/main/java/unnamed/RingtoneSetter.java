/*
 * Registers an audio file in MediaStore and makes it the system default ringtone, notification or
 * alarm sound. setRingtone fills one ContentValues row: a title chosen by AppVariant flags, a MIME
 * type from getMimeType on API 30+ or a fixed WAV type below that, and role flags by type. It then
 * inserts the row through RingHelper.insertRing into the audio content URI for the file's path.
 * For types 1 to 3 it points the matching RingtoneManager default at the new row's URI.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.obsadex.ringelves.R;
import com.jallenia.base.util.LogUtil;
import com.jallenia.base.util.Utils;

import java.io.File;

public final class RingtoneSetter {
    public static final RingtoneSetter INSTANCE = new RingtoneSetter();

    private RingtoneSetter() {
    }

    /**
     * Takes the extension MimeTypeMap parses out of url and maps it to a type, so "/x/a.mp3" gives
     * "mp3" and then "audio/mpeg"; returns null when no type is known.
     */
    public final String getMimeType(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    public final void setRingtone(File ringtoneFile, int type, String name) {
        Uri newUri;
        Intrinsics.checkNotNullParameter(ringtoneFile, "ringtoneFile");
        Intrinsics.checkNotNullParameter(name, "name");
        LogUtil.INSTANCE.d("rtlog", "type:" + type);
        LogUtil.INSTANCE.d("rtlog", "ringtoneFile:name:" + ringtoneFile.getName());
        LogUtil.INSTANCE.d("rtlog", "ringtoneFile:absolutePath:" + ringtoneFile.getAbsolutePath());
        ContentValues content = new ContentValues();
        String appTitle = Utils.Companion.getApp().getString(R.string.b);
        Intrinsics.checkNotNullExpressionValue(appTitle, "getString(...)");
        // Title precedence: either file-title variant uses the file name, otherwise the
        // custom-title variant uses name, otherwise the app string plus " - 铃声".
        content.put(MediaStore.MediaColumns.TITLE, AppVariant.isFileTitleVariant() || AppVariant.isSecondFileTitleVariant() ? ringtoneFile.getName() : AppVariant.isCustomTitleVariant() ? name : appTitle + " - 铃声");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String absolutePath = ringtoneFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            // On API 30+ the type comes from the path's extension and can be null for an
            // unrecognised one.
            content.put("mime_type", getMimeType(absolutePath));
        } else {
            content.put("mime_type", "audio/x-wav");
        }
        LogUtil.INSTANCE.d("rtlog", "type:" + type);
        // Type 1 is ringtone, 2 notification, 3 alarm; any other value inserts the row without
        // role flags and sets no default. The folder (Android 10+) goes by the type.
        String folder = type == 2 ? Environment.DIRECTORY_NOTIFICATIONS : type == 3 ? Environment.DIRECTORY_ALARMS : Environment.DIRECTORY_RINGTONES;
        // Each case sets all four flags explicitly so the row carries exactly one role, with
        // ringtones also marked as music.
        switch (type) {
            case 1:
                content.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                content.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                content.put(MediaStore.Audio.Media.IS_ALARM, false);
                content.put(MediaStore.Audio.Media.IS_MUSIC, true);
                break;
            case 2:
                content.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                content.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                content.put(MediaStore.Audio.Media.IS_ALARM, false);
                content.put(MediaStore.Audio.Media.IS_MUSIC, false);
                break;
            case 3:
                LogUtil.INSTANCE.d("rtlog", "设置闹钟1");
                content.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                content.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                content.put(MediaStore.Audio.Media.IS_ALARM, true);
                content.put(MediaStore.Audio.Media.IS_MUSIC, false);
                break;
        }
        // Resolves to the external or internal audio table according to where the file's path
        // lies.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
        // A null URI skips both the insert and the default change, so the call then does nothing
        // beyond logging.
        if (uri != null) {
            LogUtil.INSTANCE.d("rtlog", "uri:" + uri);
            newUri = RingHelper.insertRing(Utils.Companion.getApp().getContentResolver(), uri, ringtoneFile, content, folder);
            LogUtil.INSTANCE.d("rtlog", "newUri:" + newUri);
            // Writing these defaults changes system settings, which from Android 6 needs the
            // WRITE_SETTINGS grant.
            switch (type) {
                case 1:
                    RingtoneManager.setActualDefaultRingtoneUri(Utils.Companion.getApp(), RingtoneManager.TYPE_RINGTONE, newUri);
                    break;
                case 2:
                    RingtoneManager.setActualDefaultRingtoneUri(Utils.Companion.getApp(), RingtoneManager.TYPE_NOTIFICATION, newUri);
                    break;
                case 3:
                    RingtoneManager.setActualDefaultRingtoneUri(Utils.Companion.getApp(), RingtoneManager.TYPE_ALARM, newUri);
                    break;
            }
        }
    }
}
