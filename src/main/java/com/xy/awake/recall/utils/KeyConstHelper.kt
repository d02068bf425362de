package com.xy.awake.recall.utils

import android.content.Context
import android.provider.Settings
import com.alibaba.fastjson.JSONObject
import com.xy.awake.recall.consts.KeyConst

object KeyConstHelper {
    /**
     * Puts the ids into a request body; without a DEVICE_ID the phone's Android id stands in.
     */
    fun putIntoObject(context: Context?, jsonObject: JSONObject, key: KeyConst) {
        jsonObject["device_id"] = if (!key.DEVICE_ID.isNullOrBlank()) key.DEVICE_ID else
            context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }
        if (!key.USER_ID.isNullOrBlank()) jsonObject["user_id"] = key.USER_ID
        if (!key.DISTINCT_ID.isNullOrBlank()) jsonObject["distinct_id"] = key.DISTINCT_ID
    }
}
