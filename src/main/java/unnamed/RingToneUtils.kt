package unnamed

import android.content.Context
import android.provider.MediaStore
import com.obsadex.ringelves.repository.bean.RingGetRingInfoDataBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The ringtones stored on the device (the media store's ringtone audio), as ring beans.
 */
object RingToneUtils {

    suspend fun queryLocalRings(context: Context): List<RingGetRingInfoDataBean> = withContext(Dispatchers.IO) {
        val rings = ArrayList<RingGetRingInfoDataBean>()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATA,
        )
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
            MediaStore.Audio.Media.IS_RINGTONE + " != 0", null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                rings += RingGetRingInfoDataBean(
                    id = cursor.getLong(0).toString(),
                    title = cursor.getString(1),
                    singer = cursor.getString(2),
                    duration = (cursor.getLong(3) / 1000).toString(),
                    audiourl = cursor.getString(4),
                )
            }
        }
        rings
    }
}
