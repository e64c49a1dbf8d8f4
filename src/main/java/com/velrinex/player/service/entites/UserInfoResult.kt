/*
 * Models the user-info reply and lets its UserInfo part be passed as a Parcelable. writeToParcel
 * writes the four fields, and CREATOR reads them back in the same order to rebuild the data class.
 */
package com.velrinex.player.service.entites

import android.os.Parcel
import android.os.Parcelable

data class UserInfoResult(val data: Data) {
    data class Data(val user_info: UserInfo)

    /**
     * Stored under "user_info"; is_vip is 1 for a VIP.
     */
    data class UserInfo(
        val nickname: String,
        val avatar: String,
        val introduction: String,
        val is_vip: Int
    ) : Parcelable {

        /**
         * Write order must match the read order in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(nickname)
            parcel.writeString(avatar)
            parcel.writeString(introduction)
            parcel.writeInt(is_vip)
        }

        /**
         * 0 declares that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UserInfo> {
                override fun createFromParcel(parcel: Parcel): UserInfo {
                    // Each !! throws NullPointerException if a string was written as null. Every
                    // string field here is declared non-null, so that should not occur.
                    return UserInfo(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<UserInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
