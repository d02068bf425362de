/*
 * Registers an ARouter SerializationService at the /app/custom/json route that hands every
 * conversion to fastjson, parsing either by Class or by reflective Type.
 */
package com.net.camera.base

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.fastjson.JSON
import java.lang.reflect.Type

@Route(path = "/app/custom/json")
class ObjectSerialization : SerializationService {

    /**
     * Needs no setup, so init is left empty.
     */
    override fun init(context: Context?) {

    }

    override fun <T : Any?> json2Object(input: String?, clazz: Class<T>?): T? {
        return JSON.parseObject(input, clazz)
    }

    override fun object2Json(instance: Any?): String {
        return JSON.toJSONString(instance)
    }

    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T? {
        return JSON.parseObject(input, clazz)
    }
}
