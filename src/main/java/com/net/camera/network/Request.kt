/*
 * Gathers call builders for the app's server API: account and login, reward-ad reporting, startup
 * and page configuration, content lists and details, and AI image and video generation. Each
 * builder captures its arguments and, when run, reads NetServiceManager.apiService and shapes the
 * body as a fastjson JSONObject, a HashMap or plain arguments. Body keys follow server field
 * names, which sometimes differ from the Kotlin parameter names. Generation endpoints come as
 * separate check, make and result-by-makeNo calls, and nothing here orders them, so callers must
 * sequence them. The object holds no mutable state; its val properties are single lambda instances
 * shared by all callers.
 */
package com.net.camera.network

import com.alibaba.fastjson.JSONObject
import com.zalrotia.xad.bean.RewardAdVerifyResult
import com.net.camera.bean.AiReplaceItemDto
import com.net.camera.manager.NetServiceManager

import java.util.HashMap

/**
 * Each function only builds a suspend lambda and sends nothing. The call runs when the caller
 * invokes the lambda, and runs again on every invocation, inside a coroutine, through
 * NetServiceManager.apiService.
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
    fun ymOneKeyLogin(token: String) = suspend { ymOneKeyLoginCall(token) }
    /**
     * 获取微信配置
     */
    val wechatConfig = suspend { NetServiceManager.apiService.getWechatConfig() }
    /**
     * 获取注销账号需校验的手机号或密码
     */
    fun checkUserAccount(content: String?, type: String) =
        suspend {
            // A fresh JSONObject is built on each invocation, so reusing the returned lambda never
            // carries fields over from an earlier call.
            NetServiceManager.apiService.checkUserAccount(JSONObject().apply {
                // content is nullable, and the key is put even when it is null.
                put("content", content)
                put("type", type)
            })
        }

    /**
     * 短信验证码登陆
     */
    fun doLoginBySms(phone: String?, code: String?) =
        suspend {
            // The code parameter is sent under the key verifyCode, not under its own name.
            NetServiceManager.apiService.smsLogin(
                JSONObject().apply {
                    put("phone", phone)
                    put("verifyCode", code)
                })
        }

    /**
     * 短信登录获取短信验证码
     */
    fun getSmsLoginCode(phone: String?) =
        suspend { NetServiceManager.apiService.getSmsLoginCode(phone) }

    /**
     * 微信登录
     */
    fun doLoginByWechat(wechatCode: String) = suspend {
        // The map is typed String to String, which matches wechatCode being non-null.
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
    fun <T : Any> getRequest(url: String, queryMap: HashMap<String, Any?>? = null): suspend () -> MBResponse<T> =
        suspend { NetServiceManager.apiService.getRequest(url, queryMap) }

    /**
     * post请求
     */
    fun <T : Any> postRequest(url: String, bodyMap: HashMap<String, Any?>? = null): suspend () -> MBResponse<T> =
        suspend { NetServiceManager.apiService.postRequest(url, bodyMap) }

    /**
     * 获取应用更新信息
     */
    val appUpdate = suspend { NetServiceManager.apiService.getAppUpdate() }

    /**
     * 获取配置的协议列表
     */
    fun getAgreementList() = suspend { NetServiceManager.apiService.getAgreementList() }
    /**
     * 激励广告请求
     */
    fun adRequestForReward(adPrimeId: String, bizParams: String? = null) = suspend {
        // The map is built inside the lambda, so each invocation sends a new map with the values
        // captured when adRequestForReward was called.
        val requestParams = hashMapOf<String, String?>()
        requestParams["adPrimeId"] = adPrimeId
        // bizParams defaults to null, and the key is still put with a null value.
        requestParams["bizParams"] = bizParams
        NetServiceManager.apiService.adRequestForReward(requestParams)
    }

    /**
     * 上报广告完成结果
     */
    fun adComplete(verifyResult: RewardAdVerifyResult) = suspend {
        // The fields of verifyResult are read when the lambda runs, not when adComplete is called,
        // so later changes to that object show up in the request.
        val requestParams = hashMapOf<String, String?>()
        requestParams["transId"] = verifyResult.transId
        requestParams["extra"] = verifyResult.extra
        requestParams["adPlatform"] = verifyResult.adPlatform
        // The map holds String? values, so errorCode is sent as its string form; for example, an
        // error code of 0 becomes "0".
        requestParams["errorCode"] = verifyResult.errorCode.toString()
        requestParams["errorMsg"] = verifyResult.errorMsg
        requestParams["eventCode"] = verifyResult.eventCode
        NetServiceManager.apiService.adComplete(requestParams)
    }

    /**
     * 获取广告ID
     */
    val adConfig = suspend { NetServiceManager.apiService.getAdConfig() }

    /**
     * 获取图片上一张或者下一张
     */
    fun getImagePreviousOrNextList(artDataId: String?, actionType: Int?) =
        suspend { NetServiceManager.apiService.getImagePreviousOrNextList(artDataId, actionType) }

    /**
     * 获取应用信息
     */
    val globalConfigInfo = suspend { NetServiceManager.apiService.getConfigInfo() }

    /**
     * 获取首页tab
     */
    val tabList = suspend { NetServiceManager.apiService.getTabList() }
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
        // Only extra and isFirst come from the caller; each invocation builds a new three-key map.
        val map = hashMapOf<String, String?>()
        map["extra"] = extra
        // The page code is fixed, so this builder serves only the splash page whatever the caller
        // passes.
        map["pageCode"] = "splashPage"
        // isFirst is passed through as the caller's string, with no conversion.
        map["firstFlag"] = isFirst
        NetServiceManager.apiService.startJump(map)
    }

    /** 开屏信息**/
    fun startUp(map: HashMap<String, String>) = suspend {
        // The caller's map is captured by reference, not copied, so entries changed after startUp
        // returns but before the lambda runs are part of the request.
        NetServiceManager.apiService.startUp(map)
    }

    /** 获取大厅数据**/
    fun getModuleList(pageCode: String, type: String? = null) = suspend {
        // type defaults to null, and the key is still put, so the body always has both keys.
        NetServiceManager.apiService.getAppModuleList(JSONObject().apply {
            put("pageCode", pageCode)
            put("type", type)
        })
    }

    /** 预加载配置**/
    val preloadResource = suspend {
        // preloadResource is one lambda made when the object initializes; every invoke still makes
        // a new service call.
        NetServiceManager.apiService.getPreloadResource()
    }

    /** 获取背景切图数据-列表**/
    fun getArtDataChangeImgList(categoryId: String?, pageNum: Int, pageSize: Int) = suspend {
        // The value type is Any?, so pageNum and pageSize stay numbers in the map rather than
        // being turned into text.
        NetServiceManager.apiService.getArtDataChangeImgList(HashMap<String, Any?>().apply {
            // categoryId is sent under artCategoryId, and a null id is still put.
            put("artCategoryId", categoryId)//分类id
            put("pageNum", pageNum)
            put("pageSize", pageSize)
        })
    }

    /** 获取背景切图数据-详情**/
    fun getBackdropImageDetail(artDataId: String?) = suspend {
        // The nullable id goes straight to the service method as an argument, with no map around
        // it.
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
        // Same body shape as the background list, but here the category id is an Int? rather than
        // a String?.
        NetServiceManager.apiService.getArtDataVideoList(HashMap<String, Any?>().apply {
            put("artCategoryId", categoryId)
            put("pageNum", pageNum)
            put("pageSize", pageSize)
        })
    }

    /** 获取视频数据-详情**/
    fun getArtDataVideoDetail(id: String?) = suspend {
        // The nullable id is handed straight to the service.
        NetServiceManager.apiService.getArtDataVideoDetail(id)
    }

    /** 获取投放配置**/
    val thirdServiceConfig = suspend {
        // Like the other val builders, this one lambda is shared by all callers.
        NetServiceManager.apiService.getThirdService()
    }

    /**
     * 换头检测图片是否包含人脸
     * @param imageUrl String 图片
     */
    fun artMakeCheckImageHasFace(
        imageUrl: String
    ) = suspend {
        // This map allows null values, while the eye-coordinate call below uses a non-null value
        // type; imageUrl is non-null in both.
        NetServiceManager.apiService.artMakeCheckImageHasFace(hashMapOf<String, Any?>("imageUrl" to imageUrl))
    }

    /**
     * 获取人像眼睛检测坐标
     * @param imageUrl String 图片
     */
    fun getUserEyeCoordinate(
        imageUrl: String
    ) = suspend {
        // One-entry body whose only key is imageUrl.
        NetServiceManager.apiService.getUserEyeCoordinate(hashMapOf<String, Any>("imageUrl" to imageUrl))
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
        // Every key is put even when its argument is null, so the body always has these seven
        // keys.
        NetServiceManager.apiService.artImageAiMaking(HashMap<String, Any?>().apply {
            put("age", age)
            put("gender", gender)
            put("artDataId", artDataId)
            put("artType", artType)
            put("bizParam", bizParam)
            // imageUrl is sent as sourceResourceUrl.
            put("sourceResourceUrl", imageUrl)
            put("chooseDataId", chooseDataId)
        })
    }

    /**
     * 换发型: 按发型项生图
     * @param artFuncConfigId String? 功能配置ID
     * @param artItemId String? 发型项ID
     */
    fun artImageAiMaking(artFuncConfigId: String?, artType: String?, artItemId: String?) = suspend {
        // Kotlin prefers an overload that needs no default arguments, so a call with three
        // positional arguments resolves here; named arguments are needed to reach the
        // seven-parameter version with three values.
        NetServiceManager.apiService.artImageAiMaking(hashMapOf<String, Any?>(
            "artFuncConfigId" to artFuncConfigId, "artType" to artType, "artItemId" to artItemId
        ))
    }

    /**
     * 换发型: 发型项的生图检测(是否解锁)
     */
    fun artMakeImageAiMakeCheck(artFuncConfigId: String?, artType: String?, artItemId: String?) = suspend {
        // The same overload rule holds for artMakeImageAiMakeCheck, so three positional arguments
        // reach this version, not the eight-parameter one below.
        NetServiceManager.apiService.artMakeImageAiMakeCheck(hashMapOf<String, Any?>(
            "artFuncConfigId" to artFuncConfigId, "artType" to artType, "artItemId" to artItemId
        ))
    }

    /**
     * 获取制作详情结果
     */
    fun artImageAiMakeResult(makeNo: String?) = suspend {
        // makeNo may be null here, while artMakeGetResult requires a non-null makeNo and calls a
        // different service method.
        NetServiceManager.apiService.artImageAiMakeResult(hashMapOf<String, Any?>("makeNo" to makeNo))
    }

    /**
     *  视频换脸生成检测
     * @param artDataId Int 模板id
     */
    fun artMakeVideFaceReplaceCheck(
        artDataId: Int
    ) = suspend {
        // The value type is non-null Any, which fits the non-null Int artDataId.
        NetServiceManager.apiService.artMakeVideFaceReplaceCheck(
            HashMap<String, Any>().apply {
                put("artDataId", artDataId)
            })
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
        // The list reference is captured, not copied, so the items present when the lambda runs
        // are what get sent.
        NetServiceManager.apiService.artMakeVideFaceReplace(HashMap<String, Any?>().apply {
            put("artDataId", artDataId)
            put("aiReplaceItemDtoList", faceItems)
        })
    }

    /**
     * 获取制作详情结果
     */
    fun artMakeGetResult(makeNo: String) = suspend {
        // The makeNo is normally the one returned by an earlier make call; this builder does not
        // check that.
        NetServiceManager.apiService.artMakeGetResult(hashMapOf<String, Any?>("makeNo" to makeNo))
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
        // Like artImageAiMaking, but with an extra position key; all eight keys are present even
        // when null.
        NetServiceManager.apiService.artMakeImageAiMakeCheck(HashMap<String, Any?>().apply {
            put("age", age)
            put("gender", gender)
            put("artDataId", artDataId)
            put("artType", artType)
            // imageUrl is again renamed to sourceResourceUrl.
            put("sourceResourceUrl", imageUrl)
            put("bizParam", bizParam)
            put("chooseDataId", chooseDataId)
            put("position", position)
        })
    }

    /**
     * 扩展改动图
     */
    fun artMakeImageMergeMake(
        artDataId: String? = null,
        artType: String? = null,
        sourceResourceUrl: String? = null,
    ) = suspend {
        // Here the parameter already has the server key name, so no renaming happens.
        NetServiceManager.apiService.artMakeImageMergeMake(HashMap<String, Any?>().apply {
            put("artDataId", artDataId)
            put("artType", artType)
            put("sourceResourceUrl", sourceResourceUrl)
        })
    }
    /**
     * 改动图二次增强检测
     */
    fun artMakeImageMergeMakeCheck(
        artDataId: String? = null,
        artType: String? = null
    ) = suspend {
        // Both keys are always present, and null is allowed for either.
        NetServiceManager.apiService.artMakeImageMergeMakeCheck(HashMap<String, Any?>().apply {
            put("artDataId", artDataId)
            put("artType", artType)
        })
    }

    /**
     * 首页浮动入口
     */
    fun getOpenFloatList(pageCode: String, extendParams: String? = null) = suspend {
        // Both values go to the service as separate arguments, not as a map.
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
        // The Any? value type keeps artFunType a number in the body.
        val map = hashMapOf<String,Any?>()
        map["artFunType"] = artFunType
        // bizParams defaults to null, and the key is always present.
        map["bizParams"] = bizParams
        NetServiceManager.apiService.introduce(map)
    }

    /**
     * 分类功能介绍
     */
    fun categoryFuncIntroduce() = suspend {
        // The builder takes no arguments, so every invocation sends the same one-entry body.
        NetServiceManager.apiService.categoryFuncIntroduce(HashMap<String, Any>().apply {
            // The value is fixed, so callers cannot choose a different category type here.
            put("artFunType", 24)//发型分类id
        })
    }

    /**
     * 运营协议
     */
    fun requestOperationProtocol(url: String) = suspend {
        // The url goes straight to the service method, so building the address is up to the
        // caller.
        NetServiceManager.apiService.requestOperationProtocol(url)
    }

    /**
     * 获取权益
     */
    fun myCenterMemberInfo() = suspend {
        // This builder takes no arguments and passes none to the service.
        NetServiceManager.apiService.myCenterMemberInfo()
    }

    /**
     * 获取运营配置数据
     */
    fun getOperationDialog(pageCode: String, positionCode: String, extendParams: String? = null) = suspend {
        // With one String argument, the url overload below is chosen, because this one needs at
        // least two arguments.
        NetServiceManager.apiService.getOperationDialog(pageCode, positionCode, extendParams)
    }

    /**
     * 获取页面活动配置
     */
    fun getPageDialogConfig(pageCode: String, extendParams: String? = null) = suspend {
        // extendParams defaults to null and is passed through unchanged.
        NetServiceManager.apiService.getPageDialogConfig(pageCode, extendParams)
    }

    /**
     * 按地址获取运营配置数据
     */
    fun getOperationDialog(url: String) = suspend {
        // This overload takes a whole address instead of page and position codes.
        NetServiceManager.apiService.getOperationDialog(url)
    }
}
