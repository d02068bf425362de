package com.net.camera.network

import com.alibaba.fastjson.JSONObject
import com.net.camera.bean.Agreement
import com.net.camera.bean.BackdropSourceListBean
import com.net.camera.bean.HairDataBean
import com.net.camera.manager.NetServiceManager
import java.util.HashMap

/**
 * Every call here suspends, so it must run inside a coroutine, and each one goes through
 * NetServiceManager.apiService.
 */
object Request {
    // 短信登录
    suspend fun doLoginBySms(
        phone: String,
        code: String
    ) = NetServiceManager.apiService.smsLogin(
        JSONObject().apply {
            // Login and account checks send a JSONObject body, while other requests send a
            // HashMap. Key names like verifyCode must match exactly.
            put("phone", phone)
            put("verifyCode", code)
        })

    // 微信登录
    suspend fun doLoginByWechat(
        map: HashMap<String, String>?
    ) = NetServiceManager.apiService.doLoginByWechat(map)


    // 用户注销
    suspend fun cancelUser() = NetServiceManager.apiService.cancelAppUser()


    // 应用更新接口
    suspend fun getAppUpdate() = NetServiceManager.apiService.getAppUpdate()

    //款号ID	artDataId
    suspend fun artMakeVideFaceReplaceCheck(artDataId: Int) =
        NetServiceManager.apiService.artMakeVideFaceReplaceCheck(
            HashMap<String, Any>().apply {
                put("artDataId", artDataId)
            })


    //发型分类下面的所有数据
    suspend fun categoryFuncIntroduce(): MBResponse<HairDataBean> {
        return NetServiceManager.apiService.categoryFuncIntroduce(HashMap<String, Any>().apply {
            // The category is fixed at 24, so callers cannot request another.
            put("artFunType", 24)//发型分类id
        })
    }


    //获取文件列表接口
    suspend fun getArtDataChangeImgList(
        categoryId: String,
        pageNum: Int,
        pageSize: Int
    ): MBResponse<BackdropSourceListBean> {
        return NetServiceManager.apiService.getArtDataChangeImgList(HashMap<String, Any>().apply {
            // Paging values pass through unchecked, so zero or negative values reach the request
            // as they are.
            put("artCategoryId", categoryId)//分类id
            put("pageNum", pageNum)
            put("pageSize", pageSize)
        })
    }

    //获取广告id
    suspend fun getAdConfig() = NetServiceManager.apiService.getAdConfig()

    //获取协议列表
    suspend fun getAgreementList(): MBResponse<List<Agreement>> {
        return NetServiceManager.apiService.getAgreementList()
    }

    //校验用户账号
    suspend fun checkUserAccount(content: String, type: String) =
        NetServiceManager.apiService.checkUserAccount(JSONObject().apply {
            put("content", content)
            put("type", type)
        })
}
