/*
 * Converts a string-keyed map into an Android Bundle, choosing the typed put method from each
 * value's runtime type.
 */
package com.dravovia.app.common.data.datasource

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

private fun Map<String, *>.toStringMap(): Map<String, String> {
    return this.mapValues { it.toString() }
}

fun Map<String, Any>.toBundle(): Bundle= Bundle().apply {
    forEach {
        val value = it.value
        val key = it.key
        // Branches are tried in order, so a String uses putString before the CharSequence case is
        // reached, and a Bundle uses putBundle before the Parcelable case. Long or Boolean values
        // have no branch of their own and fall through to putSerializable, since their boxed types
        // are Serializable. Any other type throws IllegalArgumentException, which aborts the whole
        // conversion.
        when (value) {
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Bundle -> putBundle(key, value)
            is Byte -> putByte(key, value)
            is ByteArray -> putByteArray(key, value)
            is Char -> putChar(key, value)
            is CharArray -> putCharArray(key, value)
            is CharSequence -> putCharSequence(key, value)
            is FloatArray -> putFloatArray(key, value)
            is Parcelable -> putParcelable(key, value)
            is Serializable -> putSerializable(key, value)
            is Short -> putShort(key, value)
            is ShortArray -> putShortArray(key, value)
            else -> throw IllegalArgumentException("$value is of a type that is not currently supported")
        }
    }
}
