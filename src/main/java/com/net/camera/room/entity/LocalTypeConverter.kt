/*
 * Room uses these converters to keep a String-to-String map in one text column as fastjson JSON; a
 * null map is written empty, and null or blank text reads back as an empty map.
 */
package com.net.camera.room.entity

import androidx.room.TypeConverter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference

/** Stores LocalUserFaceEntity's map column as a JSON text. */
class LocalTypeConverter {

    @TypeConverter
    fun fromMap(map: HashMap<String, String>?): String = JSON.toJSONString(map ?: hashMapOf<String, String>())

    @TypeConverter
    fun toMap(text: String?): HashMap<String, String> {
        if (text.isNullOrBlank()) return hashMapOf()
        return JSON.parseObject(text, object : TypeReference<HashMap<String, String>>() {})
    }
}
