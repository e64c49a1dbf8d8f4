/*
 * Carries a broadcast and its episode list as a Parcelable. Only the outer class and Material are
 * parcelable. writeToParcel flattens Data's four scalar fields and then the Material list, and
 * CREATOR rebuilds Data in the same order. Because Material is parcelable on its own, the list can
 * be written with writeTypedList and read back with createTypedArrayList.
 */
package com.velrinex.player.service.entites

import android.os.Parcel
import android.os.Parcelable

/**
 * A broadcast and its episodes. Equal by value, so a stored copy matches the one shown.
 */
data class VideoListInfo(val data: Data) : Parcelable {

    data class Data(
        val id: Int,
        val name: String,
        val info: String,
        val pic: String,
        val materials: List<Material>
    )

    /**
     * Write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.id)
        parcel.writeString(data.name)
        parcel.writeString(data.info)
        parcel.writeString(data.pic)
        /**
         * writeTypedList records the list size and then each Material's own writeToParcel output.
         * createTypedArrayList reads these back through Material.CREATOR.
         */
        parcel.writeTypedList(data.materials)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoListInfo> {
            override fun createFromParcel(parcel: Parcel): VideoListInfo {
                return VideoListInfo(
                    Data(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.createTypedArrayList(Material.CREATOR)!!
                    )
                )
            }

            override fun newArray(size: Int): Array<VideoListInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One episode: its title and play url.
     */
    data class Material(val name: String, val url: String) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Material> {
                override fun createFromParcel(parcel: Parcel): Material {
                    // Reads name and then url, the order writeToParcel wrote them. Swapping either
                    // side would put the url into the title.
                    return Material(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Material?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
