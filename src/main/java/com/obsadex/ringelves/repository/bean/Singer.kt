/*
 * Holds one singer's name, image, counts and timestamps, and lets it pass through an Android
 * Parcel by writing its nine fields in a fixed order and reading them back in that same order.
 */
package com.obsadex.ringelves.repository.bean

import android.os.Parcel
import android.os.Parcelable

data class Singer(
    val create_time: String,
    val id: Int,
    val img: String,
    val listen_count: Int,
    val name: String,
    val rings_count: Int,
    val update_time: String,
    val collect_count: Int,
    val all_count: Int
):Parcelable{
    override fun describeContents(): Int {
        return  0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(create_time)
        out.writeInt(id)
        out.writeString(img)
        out.writeInt(listen_count)
        out.writeString(name)
        out.writeInt(rings_count)
        out.writeString(update_time)
        out.writeInt(collect_count)
        out.writeInt(all_count)
    }


    /**
     * Naming the companion CREATOR is what lets Android rebuild a Singer from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Singer> {
        override fun createFromParcel(parcel: Parcel): Singer {
            // Reads must match writeToParcel field for field; each string is forced non-null, so a
            // missing one throws.
            return Singer(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Singer?> {
            return arrayOfNulls(size)
        }
    }


}
