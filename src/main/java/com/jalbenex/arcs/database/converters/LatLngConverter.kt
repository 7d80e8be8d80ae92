/*
 * Lets Room keep a List<LandLatLng> in one text column by writing it as a JSON array with Gson and
 * reading it back.
 */
package com.jalbenex.arcs.database.converters

import androidx.room.TypeConverter

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.jalbenex.arcs.model.LandLatLng

object LatLngConverter {
    @TypeConverter
    @JvmStatic
    fun toList(value: String): List<LandLatLng> {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // LandLatLng items rather than untyped maps.
        val listType = object : TypeToken<List<LandLatLng>>() {}.type
        return Gson().fromJson<List<LandLatLng>>(value, listType)
    }

    @TypeConverter
    @JvmStatic
    fun toString(list: List<LandLatLng>): String {

        return Gson().toJson(list)

    }

}
