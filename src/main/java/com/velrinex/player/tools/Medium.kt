/*
 * Wraps a list of Parcelables as one Parcelable so the whole list fits under a single key.
 * writeToParcel stores the count and then each element with its class. CREATOR reads that count
 * back and loads each element through Medium's class loader.
 */
package com.velrinex.player.tools

import android.os.Parcel
import android.os.Parcelable

data class Medium<T: Parcelable>(val data: List<T>): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(data.size)
        data.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Medium<*>> {
            override fun newArray(size: Int) = arrayOfNulls<Medium<*>>(size)

            // Entries read back as null are kept in the list as they are
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(dest: Parcel): Medium<*> {
                val data: MutableList<Parcelable?> = mutableListOf()
                var size = dest.readInt()
                while (size != 0) {
                    data += dest.readParcelable<Parcelable>(Medium::class.java.classLoader)
                    size--
                }
                return Medium(data as List<Parcelable>)
            }
        }
    }
}
