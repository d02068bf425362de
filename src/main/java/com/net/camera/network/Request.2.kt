package com.net.camera.network

import com.net.camera.bean.OperationCustomData
import com.net.camera.bean.PageChannelMenuBean
import com.net.camera.bean.PageDialogBean
import com.net.camera.bean.PreloadResourcesBean
import com.net.camera.bean.SourceBean
import com.net.camera.bean.TabBean
import com.net.camera.manager.NetServiceManager
import com.cyvozo.bean.XThemeFloatBean

/**
 * Thin suspend wrappers over NetServiceManager.apiService; each call must run inside a coroutine,
 * and arguments and results pass through unchanged.
 */
object Request {

    //获取页面弹框配置
    suspend fun getPageDialogConfig(pageCode: String, extendParams: String): MBResponse<PageDialogBean> {
        return NetServiceManager.apiService.getPageDialogConfig(pageCode, extendParams)
    }

    //获取页面浮层配置
    suspend fun getOpenFloatList(pageCode: String, extendParams: String): MBResponse<List<XThemeFloatBean>> {
        return NetServiceManager.apiService.getOpenFloatList(pageCode, extendParams)
    }

    //获取页面自定义弹窗配置
    suspend fun getOperationDialog(
        pageCode: String,
        positionCode: String,
        extendParams: String
    ): MBResponse<OperationCustomData> {
        return NetServiceManager.apiService.getOperationDialog(pageCode, positionCode, extendParams)
    }

    //获取自定义弹窗数据
    suspend fun getOperationDialog(url: String): MBResponse<OperationCustomData> {
        // Same result type as the code-based overload above, so callers can swap a full url for
        // page and position codes.
        return NetServiceManager.apiService.getOperationDialog(url)
    }

    /**
     * 获取预加载资源
     */
    suspend fun getPreloadResource(): MBResponse<PreloadResourcesBean> {
        return NetServiceManager.apiService.getPreloadResource()
    }

    /**
     * 获取tab配置列表
     */
    suspend fun getTabList(): MBResponse<List<TabBean>> {
        return NetServiceManager.apiService.getTabList()
    }


    suspend fun getSmsLoginCode(phone: String): MBResponse<Any> {
        return NetServiceManager.apiService.getSmsLoginCode(phone)
    }


    /**
     * 获取前后资源列表
     */
    suspend fun getPreviousOrNextList(
        id: String,
        actionType: Int?
    ): MBResponse<List<SourceBean>> {
        // A null actionType is forwarded as is.
        return NetServiceManager.apiService.getPreviousOrNextList(id, actionType)
    }

    /**
     * 获取页面切换菜单
     */
    suspend fun getPageChannelMenuList(pageCode: String): MBResponse<List<PageChannelMenuBean>> {
        return NetServiceManager.apiService.getPageChannelMenuList(pageCode);
    }

    /**
     * The result is untyped, so callers must check or cast it; queryMap is forwarded as given.
     */
    suspend fun getRequest(
        url: String,
        queryMap: HashMap<*,*>
    ): Any? {
        return NetServiceManager.apiService.getRequest(url, queryMap)
    }
}
