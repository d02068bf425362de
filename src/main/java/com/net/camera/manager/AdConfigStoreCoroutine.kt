/*
 * Writes the ad config bean into DataStoreManager only when it is non-null and the stored
 * adConfigSwitch is on.
 */
package com.net.camera.manager

import com.net.camera.bean.AdIdBean

class AdConfigStoreCoroutine(private val bean: AdIdBean?) {

    operator fun invoke() {
        if (bean != null && DataStoreManager.adConfigSwitch) {
            DataStoreManager.adConfig = bean
        }
    }
}
