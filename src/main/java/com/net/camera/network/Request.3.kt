package com.net.camera.network

import com.zalrotia.xad.bean.RewardAdVerifyResult
import com.net.camera.bean.AiReplaceItemDto
import com.net.camera.manager.NetServiceManager

import java.util.HashMap

/**
 * Each function only builds a suspend lambda and sends nothing. The call runs when the caller
 * invokes the lambda, and runs again on every invocation.
 */
object Request {
    /**
     * 获取用户详情
     */
    fun getUserInfo() = suspend { NetServiceManager.apiService.getUserInfo() }
    /**
     * 一键登录
     * @param token 一键登录token
     */
    fun ymOneKeyLogin(token: String) = suspend { NetServiceManager.apiService.ymOneKeyLogin(token) }
    /**
     * 获取微信配置
     */
    fun getWechatConfig() = suspend { NetServiceManager.apiService.getWechatConfig() }
    /**
     * 获取注销账号需校验的手机号或密码
     */
    fun checkUserAccount(content: String?, type: String) =
        suspend { NetServiceManager.apiService.checkUserAccount(content, type) }

    /**
     * 短信验证码登陆
     */
    fun doLoginBySms(phone: String?, code: String?) =
        suspend { NetServiceManager.apiService.doLoginBySms(phone, code) }

    /**
     * 短信登录获取短信验证码
     */
    fun getSmsLoginCode(phone: String?) =
        suspend { NetServiceManager.apiService.getSmsLoginCode(phone) }

    /**
     * 微信登录
     */
    fun doLoginByWechat(wechatCode: String) = suspend {
        // The WeChat code is wrapped in a map under the key "wechatCode" instead of being passed
        // as a bare argument.
        val map = hashMapOf<String, String>()
        map["wechatCode"] = wechatCode
        NetServiceManager.apiService.doLoginByWechat(map)
    }

    /**
     * 获取用户中心展示的功能列表数据
     */
    fun getUserCenterFunc() = suspend { NetServiceManager.apiService.getUserCenterFunc() }
    /**
     * 账户注销
     */
    fun cancelUser() = suspend { NetServiceManager.apiService.cancelUser() }
    /**
     * 退出登录
     */
    fun userLoginOut() = suspend { NetServiceManager.apiService.userLoginOut() }

    /**
     * get请求
     */
    fun <T> getRequest(url: String, queryMap: HashMap<String, Any>? = null): suspend () -> MBResponse<T> =
        suspend { NetServiceManager.apiService.getRequest(url, queryMap) }

    /**
     * post请求
     */
    fun <T> postRequest(url: String, bodyMap: HashMap<String, Any>? = null): suspend () -> MBResponse<T> =
        suspend { NetServiceManager.apiService.postRequest(url, bodyMap) }

    /**
     * 获取应用更新信息
     */
    fun getAppUpdate() = suspend { NetServiceManager.apiService.getAppUpdate() }

    /**
     * 获取配置的协议列表
     */
    fun getAgreementList() = suspend { NetServiceManager.apiService.getAgreementList() }
    /**
     * 激励广告请求
     */
    fun adRequestForReward(adPrimeId: String, bizParams: String? = null) = suspend {
        // The value type is nullable. bizParams is stored even when null, so the key is always
        // present in the map.
        val requestParams = hashMapOf<String, String?>()
        requestParams["adPrimeId"] = adPrimeId
        requestParams["bizParams"] = bizParams
        NetServiceManager.apiService.adRequestForReward(requestParams)
    }

    /**
     * 上报广告完成结果
     */
    fun adComplete(verifyResult: RewardAdVerifyResult) = suspend {
        // The map is built when the lambda runs, not when adComplete is called. Fields of
        // verifyResult are therefore read at invocation time.
        val requestParams = hashMapOf<String, String?>()
        requestParams["transId"] = verifyResult.transId
        requestParams["extra"] = verifyResult.extra
        requestParams["adPlatform"] = verifyResult.adPlatform
        // errorCode is sent in its toString form so the map stays String-valued like the other
        // entries.
        requestParams["errorCode"] = verifyResult.errorCode.toString()
        requestParams["errorMsg"] = verifyResult.errorMsg
        requestParams["eventCode"] = verifyResult.eventCode
        NetServiceManager.apiService.adComplete(requestParams)
    }

    /**
     * 获取广告ID
     */
    fun getAdConfig() = suspend { NetServiceManager.apiService.getAdConfig() }

    /**
     * 获取图片上一张或者下一张
     */
    fun getImagePreviousOrNextList(artDataId: String?, actionType: Int?) =
        suspend { NetServiceManager.apiService.getImagePreviousOrNextList(artDataId, actionType) }

    /**
     * 获取应用信息
     */
    fun getGlobalConfigInfo() = suspend { NetServiceManager.apiService.getGlobalConfigInfo() }

    /**
     * 获取首页tab
     */
    fun getTabList() = suspend { NetServiceManager.apiService.getTabList() }
    /**
     * 获取页面频道菜单
     */
    fun getPageChannelMenuList(pageCode:String) = suspend { NetServiceManager.apiService.getPageChannelMenuList(pageCode) }

    /**
     * 获取视频上一条或者下一条
     */
    fun getPreviousOrNextList(id: String?, actionType: Int?) =
        suspend { NetServiceManager.apiService.getPreviousOrNextList(id, actionType) }

    /** 开屏跳转**/
    fun startJump(extra: String?, isFirst: String) = suspend {
        // extra may be null and is stored as-is. pageCode is fixed to "splashPage" for every call.
        val map = hashMapOf<String, String?>()
        map["extra"] = extra
        map["pageCode"] = "splashPage"
        // The first-launch flag is sent exactly as the caller's string, with no conversion.
        map["firstFlag"] = isFirst
        NetServiceManager.apiService.startJump(map)
    }

    /** 开屏信息**/
    fun startUp(map: HashMap<String, String>) = suspend {
        // The caller's map is captured by reference, not copied. Changes made to it before the
        // lambda runs are sent.
        NetServiceManager.apiService.startUp(map)
    }

    /** 获取大厅数据**/
    fun getModuleList(pageCode: String, type: String? = null) = suspend {
        NetServiceManager.apiService.getModuleList(pageCode, type)
    }

    /** 预加载配置**/
    fun getPreloadResource() = suspend {
        NetServiceManager.apiService.getPreloadResource()
    }

    /** 获取背景切图数据-列表**/
    fun getArtDataChangeImgList(categoryId: String?, pageNum: Int, pageSize: Int) = suspend {
        // pageNum and pageSize are forwarded unchanged, with no range check here.
        NetServiceManager.apiService.getArtDataChangeImgList(categoryId, pageNum, pageSize)
    }

    /** 获取背景切图数据-详情**/
    fun getBackdropImageDetail(artDataId: String?) = suspend {
        NetServiceManager.apiService.getBackdropImageDetail(artDataId)
    }

    /** 获取类型数据**/
    fun getCategoryListByPageCode(pageCode: String?) = suspend {
        NetServiceManager.apiService.getCategoryListByPageCode(pageCode)
    }

    /** 获取数据分类详情**/
    fun getCategoryDetailList(categoryId: String?) = suspend {
        NetServiceManager.apiService.getCategoryDetailList(categoryId)
    }

    /** 头像创作类型数据**/
    fun getCategoryList(type: String?) = suspend {
        NetServiceManager.apiService.getCategoryList(type)
    }

    /** 功能引导**/
    fun getFunctionConfigInfo(pageCode: String?) = suspend {
        NetServiceManager.apiService.getFunctionConfigInfo(pageCode)
    }

    /** 获取视频数据-列表**/
    fun getArtDataVideoList(categoryId: Int?, pageNum: Int, pageSize: Int) = suspend {
        // categoryId is an Int? here, while the image list takes a String? categoryId.
        NetServiceManager.apiService.getArtDataVideoList(categoryId, pageNum, pageSize)
    }

    /** 获取视频数据-详情**/
    fun getArtDataVideoDetail(id: String?) = suspend {
        NetServiceManager.apiService.getArtDataVideoDetail(id)
    }

    /** 获取投放配置**/
    fun getThirdServiceConfig() = suspend {
        NetServiceManager.apiService.getThirdServiceConfig()
    }

    /**
     * 换头检测图片是否包含人脸
     * @param imageUrl String 图片
     */
    fun artMakeCheckImageHasFace(
        imageUrl: String
    ) = suspend {
        NetServiceManager.apiService.artMakeCheckImageHasFace(imageUrl)
    }

    /**
     * 获取人像眼睛检测坐标
     * @param imageUrl String 图片
     */
    fun getUserEyeCoordinate(
        imageUrl: String
    ) = suspend {
        NetServiceManager.apiService.getUserEyeCoordinate(imageUrl)
    }

    /**
     * 胸像/背景合成
     * @param age String? 年龄
     * @param gender String? 性别
     * @param artDataId String? 胸像素材ID
     * @param artType String? 合成类型：背景合成-IMAGE、视频换脸-VIDEO、换头-FACE_IMAGE、胸像生成-CHEST_IMAGE
     * @param imageUrl String? 用户选择图片
     * @param bizParam String? 扩展参数，JSON格式(增加是否胸像)
     * @param chooseDataId String? 二选一切图 人像id
     */
    fun artImageAiMaking(
        age: String? = null,
        gender: String? = null,
        artDataId: String? = null,
        artType: String? = null,
        imageUrl: String? = null,
        bizParam: String? = null,
        chooseDataId: String? = null
    ) = suspend {
        // Arguments are passed by position, and here bizParam comes before imageUrl, which is not
        // this function's own parameter order. Any reordering must follow the declaration of
        // apiService.artImageAiMaking, not this signature.
        NetServiceManager.apiService.artImageAiMaking(age,gender,artDataId,artType,bizParam,imageUrl,chooseDataId)
    }

    /**
     * 获取制作详情结果
     */
    fun artImageAiMakeResult(makeNo: String?) = suspend {
        NetServiceManager.apiService.artImageAiMakeResult(makeNo)
    }

    /**
     *  视频换脸生成检测
     * @param artDataId Int 模板id
     */
    fun artMakeVideFaceReplaceCheck(
        artDataId: Int
    ) = suspend {
        // artDataId is an Int here, while the image-making calls take artDataId as a String?.
        NetServiceManager.apiService.artMakeVideFaceReplaceCheck(artDataId)
    }

    /**
     *  视频换脸生成
     * @param artDataId Int 模板id
     * @param faceItems List<AiReplaceItemDto> 换脸项
     */
    fun artMakeVideFaceReplace(
        artDataId: Int,
        faceItems: List<AiReplaceItemDto>
    ) = suspend {
        NetServiceManager.apiService.artMakeVideFaceReplace(artDataId,faceItems)
    }

    /**
     * 获取制作详情结果
     */
    fun artMakeGetResult(makeNo: String) = suspend {
        NetServiceManager.apiService.artMakeGetResult(makeNo)
    }
    /**
     * 图片生成检测
     */
    fun artMakeImageAiMakeCheck(
        age: String? = null,
        gender: String? = null,
        artDataId: String? = null,
        artType: String? = null,
        imageUrl: String? = null,
        bizParam: String? = null,
        chooseDataId: String? = null,
        position: String? = null
    ) = suspend {
        // Unlike artImageAiMaking, imageUrl is passed before bizParam here. Each call keeps the
        // order of its own apiService method.
        NetServiceManager.apiService.artMakeImageAiMakeCheck(age,gender,artDataId,artType,imageUrl,bizParam, chooseDataId, position)
    }

    /**
     * 扩展改动图
     */
    fun artMakeImageMergeMake(
        artDataId: String? = null,
        artType: String? = null,
        sourceResourceUrl: String? = null,
    ) = suspend {
        NetServiceManager.apiService.artMakeImageMergeMake(artDataId,artType,sourceResourceUrl)
    }
    /**
     * 改动图二次增强检测
     */
    fun artMakeImageMergeMakeCheck(
        artDataId: String? = null,
        artType: String? = null
    ) = suspend {
        NetServiceManager.apiService.artMakeImageMergeMakeCheck(artDataId,artType)
    }

    /**
     * 首页浮动入口
     */
    fun getOpenFloatList(pageCode: String, extendParams: String? = null) = suspend {
        // extendParams defaults to null, so callers that only know the pageCode can omit it.
        NetServiceManager.apiService.getOpenFloatList(pageCode, extendParams)
    }

    /**
     * 首页资源橱窗
     */
    fun resourceShowcase(pageCode:String) = suspend {
        NetServiceManager.apiService.resourceShowcase(pageCode)
    }

    /**
     * 功能介绍
     */
    fun introduce(artFunType:Int, bizParams:String? = null,) = suspend {
        // Values are Any? because the map mixes an Int artFunType with a nullable String
        // bizParams.
        val map = hashMapOf<String,Any?>()
        map["artFunType"] = artFunType
        map["bizParams"] = bizParams
        NetServiceManager.apiService.introduce(map)
    }

    /**
     * 分类功能介绍
     */
    fun categoryFuncIntroduce() = suspend {
        NetServiceManager.apiService.categoryFuncIntroduce()
    }

    /**
     * 运营协议
     */
    fun requestOperationProtocol(url: String) = suspend {
        NetServiceManager.apiService.requestOperationProtocol(url)
    }

    /**
     * 获取权益
     */
    fun myCenterMemberInfo() = suspend {
        NetServiceManager.apiService.myCenterMemberInfo()
    }

    /**
     * 获取运营配置数据
     */
    fun getOperationDialog(pageCode: String, positionCode: String, extendParams: String? = null) = suspend {
        NetServiceManager.apiService.getOperationDialog(pageCode, positionCode, extendParams)
    }

    /**
     * 获取页面活动配置
     */
    fun getPageDialogConfig(pageCode: String, extendParams: String? = null) = suspend {
        NetServiceManager.apiService.getPageDialogConfig(pageCode, extendParams)
    }

    /**
     * 按地址获取运营配置数据
     */
    fun getOperationDialog(url: String) = suspend {
        // This overload takes a full url. The other getOperationDialog overload takes a pageCode
        // and positionCode.
        NetServiceManager.apiService.getOperationDialog(url)
    }
}
