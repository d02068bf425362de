/*
 * Declares the app's backend contract as a Retrofit service. Each suspend method binds to one GET
 * or POST endpoint and returns an MBResponse typed by the bean the caller reads, covering login,
 * device reporting, content lists, dialogs, ads and AI image or video making. Inputs go out as
 * @Query or @QueryMap parameters, or as a @Body that is a fastjson JSONObject or a HashMap; the
 * converter the Retrofit instance is built with turns that body into the request. The make
 * endpoints artMakeVideFaceReplace, artMakeImageAiMake and artMakeImageMergeMake each have a
 * separate check endpoint that returns FaceReplaceCheckBean, so a finished result is read by a
 * later request, not by the start call.
 */
package com.net.camera.network

import com.alibaba.fastjson.JSONObject
import com.zalrotia.xad.bean.GainRewardBean
import com.net.camera.bean.AIMarkResultBean
import com.net.camera.bean.AIMarkingBean
import com.net.camera.bean.AdIdBean
import com.net.camera.bean.Agreement
import com.net.camera.bean.AppUpdateBean
import com.net.camera.bean.BackdropCheckBean
import com.net.camera.bean.BackdropListBean
import com.net.camera.bean.BackdropSourceListBean
import com.net.camera.bean.CancelBean
import com.net.camera.bean.CategoryBean
import com.net.camera.bean.EyeCheckBean
import com.net.camera.bean.FaceCheckBean
import com.net.camera.bean.FaceReplaceAiResultBean
import com.net.camera.bean.FaceReplaceCheckBean
import com.net.camera.bean.FaceReplaceResultBean
import com.net.camera.bean.FunctionSwitchConfigBean
import com.net.camera.bean.HairDataBean
import com.net.camera.bean.IntroduceBean
import com.net.camera.bean.MemberInfoBean
import com.net.camera.bean.ModuleData
import com.net.camera.bean.OperationCustomData
import com.net.camera.bean.OperationProtocolBean
import com.net.camera.bean.OrderPreBean
import com.net.camera.bean.PageChannelMenuBean
import com.net.camera.bean.PageDialogBean
import com.net.camera.bean.PreloadResourcesBean
import com.net.camera.bean.SourceBean
import com.net.camera.bean.SourceListBean
import com.net.camera.bean.StartJumpBean
import com.net.camera.bean.StartUpBean
import com.net.camera.bean.StsConfigBean
import com.net.camera.bean.SysConfigBean
import com.net.camera.bean.TabBean
import com.net.camera.bean.UserCenterFuncBean
import com.net.camera.bean.UserInfo
import com.net.camera.bean.UserLoginTokenBean
import com.net.camera.bean.WxConfigBean
import com.cyvozo.bean.XThemeFloatBean
import com.cyvozo.bean.XThemeShowcaseBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit builds the implementation of this interface at runtime from the annotations, so nothing
 * here has a body. Every method is suspend and returns the decoded type rather than a Response, so
 * failures reach the call site as thrown exceptions: a non-2xx status as HttpException, a network
 * failure as IOException. They do not arrive as a value inside MBResponse. A path that begins with
 * "/" resolves from the host root of the base URL, while a path without one resolves under the
 * base URL's own path. The two forms reach the same endpoint only when the base URL has no path
 * segment. artImageAiMakeResult and artMakeGetResult post to the same path and differ only in the
 * bean that decodes the reply.
 */
interface Api {
    /**
     *  获取微信配置
     */
    @GET("api/login/getWechatConfig")
    suspend fun getWechatConfig(): MBResponse<WxConfigBean>

    /**
     * 获取所有协议配置信息
     */
    @GET("api/sysConfig/getUrlConfigList")
    suspend fun getAgreementList(): MBResponse<List<Agreement>>

    /**
     * 手机号一键登录
     */
    @POST("api/login/userLoginByPhoneAuto")
    suspend fun ymOneKeyLogin(@Body jsonBody: JSONObject): MBResponse<UserLoginTokenBean>

    /**
     * 微信号登录
     */
    @POST("api/login/userLoginByWechat")
    suspend fun doLoginByWechat(@Body map: HashMap<String, String>): MBResponse<UserLoginTokenBean>

    /**
     *  设备开机上报
     */
    @POST("api/appDevice/deviceReportV2")
    suspend fun startUp(@Body map: HashMap<String, String>): MBResponse<StartUpBean>

    /**
     * 设备属性上报
     */
    @POST("api/appDevice/attributeBizV2")
    suspend fun startJump(@Body map: HashMap<String, String?>): MBResponse<List<StartJumpBean>>

    /**
     * 获取分类数据
     */
    @GET("api/artCategory/getCategoryList")
    suspend fun getCategoryList(@Query("type") type: String?): MBResponse<List<CategoryBean>>

    /**
     * 通pageCode获取分类数据
     */
    @GET("api/artCategory/categoryListByPageCode")
    suspend fun getCategoryListByPageCode(@Query("pageCode") id: String?): MBResponse<List<CategoryBean>>


    /*
     * 获取分类数据的详情 - 刷新分类详情数据
     */
    @GET("api/artCategory/getArtCategoryDetail")
    suspend fun getCategoryDetailList(@Query("categoryId") type: String?): MBResponse<CategoryBean>


    /**
     * 首页--九宫格数据
     */
    @GET("api/resourceData/resourceDataIndexShowcase")
    suspend fun resourceShowcase(@Query("pageCode") pageCode: String): MBResponse<XThemeShowcaseBean>

    /*
    * 通用接口请求封装
    */
    @GET
    suspend fun <T : Any> getRequest(
        @Url url: String,
        @QueryMap queryMap: HashMap<String, Any?>?
    ): MBResponse<T>

    @POST
    suspend fun <T : Any> postRequest(
        @Url url: String,
        @Body bodyMap: HashMap<String, Any?>?
    ): MBResponse<T>
    /**
     * 获取功能手机开关状态
     */
    @GET("api/appFunctionSwitch/getFunctionSwitchList")
    suspend fun getFunctionConfigInfo(@Query("pageCode") pageCode: String?): MBResponse<FunctionSwitchConfigBean>

    /**
     * 获取首页底部数据
     */
    @GET("api/resourceData/footerNavigationData")
    suspend fun getTabList(): MBResponse<List<TabBean>>

    /**
     * 我的中心会员信息
     */
    @GET("/api/member/userMemberInfo")
    suspend fun myCenterMemberInfo(): MBResponse<MemberInfoBean>

    /**
     * 获取第三方服务
     */
    @GET("api/aliStsGet/getAppStsAccess")
    suspend fun getThirdService(): MBResponse<StsConfigBean>

    /**
     * 注销用户
     */
    @POST("/api/login/cancel")
    suspend fun cancelUser(): MBResponse<UserInfo>

    /*
    * 退出登录
    */
    @POST("/api/login/logOut")
    suspend fun userLoginOut(): MBResponse<UserInfo>

    /*
    *  验证用户帐号
    */
    @POST("api/login/checkUserAccount")
    suspend fun checkUserAccount(@Body jsonBody: JSONObject): MBResponse<CancelBean>

    /*
        * 获取用户信息数据
        */
    @GET("/api/appUser/getUserInfo")
    suspend fun getUserInfo(): MBResponse<UserInfo>

    /**
     * 获取用户中心配置   功能栏配置
     */
    @GET("/api/resourceData/getUserCenterFunc")
    suspend fun getUserCenterFunc(): MBResponse<List<UserCenterFuncBean>>
    /*
     * 获取用户底部导航配置   功能栏配置
     */
    @POST("api/resourceData/appResourceList")
    suspend fun getAppModuleList(@Body jsonBody: JSONObject): MBResponse<ModuleData>

    /*
* 绘画二级菜单列表
*/
    @GET("api/pageChannel/pageChannelMenuList")
    suspend fun getPageChannelMenuList(@Query("pageCode") pageCode: String): MBResponse<List<PageChannelMenuBean>>

    /**
     * 视频详情
     */
    @GET("api/artDataVideo/getArtDataVideoDetail")
    suspend fun getArtDataVideoDetail(@Query("id") id: String?): MBResponse<SourceBean>

    /**
     * 视频库列表
     */
    @POST("api/artDataVideo/getArtDataVideoList")
    suspend fun getArtDataVideoList(@Body map: HashMap<String, Any?>): MBResponse<SourceListBean>

    /*
      * 上一个下一个  are  video  
      */
    @GET("api/artDataVideo/getPreviousOrNextList")
    suspend fun getPreviousOrNextList(
        @Query("id") id: String?,
        @Query("actionType") actionType: Int?
    ): MBResponse<List<SourceBean>>

    /*
 * 上一个下一个  are  image change background
 */
    @GET("/api/artDataChangeImg/getPreviousOrNextList")
    suspend fun getImagePreviousOrNextList(
        @Query("artDataId") artDataId: String?,
        @Query("actionType") actionType: Int?
    ): MBResponse<List<BackdropListBean>>

    /**
     * 发起手机登陆验证码
     */
    @GET("/api/login/sendPhoneLoginVerifyCode")
    suspend fun getSmsLoginCode(@Query("phone") phone: String?): MBResponse<Any>

    /**
     * 帐号验证码登录
     */
    @POST("/api/login/loginByPhoneVerify")
    suspend fun smsLogin(@Body jsonBody: JSONObject): MBResponse<UserLoginTokenBean>


    /*
      * 获取功能自定义弹窗配置
      */
    @GET("api/dialogData/getPositionListByPageCode")
    suspend fun getPageDialogConfig(
        @Query("pageCode") pageCode: String,
        @Query("extendParams") extendParams: String?
    ): MBResponse<PageDialogBean>

    /*
  * 获取通用自定义弹窗配置
  */
    @GET("api/dialogData/getDialogData")
    suspend fun getOperationDialog(
        @Query("pageCode") pageCode: String,
        @Query("positionCode") positionCode: String,
        @Query("extendParams") extendParams: String?
    ): MBResponse<OperationCustomData>

    @GET
    suspend fun getOperationDialog(@Url url: String): MBResponse<OperationCustomData>

    @GET
    suspend fun requestOperationProtocol(@Url url: String, @QueryMap map: HashMap<String, Any> = hashMapOf()): MBResponse<OperationProtocolBean>

    /*
    * 请求广告id
    */
    @GET("api/adData/getAdIdConfigData")
    suspend fun getAdConfig(): MBResponse<AdIdBean>

    /*
 * 查询用户眼部坐标点
 */
    @POST("/api/artMake/getUserEyeCoordinate")
    suspend fun getUserEyeCoordinate(@Body map: HashMap<String, Any>): MBResponse<EyeCheckBean>

    /*
   * api-获取文本支持的分类（彩色页那的，分类数据）
   */
    @POST("/api/artFunc/introduceCategory")
    suspend fun categoryFuncIntroduce(@Body map: HashMap<String, Any>): MBResponse<HairDataBean>

    /*
   * 换脸-图片文件是否存在人脸检测
   */
    @POST("/api/artMake/artMakeCheckImageHasFace")
    suspend fun artMakeCheckImageHasFace(@Body map: HashMap<String, Any?>): MBResponse<FaceCheckBean>

    /*
   * 换脸-作品制作
   */
    @POST("/api/artMake/artMakeVideFaceReplace")
    suspend fun artMakeVideFaceReplace(@Body map: HashMap<String, Any?>): MBResponse<FaceReplaceResultBean>
    /*
* 换脸-作品制作结果轮询检测
*/

    @POST("/api/artMake/artMakeVideFaceReplaceCheck")
    suspend fun artMakeVideFaceReplaceCheck(@Body map: HashMap<String, Any>): MBResponse<FaceReplaceCheckBean>

    /*
  * 文生图-获取文生图列表
  */
    @POST("/api/artMake/artMakeGetResult")
    suspend fun artImageAiMakeResult(@Body map: HashMap<String, Any?>): MBResponse<AIMarkResultBean>

    /*
  * 文生图-制作
  */
    @POST("/api/artMake/artMakeImageAiMake")
    suspend fun artImageAiMaking(@Body map: HashMap<String, Any?>): MBResponse<AIMarkingBean>

    /*
     * AI结果制作图片
     */
    @POST("/api/artMake/artMakeGetResult")
    suspend fun artMakeGetResult(@Body map: HashMap<String, Any?>): MBResponse<FaceReplaceAiResultBean>


    /*
     * AI制作图片结果检测
     */
    @POST("/api/artMake/artMakeImageAiMakeCheck")
    suspend fun artMakeImageAiMakeCheck(@Body map: HashMap<String, Any?>): MBResponse<FaceReplaceCheckBean>


    /*
      * 换背景-获取换背景系列数据
      */
    @POST("api/artDataChangeImg/changeImgPageList")
    suspend fun getArtDataChangeImgList(@Body map: HashMap<String, Any?>): MBResponse<BackdropSourceListBean>

    /*
     * 换背景-获取换背景详情
     */
    @GET("/api/artDataChangeImg/getChangeImgDetail")
    suspend fun getBackdropImageDetail(@Query("artDataId") artDataId: String?): MBResponse<BackdropListBean>


    /*
   * 换背景-图片背景替换发起制作
   */
    @POST("/api/artMake/artMakeImageMergeMake")
    suspend fun artMakeImageMergeMake(@Body map: HashMap<String, Any?>): MBResponse<BackdropCheckBean>

    /*
       * 换背景-图片背景替换制作结果轮询检测
       */
    @POST("/api/artMake/artMakeImageMergeCheck")
    suspend fun artMakeImageMergeMakeCheck(@Body map: HashMap<String, Any?>): MBResponse<FaceReplaceCheckBean>
    /*
          * 获取首页浮层列表数据
          */
    @GET("api/moduleFloatConfig/getOpenFloatList")
    suspend fun getOpenFloatList(@Query("effectPage") pageCode: String,
                                  @Query("extendParams") extendParams: String?): MBResponse<List<XThemeFloatBean>>

    /*
     * 功能介绍
     */
    @POST("/api/artFunc/introduce")
    suspend fun introduce(@Body map: HashMap<String, Any?>): MBResponse<IntroduceBean>

    /*
     * 获取预加载资源
     */
    @GET("api/appDevice/getPreloadResource")
    suspend fun getPreloadResource(): MBResponse<PreloadResourcesBean>

    /*
     * 版本升级
     */
    @POST("api/dialogData/versionUpgrade")
    suspend fun getAppUpdate(): MBResponse<AppUpdateBean>

    /*
     * 广告观看完成上报
     */
    @POST("api/order/adComplete")
    suspend fun adComplete(@Body map: HashMap<String, String?>): MBResponse<GainRewardBean>

    /*
     * 激励广告预下单
     */
    @POST("api/order/orderPre")
    suspend fun adRequestForReward(@Body map: HashMap<String, String?>): MBResponse<OrderPreBean>

    /*
     * 获取全局配置
     */
    @GET("api/globalConfig/getConfigInfo")
    suspend fun getConfigInfo(): MBResponse<SysConfigBean>
}
