/*
 * Holds per-user JSON maps and lists of operation dialog show records in MMKV-backed property
 * delegates. Each delegate picks its store when the instance is built: "AppCommonStore" plus the
 * user id when logged in, plain "AppCommonStore" otherwise. update() drops the singleton so that
 * the next get() builds a new one bound to whoever is logged in then.
 */
package com.net.camera.manager

import com.alibaba.fastjson.TypeReference
import com.xy.common.dataStore.DataStoreTools

class UserDataStoreManager private constructor() {
    var operationDialogShowTimeList by userJsonProperty(object :
        TypeReference<HashMap<String, Long>>() {}, hashMapOf())
    var operationDialogShowList by userJsonProperty(object :
        TypeReference<MutableList<String>>() {}, mutableListOf())
    var operationDialogShowPageList by userJsonProperty(object :
        TypeReference<HashMap<String, MutableList<String>>>() {}, hashMapOf())


    companion object {
        @Volatile
        private var instance: UserDataStoreManager? = null
            get() {
                if (field == null) {
                    synchronized(UserDataStoreManager::class) {
                        if (field == null) {
                            field = UserDataStoreManager()
                        }
                    }
                }
                return field
            }

        @Synchronized
        fun get(): UserDataStoreManager {
            return instance!!
        }

        fun update() {
            instance = null
        }
    }

    /**
     * Runs while the properties initialize, so login state is read once per instance; a later
     * login or logout keeps using the old store until update() is called.
     */
    private fun <T> userJsonProperty(
        type: TypeReference<T>,
        defaultValue: T,
        key: String? = null
    ): DataStoreTools.MMKVJsonProperty<T> {
        return if (UserManager.isLogin()) {
            DataStoreTools.MMKVJsonProperty(
                type,
                defaultValue,
                key,
                "AppCommonStore" + UserManager.getUserID()
            )
        } else {
            DataStoreTools.MMKVJsonProperty(type, defaultValue, key, "AppCommonStore")
        }
    }

    private fun <T> userProperty(defaultValue: T, key: String? = null): DataStoreTools.MMKVCommonProperty<T> {
        return if (UserManager.isLogin()) {
            DataStoreTools.MMKVCommonProperty(
                defaultValue,
                key,
                "AppCommonStore" + UserManager.getUserID()
            )
        } else {
            DataStoreTools.MMKVCommonProperty(defaultValue, key, "AppCommonStore")
        }
    }

}
