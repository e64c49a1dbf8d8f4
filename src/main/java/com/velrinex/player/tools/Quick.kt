/*
 * Injectable singleton over the default MMKV instance that offers typed encode and decode calls by
 * key. init must run before the first encode or decode, because the lazy instance is fetched only
 * then and MMKV needs initialising first. Lists are stored wrapped in a Medium and read back
 * through decodeList. The non-null decode variants assert their result with !!.
 */
package com.velrinex.player.tools

import android.content.Context
import android.os.Parcelable
import com.tencent.mmkv.MMKV
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Quick @Inject constructor() {
    private val mmkv by lazy {
        MMKV.defaultMMKV()
    }

    fun init(context: Context){
        MMKV.initialize(context)
    }


    fun encode(key: String, value: Boolean) { mmkv.encode(key, value) }

    fun encode(key: String, value: Long) { mmkv.encode(key, value) }

    fun encode(key: String, value: Int) { mmkv.encode(key, value) }

    fun encode(key: String, value: Float) { mmkv.encode(key, value) }

    fun encode(key: String, value: Double) { mmkv.encode(key, value) }

    fun encode(key: String, value: ByteArray) { mmkv.encode(key, value) }

    fun encode(key: String, value: String) { mmkv.encode(key, value) }

    fun encode(key: String, value: Parcelable) { mmkv.encode(key, value) }

    fun encode(key: String, value: MutableSet<String>) { mmkv.encode(key, value) }

    /**
     * Lists stored this way read back correctly only through decodeList, which expects the Medium
     * wrapper.
     */
    fun <T: Parcelable> encode(key: String, value: List<T>) { mmkv.encode(key, Medium(value)) }

    fun remove(key: String) { mmkv.removeValueForKey(key) }

    fun remove(vararg keys: String) { mmkv.removeValuesForKeys(keys) }

    fun decodeBoolean(key: String, default: Boolean) = mmkv.decodeBool(key, default)

    fun decodeInt(key: String, default: Int) = mmkv.decodeInt(key, default)

    fun decodeLong(key: String, default: Long) = mmkv.decodeLong(key, default)

    fun decodeFloat(key: String, default: Float) = mmkv.decodeFloat(key, default)

    fun decodeDouble(key: String, default: Double) = mmkv.decodeDouble(key, default)

    fun decodeByteArray(key: String, default: ByteArray) = mmkv.decodeBytes(key, default)!!

    /**
     * A missing key reads as an empty string.
     */
    fun decodeString(key: String) = mmkv.decodeString(key, "")!!

    fun decodeString(key: String, default: String) = mmkv.decodeString(key, default)!!

    fun <T: Parcelable> decodeParcelable(key: String, clz: Class<T>) = mmkv.decodeParcelable(key, clz)

    /**
     * The class to decode is taken from the runtime class of default.
     */
    fun <T: Parcelable> decodeParcelable(key: String, default: T) = mmkv.decodeParcelable(key, default.javaClass, default)!!

    fun decodeStringSet(key: String, default: MutableSet<String>) = mmkv.decodeStringSet(key, default)!!

    /**
     * Returns an empty list when the key is missing, and the element types are not checked against
     * T.
     */
    fun <T: Parcelable> decodeList(key: String) = (mmkv.decodeParcelable(key, Medium<T>(listOf()).javaClass)?: Medium<T>(listOf())).data

}
