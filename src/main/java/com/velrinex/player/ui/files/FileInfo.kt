/*
 * Holds a file's name, path, time and selection flag, and writes them to a Parcel and reads them
 * back so the data can be passed between Android components.
 */
package com.velrinex.player.ui.files

import android.os.Parcel
import android.os.Parcelable

data class FileInfo(var name: String, var path: String, var time: String, var selected: Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(time)
        // A Parcel has no boolean here, so the flag is stored as 1 or 0; createFromParcel turns
        // any non-zero value back into true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FileInfo> {
            override fun createFromParcel(parcel: Parcel): FileInfo {
                // The four reads must stay in the order writeToParcel writes, because a Parcel is
                // read in sequence.
                return FileInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FileInfo?> {
                return arrayOfNulls(size)
            }
        }
    }


}
