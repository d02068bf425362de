/*
 * Turns each XThemeApi call into a suspend lambda, so building a request and sending it are
 * separate steps. Arguments are captured when a factory method runs, and nothing is sent until the
 * lambda is invoked. Each invocation gets a service from XNetwork.create and makes a fresh
 * request, so one lambda can be run again.
 */
package com.cyvozo.network

import com.cyvozo.bean.XThemeAgreement
import com.cyvozo.bean.XThemeFloatBean
import com.cyvozo.bean.XThemeOperationData
import com.cyvozo.bean.XThemeOperationProtocolBean
import com.cyvozo.bean.XThemePreloadResourcesBean
import com.cyvozo.bean.XThemeStartJumpBean
import com.cyvozo.bean.XThemeTabBean
import com.xy.network.XNetwork
import com.xy.network.XResponse

object XThemeRequest {
    fun startUp(map: HashMap<String, String>): suspend () -> XResponse<String> =
        { XNetwork.create(XThemeApi::class.java).startUp(map) }

    fun getPreloadResource(): suspend () -> XResponse<XThemePreloadResourcesBean> =
        { XNetwork.create(XThemeApi::class.java).getPreloadResource() }

    fun getTabList(): suspend () -> XResponse<List<XThemeTabBean>> =
        { XNetwork.create(XThemeApi::class.java).getTabList() }

    /**
     * The body map is built once and shared by every run of the lambda, with pageCode always
     * splashPage. For example, startJump(null, "1") yields extra=null, pageCode=splashPage and
     * firstFlag=1, so the values must be String?.
     */
    fun startJump(extra: String?, isFirst: String): suspend () -> XResponse<List<XThemeStartJumpBean>> {
        val map = hashMapOf<String, String?>("extra" to extra, "pageCode" to "splashPage", "firstFlag" to isFirst)
        return { XNetwork.create(XThemeApi::class.java).startJump(map) }
    }

    fun getAgreementList(): suspend () -> XResponse<List<XThemeAgreement>> =
        { XNetwork.create(XThemeApi::class.java).getAgreementList() }

    fun getGlobalConfigInfo(): suspend () -> XResponse<String> =
        { XNetwork.create(XThemeApi::class.java).getConfigInfo() }

    fun getOpenFloatList(pageCode: String, extendParams: String? = null): suspend () -> XResponse<List<XThemeFloatBean>> =
        { XNetwork.create(XThemeApi::class.java).getOpenFloatList(pageCode, extendParams) }

    fun getOperationDialog(pageCode: String, positionCode: String, extendParams: String? = null): suspend () -> XResponse<XThemeOperationData>? =
        { XNetwork.create(XThemeApi::class.java).getOperationDialog(pageCode, positionCode, extendParams) }

    /**
     * A null businessParams becomes a new empty map on each run, since the query map may not be
     * null. A non-null map is captured by reference, so entries added before the lambda runs are
     * still sent.
     */
    fun getOperationDialog(url: String, businessParams: MutableMap<String, Any>? = null): suspend () -> XResponse<XThemeOperationData> =
        { XNetwork.create(XThemeApi::class.java).getOperationDialog(url, businessParams ?: mutableMapOf()) }

    fun requestOperationProtocol(url: String): suspend () -> XResponse<XThemeOperationProtocolBean> =
        { XNetwork.create(XThemeApi::class.java).requestOperationProtocol(url) }

}
