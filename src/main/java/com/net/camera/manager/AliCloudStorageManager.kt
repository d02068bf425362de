/*
 * Uploads a local file to Alibaba Cloud OSS using temporary STS credentials that a backend config
 * request supplies. uploadLocalFile first calls initClient. initClient builds the object key
 * through setFileDirName, then either reuses the existing OSSClient while the stored token window
 * is still open, or fetches new credentials and rebuilds the client. Once the init callback
 * reports true, the upload runs in the caller's lifecycle scope. Progress is reported as a
 * formatted percentage string, and completion reports the object key. The client, credentials,
 * bucket and key path live in this singleton, so every call shares them.
 */
package com.net.camera.manager

import android.icu.text.NumberFormat
import android.util.Log

import androidx.lifecycle.LifecycleCoroutineScope

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.net.camera.MyApplication
import com.net.camera.bean.StsConfigBean
import com.net.camera.ext.launchIOCatch
import com.net.camera.ext.request
import com.net.camera.network.Request
import com.net.camera.util.TimeUtil

/**
 * 阿里云oss storage
 */
object AliCloudStorageManager {
    private const val TAG = "AliCloudStorage @@"
    val debug = false

    /**
     * Writes only when debug is true, so progress and success messages stay silent by default,
     * while the failure details below are always logged.
     */
    private fun debugLog(str: String) {
        if (debug) Log.d(TAG, str)
    }

    /**
     * Built only inside initClient; while it is null, the next initClient call always requests
     * credentials.
     */
    private var mOssClient: OSSClient? = null //OSSService
    /**
     * Set to true only after a client has been built; the cached path hands this value to the
     * callback unchanged.
     */
    var ready: Boolean = false //阿里云 初始化OK 一个标志

    /*
      第三方侧需要的参数
       accessKeyId: '', //后续阿里云各种服务的 鉴权参数
       accessKeySecret: '',
       securityToken: '',
       tokenExpireTime: '',//过期时间

       appPoint: '', //后续服务使用点 point 的配置 比如 上传 下载和其他的服务
       bucketName: '' //每个项目唯一的一个文件存储地址
     */

    //触发点适配
    const val TYPE_FROM_PHOTO_FIX = "photofix" //照片修复请求
    const val TYPE_FROM_PHOTO_COLOR = "photocolor" //照片上色
    const val TYPE_FROM_BACK_DROP = "backdrop"  // 照片换背景
    const val TYPE_FROM_AGE_CHANGE = "age"  // 照片变老
    const val TYPE_FROM_OPPOSITE_SEX = "oppsex"  // 照片变性
    const val TYPE_FROM_VIDEO_FACE = "video"  // 视频视频换脸

    /**
     * Filled from the StsConfigBean fields in initClient; the client itself is created with the
     * upload point, not the download point.
     */
    private var mOssAccessKeyId: String? = ""
    private var mOssAccessKeySecret: String? = ""
    private var mOssUploadPoint: String? = ""
    private var mOssToken: String? = ""
    private var mOssDownloadPoint: String? = ""
    private var mBucket: String? = ""
    /**
     * Forms the first segment of every object key built by setFileDirName.
     */
    private var mBuildType: String = "prod"
    /**
     * Holds the object key for the upload in progress and is rewritten by every initClient call.
     */
    private var mChildFileDir: String? = ""
    private var testPath = "/storage/emulated/0/baidu/searchbox/downloads/c-ssl.duitang.jpeg"

    /**
     * Prepares the client, then reports success to the callback. The key path is built before any
     * network call so that both the cached branch and the refresh branch see it.
     */
    private fun initClient(typeFrom: String?, callback: ((Boolean) -> Unit)? = null) {
        mBuildType = "prod"
        setFileDirName(typeFrom)
        val childFileDir = mChildFileDir
        //比较毫秒数 判断是否需要走初始化
        val mOssReqTokenValidity = System.currentTimeMillis() - DataStoreManager.mOssTokenRequestTime > DataStoreManager.mOssTokenExpireTime * 1000
        // The refresh branch is taken when no client exists yet or the expiry window has passed.
        // For example, a request time of 1,000,000 ms and an expiry of 3600 s mean a refresh once
        // the clock exceeds 4,600,000 ms.
        when {
            (mOssClient == null || mOssReqTokenValidity) -> {
                // When the response body is null, the request time is not recorded, the client is
                // not rebuilt and the callback receives false.
                request(Request.thirdServiceConfig) { it: StsConfigBean? ->
                    if (it == null) {
                        callback?.invoke(false)
                        return@request
                    }
                    //请求成功-记录访问成功的时间
                    DataStoreManager.mOssTokenRequestTime = System.currentTimeMillis()
                    if (it != null) {
                        it.apply {
                            mOssAccessKeyId = accessKeyId
                            mOssAccessKeySecret = accessKeySecret
                            mOssToken = securityToken
                            // Fallback endpoint and bucket values are used only when the server
                            // leaves those fields null.
                            mOssUploadPoint = appPoint ?: "https://oss-cn-shanghai.aliyuncs.com"
                            mOssDownloadPoint = endPoint ?: "https://oss-cn-shanghai.aliyuncs.com"
                            mBucket = bucketName ?: "example-bucket"
                            // 保存token有效期 秒单位
                            DataStoreManager.mOssTokenExpireTime = tokenExpireTime?.toLongOrNull() ?: 3
                        }
                    }

                    //oss 云存储使用
                    val credentialProvider = OSSStsTokenCredentialProvider(mOssAccessKeyId, mOssAccessKeySecret, mOssToken) //accessKeyId,accessKeySecret,securityToken
                    // Timeouts are in milliseconds, and a failed request is retried up to three
                    // times before onFailure is reached.
                    val conf = ClientConfiguration()
                    conf.apply {
                        connectionTimeout = 30 * 1000 // 设置全局网络连接超时时间
                        socketTimeout = 60 * 1000 // socket超时
                        maxConcurrentRequest = 5 // 最大并发请求数
                        maxErrorRetry = 3 // 失败后最大重试次数
                        maxLogSize = 10 * 1024 * 1024.toLong() // 设定本地日志文件大小为10M
                    }
                    // Turns off the SDK's own logging, so only this object's Log calls appear.
                    OSSLog.disableLog()
                    mOssClient = OSSClient(MyApplication.instance, mOssUploadPoint, credentialProvider, conf)
                    ready = true
                    // Puts back the key computed at the start of this call, since another
                    // initClient call made during the async request may have overwritten
                    // mChildFileDir.
                    mChildFileDir = childFileDir
                    callback?.let {
                        it(ready)
                    }
                }
            }
            else -> {
                // No network call happens here; the existing client and the current ready value
                // are reused.
                Log.d(TAG, "  token有效期内 不需要重复请求")
                callback?.let { it(ready) }
            }
        }
    }

    /** 文件拼接固定格式,以mBuildType开头 */
    private fun setFileDirName(fileType: String?) {
        // With typeFrom "photofix", the key becomes prod/photofix/<day>/photofix_<day-and-ms
        // stamp>, using the TimeUtil formats. A null typeFrom puts the text "null" into both
        // segments.
        mChildFileDir = "$mBuildType/${fileType}/${TimeUtil.getDefaultDayNoSep(System.currentTimeMillis())}/${fileType}_${TimeUtil.getDefaultDayMsNoSep(System.currentTimeMillis())}"
        //拼接生成的路径
        Log.d(TAG, " 拼接生成的路径=  $mChildFileDir ")
    }

    /**
     * 本地文件上传 -sts 功能
     */
    fun uploadLocalFile(
        lifecycleSc: LifecycleCoroutineScope,
        typeFrom: String?, //请求的类型
        uploadFilePath: String?, //缓存的本地文件全路径
        contentType: String, //文件类型
        onProgressCallBack: ((String) -> Unit)? = null,//进度回调
        onCompletedCallBack: ((String?) -> Unit)? = null,//成功时的回调 云端文件的地址
        onFailureCallBack: ((Any?) -> Unit)? = null //失败时的回调,exception 与 string 统一
    ) {
        // Uploads only after initClient reports true; a false result sends the string "initClient
        // Error" to onFailureCallBack.
        initClient(typeFrom) {
            if (!it) {
                onFailureCallBack?.let { it("initClient Error") }
                return@initClient
            }
            // The key is captured before launching, so a later initClient call cannot change which
            // key this upload writes or reports.
            val objectKey = mChildFileDir
            lifecycleSc.launchIOCatch {
                //构造上传请求
                val put = PutObjectRequest(mBucket, objectKey, uploadFilePath, ObjectMetadata().apply {
                    setContentType(contentType)
                })
                put.apply {
                    // 设置进度回调函数
                    progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
                        val nf = NumberFormat.getInstance()
                        // With two fraction digits, 1 of 3 bytes formats as 33.33 and 512 of 2048
                        // as 25.
                        nf.maximumFractionDigits = 2
                        val s: String = nf.format(currentSize.toFloat() / totalSize * 100)

                        val str = "上传进度回调，当前进度=${currentSize}  *** 总的文件大小=$totalSize  ***00% 进度百分比 =$s"
                         debugLog(str)

                        // The callback receives the formatted text rather than a number, so its
                        // form follows the default locale of NumberFormat.
                        onProgressCallBack?.let { it(s) }
                    }
                }
                // The SDK runs the put itself and calls back on its own thread, not in
                // lifecycleSc.
                mOssClient?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                        val str = "PutObject UploadSuccess eTag=${result.eTag} requestId=${result.requestId}"
                        debugLog(str)
                        // This reports the key captured when this upload was started.
                        onCompletedCallBack?.let { it(objectKey) }
                    }

                    // Receives the client exception or the service exception; the failure callback
                    // is given whichever is non-null, preferring the client exception.
                    override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                        // 请求异常
                        clientExcepion?.printStackTrace()
                        // The client exception is passed on, or the service exception when the
                        // failure comes from the service.
                        onFailureCallBack?.let { it(clientExcepion ?: serviceException) }
                        // Logged on every failure, even when clientExcepion is null and only the
                        // service exception is set.
                        Log.d("@@@  clientExcepion", clientExcepion.toString())
                        serviceException?.let {
                            // 服务异常
                            Log.d("@@@ErrorCode", it.errorCode)
                            Log.d("@@@RequestId", it.requestId)
                            Log.d("@@@HostId", it.hostId)
                            Log.d("@@RawMessage", it.rawMessage)
                        }
                    }
                })
            }
        }
    }
}
