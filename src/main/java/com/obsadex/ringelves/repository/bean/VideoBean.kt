/*
 * Holds one video item that Gson binds from keys such as nm and pvurl, and that can pass between
 * Android components as a Parcelable. writeToParcel and CREATOR must keep the same order for the
 * seven strings.
 */
package com.obsadex.ringelves.repository.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * listencount has no SerializedName, unlike the other fields, so it is bound under its own name.
 */
@Keep
data class VideoBean(
    @field:SerializedName("id") val id : String,
    @field:SerializedName("nm") val title : String,
    @field:SerializedName("pvurl") val coverImgUrl: String,
    @field:SerializedName("url") val videoUrl: String,
    var listencount : String?,
    @field:SerializedName("collect_count") var collectCount : String?,
    @field:SerializedName("is_collect") var isCollect : String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the seven fields as strings in constructor order. createFromParcel reads them back in
     * exactly this order, so reordering either side shifts every value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(coverImgUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(listencount)
        parcel.writeString(collectCount)
        parcel.writeString(isCollect)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoBean> = object : Parcelable.Creator<VideoBean> {
            override fun createFromParcel(parcel: Parcel): VideoBean {
                // The first four reads are asserted non-null, so a parcel holding null there
                // throws, while the three counter fields may stay null.
                return VideoBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VideoBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
