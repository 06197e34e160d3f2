/*
 * Room converters that store DataCountryCode values as strings and image lists as JSON text; a
 * null input gives a null result.
 */
package com.dravovia.app.common.data.model.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Locale

class RoomTypeConverters {
    /**
     * One Gson instance is reused by both JSON converters.
     */
    private val gson = Gson()

    @TypeConverter
    fun stringToDataCountryCode(value: String?): DataCountryCode? {
        // valueOf throws IllegalArgumentException for text that does not uppercase to a constant
        // name, so the code written below must uppercase to that name.
        return value?.let { DataCountryCode.valueOf(it.uppercase(Locale.ROOT)) }
    }

    @TypeConverter
    fun dataCountryCodeToString(countryCode: DataCountryCode?): String? {
        return countryCode?.code
    }

    @TypeConverter
    fun jsonToDataItemImages(allImagesJson: String?): List<DataItemImage>? {
        return if (allImagesJson != null) {
            // The TypeToken keeps the element type, so Gson builds DataItemImage objects instead
            // of maps.
            val type: Type = object : TypeToken<List<DataItemImage>>() {}.type
            gson.fromJson<List<DataItemImage>>(allImagesJson, type)
        } else null
    }

    @TypeConverter
    fun dataItemImagesToJson(dataImages: List<DataItemImage>?): String? {
        return if (dataImages != null) gson.toJson(dataImages) else null
    }
}
