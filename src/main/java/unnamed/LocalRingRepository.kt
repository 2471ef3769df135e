/*
 * Reads audio rows from the MediaStore on Dispatchers.IO into Song objects, then maps them into
 * the two row types the ring screens use. Every public function runs the query again and nothing
 * is cached, so each call reflects the current store. The four typealiases make the other names
 * refer to this single object.
 */
package unnamed

import android.content.Context
import android.provider.MediaStore
import com.obsadex.ringelves.repository.bean.RingGetRingInfoDataBean
import com.obsadex.ringelves.repository.bean.Song
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The audio files on the device (MediaStore), newest first. One query; the other names the screens
 * use (RingtoneStore.queryLocal, LocalRingtoneSource.load, RingToneUtils.queryLocalRings) read it
 * in the shape their lists hold.
 */
object LocalRingRepository {

    suspend fun queryRings(context: Context): List<Song> = withContext(Dispatchers.IO) {
        val songs = mutableListOf<Song>()
        // The column order here fixes the cursor indices 0 to 4 read below; reordering one without
        // the other mixes up the fields.
        val projection = arrayOf(
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATA
        )
        // With no selection, every audio file is returned. A null cursor leaves the list empty,
        // and use closes the cursor when reading ends.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Audio.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Null text columns become "", so a Song never holds null strings.
                songs += Song(
                    song = cursor.getString(0).orEmpty(),
                    singer = cursor.getString(1).orEmpty(),
                    size = cursor.getLong(2),
                    duration = cursor.getInt(3),
                    path = cursor.getString(4).orEmpty()
                )
            }
        }
        songs
    }

    /**
     * load and scanLocalMusic run the same query under other names.
     */
    suspend fun load(context: Context): List<Song> = queryRings(context)

    suspend fun scanLocalMusic(context: Context): List<Song> = queryRings(context)

    /** The local rings as list rows of the ring sheets: the file path is both id and url. */
    suspend fun queryLocal(context: Context): List<RingtoneBean> = queryRings(context).map {
        // Duration is in milliseconds, and integer division drops the remainder: 185400 ms gives
        // "185". The path fills both the id and the url.
        RingtoneBean(it.path, it.path, "", it.song, it.singer, (it.duration / 1000).toString(), "", "", false, it)
    }

    /** The local rings as ring-info rows (ranking screens). */
    suspend fun queryLocalRings(context: Context): List<RingGetRingInfoDataBean> = queryRings(context).map {
        // Only these named fields are filled; the rest keep the bean's defaults.
        RingGetRingInfoDataBean(audiourl = it.path, duration = (it.duration / 1000).toString(), id = it.path,
            singer = it.singer, title = it.song)
    }
}

/**
 * All four aliases are the same object, so RingtoneStore.queryLocal and
 * RingToneUtils.queryLocalRings run the code above.
 */
typealias RingtoneStore = LocalRingRepository

typealias LocalMusicHelper = LocalRingRepository

typealias LocalRingtoneSource = LocalRingRepository

typealias RingToneUtils = LocalRingRepository
