/*
 * Extension helpers for strings and files used across the app. They cover query-string editing,
 * building and dispatching "aicamera:/" router paths, appending client parameters to web URLs,
 * caching downloaded files under cacheDir/fic, Glide preloading, and number and text formatting.
 * The router builders pageRouter and withParams share one prefixing rule: a string without
 * "aicamera:/" that does not start with "http" gets that prefix. addRouterParam and the caching
 * helpers are built from the smaller helpers here, and the @JvmName wrappers at the end expose the
 * same logic as plain static calls.
 */
package com.net.camera.ext

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.net.camera.MyApplication
import com.net.camera.manager.AppManager
import com.net.camera.manager.RouterManager
import com.net.camera.util.FileUtil
import com.tencent.smtt.utils.Md5Utils
import com.cyvozo.ext.isNull
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.getAppVersionName
import d.p.a.a_2
import java.io.File
import java.math.BigDecimal
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.regex.Pattern
import kotlin.math.absoluteValue
import kotlinx.coroutines.GlobalScope

/**
 * Replaces the value of every "key=..." pair, with the value running up to the next '&'. For
 * example, "a?x=1&y=2".changeUrlParam("x", "5") gives "a?x=5&y=2". A key that does not appear, or
 * an empty receiver or key, leaves the string unchanged.
 */
fun String.changeUrlParam(key: String, value: String): String {
    var result = this
    if (length > 0 && key.isNotEmpty()) {
        var pattern = "($key=[^&]*)"
        var p = Pattern.compile(pattern)
        var m = p.matcher(result)
        result = m.replaceAll("$key=$value")
    }
    return result
}


//获取文件后缀名
fun String.getFileExt(): String {
    return urlGetFileExt()
}

/**
 * The getter gets its own JVM name because its default name, getFileExt, would have the same JVM
 * signature as the function above.
 */
val String.fileExt: String
    @JvmName("fileExtOf") get() = getFileExt()

//金额格式化
fun String.coinFormat(): String {
    // BigDecimal(this) throws NumberFormatException for text that is not a plain number, and
    // nothing here catches it.
    return format2F(BigDecimal(this))
}

//获取宽高参数
fun String?.decodeArray(): IntArray {
    // Both slots start at -1, so a missing or non-integer dimension, or a parse error, shows up as
    // -1. "width" and "height" take precedence over "w" and "h": "p.png?w=300&h=200" gives [300,
    // 200].
    var array = IntArray(2)
    array[0] = -1
    array[1] = -1
    try {
        val uri = Uri.parse(this)
        val width = uri.getQueryParameter("width")?.toIntOrNull() ?: uri.getQueryParameter("w")?.toIntOrNull() ?: -1
        val height = uri.getQueryParameter("height")?.toIntOrNull() ?: uri.getQueryParameter("h")?.toIntOrNull() ?: -1
        array[0] = width
        array[1] = height
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return array
}

//判断是否为空或者String ‘null'
fun String?.isNull(): Boolean {
    // After trimming, both blank text and the literal word "null" count as empty.
    if (isNullOrBlank())
        return true
    if (this?.trim().toString() == "null")
        return true
    return false
}

//判断是否为空或者String ‘0'
fun String?.isNullOrZero(): Boolean {
    if (isNullOrBlank())
        return true
    if (this?.trim().toString() == "null")
        return true
    if (this?.trim().toString() == "0")
        return true
    return false
}

//字符串转AnyJson
private inline fun <reified T> String?.toObject(): T? {
    // Returns null for blank input and for any parse failure, so callers cannot tell bad JSON from
    // no JSON.
    return try {
        if (isNullOrBlank()) {
            null
        } else {
            JSON.parseObject(this, object : TypeReference<T>() {})
        }
    } catch (e: Exception) {
        null
    }
}

//转为SpannableStringBuilder，可设置整段文字颜色
fun String.toSpannableStringBuilder(color: Int? = null): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder(this)
    color?.let {
        // The span covers the whole text, from 0 to length.
        spannableStringBuilder.setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return spannableStringBuilder
}


//路由专用：给路由中的h5地址(url参数)拼接h5参数，并给路由拼接路由参数
fun String.addRouterParam(h5Parameter: Map<String, Any?>? = null, routerParameter: Map<String, Any?>? = null): String {
    // The router's "url" query value arrives already decoded. H5 parameters are appended to it,
    // and it is re-encoded so that its own '?' and '&' stay inside one parameter before
    // changeUrlParam swaps it back in. A route with no "url" parameter only gets routerParameter.
    var url = this
    val routerUrl = Uri.parse(url).getQueryParameter("url")?.let {
        var newUrl = it
        //拼接h5参数
        if (h5Parameter?.isNotEmpty() == true) {
            // pageRouter also prefixes "aicamera:/" to an inner URL that does not start with
            // "http".
            newUrl = it.pageRouter(h5Parameter)
        }
        URLEncoder.encode(newUrl)
    }
    routerUrl?.let {
        url = url.changeUrlParam("url", it)
    }
    //拼接路由参数
    if (routerParameter?.isNotEmpty() == true) {
        url = url.pageRouter(routerParameter)
    }
    return url
}

//拼接网页通用参数
fun String.addWebCommonParameter(): String {
    // Seven client fields are appended, each value URL-encoded. The separator is '&' if the URL
    // already has a query and '?' otherwise, and the trailing '&' is trimmed afterwards.
    val sb = StringBuilder(this)
    val pairArray = arrayListOf<Pair<String, String?>>()
    pairArray.add(Pair("clientPlatform", "android"))
    pairArray.add(Pair("clientAppVersion", MyApplication.instance.getAppVersionName()))
    pairArray.add(Pair("clientAppKey", XBaseConfig.appKey ?: ""))
    pairArray.add(Pair("clientAppPackage", MyApplication.instance.packageName ?: ""))
    pairArray.add(Pair("clientChannel", XBaseConfig.appChannel ?: ""))
    pairArray.add(Pair("clientPageCode", AppManager.activityPageCode))
    pairArray.add(Pair("clientLocalChannel", AppManager.getChannel()))
    if (contains("?")) {
        sb.append("&")
    } else {
        sb.append("?")
    }
    pairArray.forEach {
        sb.append("${it.first}=${URLEncoder.encode(it.second)}&")
    }
    var pageRouter = sb.toString()
    if (pageRouter.isNotEmpty()) {
        if (pageRouter.substring(pageRouter.length - 1) == "&") {
            pageRouter = pageRouter.substring(0, pageRouter.length - 1)
        }
    }
    return pageRouter
}

//路由页面
@JvmName("navigationOf")
fun navigation(path: String, callback: ((Boolean, Any?) -> Unit)? = null) = path.navigation(callback)

//路由页面
fun String.navigation(callback: ((Boolean, Any?) -> Unit)? = null) {
    // Paths without the scheme are prefixed, so "home" and "aicamera:/home" both route to the same
    // page.
    if (startsWith("aicamera:/")) {
        RouterManager.routerPare(this, callback = callback)
    } else {
        RouterManager.routerPare("aicamera:/" + this, callback = callback)
    }
}

//路由页面添加参数
fun String.pageRouter(map: Map<String, Any?>? = null): String {
    // Entries with null values are skipped. Only String values are encoded, and other types use
    // toString. For example, "home".pageRouter(mapOf("id" to 3, "n" to "a b")) gives
    // "aicamera:/home?id=3&n=a+b".
    val sb = StringBuilder()
    if (!contains("aicamera:/")) {
        if (lowercase().startsWith("http") || lowercase().startsWith("https")) {
            sb.append(this)
        } else {
            sb.append("aicamera:/").append(this)
        }
    } else {
        sb.append(this)
    }
    // Whether to start with '?' or '&' is decided from the receiver, not from the prefixed
    // builder.
    if (map?.isNotEmpty() == true) {
        if (contains("?")) {
            sb.append("&")
        } else {
            sb.append("?")
        }
        map.forEach {
            if (it.value != null) {
                var value = it.value
                if (value is String) {
                    value = URLEncoder.encode(value.toString())
                }
                sb.append("${it.key}=${value}&")
            }
        }
    }
    var pageRouter = sb.toString()
    if (pageRouter.isNotEmpty()) {
        // Removes the '&' left after the last appended pair.
        if (pageRouter.substring(pageRouter.length - 1) == "&") {
            pageRouter = pageRouter.substring(0, pageRouter.length - 1)
        }
    }
    return pageRouter
}

//路由页面添加一个参数
fun String.withParams(key: String, value: Any?): String {
    // Builds a single "key=value" pair, URL-encoding String values. "home".withParams("id", 7)
    // gives "aicamera:/home?id=7".
    val sb = StringBuilder()
    if (!contains("aicamera:/")) {
        if (lowercase().startsWith("http") || lowercase().startsWith("https")) {
            sb.append(this)
        } else {
            sb.append("aicamera:/").append(this)
        }
    } else {
        sb.append(this)
    }
    // A null value returns the receiver as given, without the prefix that was built above.
    if (value == null) {
        return this
    }
    if (contains("?")) {
        sb.append("&")
    } else {
        sb.append("?")
    }
    var valueParameter = value
    valueParameter = if (valueParameter is String) {
        URLEncoder.encode(valueParameter)
    } else {
        valueParameter
    }

    val pageRouter = sb.append("$key=$valueParameter").toString()

    return pageRouter
}

//路由页面添加多个参数
fun String.withParams(vararg pairs: Pair<String, Any?>): String {
    // Each non-null pair is written with a leading '&' rather than a trailing one, so no trimming
    // is needed afterwards. Null-valued pairs are dropped.
    val sb = StringBuilder()
    if (!contains("aicamera:/")) {
        if (lowercase().startsWith("http") || lowercase().startsWith("https")) {
            sb.append(this)
        } else {
            sb.append("aicamera:/").append(this)
        }
    } else {
        sb.append(this)
    }
    // With no pairs, the receiver is returned unprefixed.
    if (pairs.isEmpty()) {
        return this
    }

    if (!contains("?")) {
        sb.append("?")
    }
    pairs.forEach {
        if (it.second != null) {
            sb.append("&")
            var value = it.second
            if (value is String) {
                value = URLEncoder.encode(value.toString())
            }
            sb.append("${it.first}=${value}")
        }
    }

    val pageRouter = sb.toString()

    return pageRouter
}

//文件是否缓存在本地
fun File.cacheExists(): Boolean {
    // absoluteValue makes a timestamp in the future count too. A file counts as cached only when
    // it is non-empty and its last modification is more than 20 seconds away from now in either
    // direction.
    val now = System.currentTimeMillis()
    return exists() && length() > 0 && (now - lastModified()).absoluteValue > 20_000//文件修改时间与当前时间相差超过20秒
}

/**
 * @return fic 目录下的缓存文件
 */
fun String.urlCacheFile(): File {
    // The file name is the MD5 of the trimmed URL plus its extension, so the same URL always maps
    // to the same file under cacheDir/fic.
    val cacheName =
        Md5Utils.getMD5(this.trim())
    val cacheDir = File(MyApplication.instance.cacheDir, "fic")
    try {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val cacheFile = File(cacheDir, "${cacheName}.${getFileExt()}")
    return cacheFile
}

/**
 * Runs on a GlobalScope IO coroutine. The empty target file is created before the download starts,
 * so any later call for the same URL sees it exists and returns rather than downloading it twice.
 */
fun String.urlCacheAsFile() {
    if (trim().isBlank()) return
    GlobalScope.launchIOCatch {
        // 先本地，后网络。
        val cacheFile = urlCacheFile()
        if (cacheFile.exists()) return@launchIOCatch
        try {
            if (!cacheFile.createNewFile()) return@launchIOCatch
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val result = FileUtil.downFile(trim(), cacheFile)
        if (!result) {
            // Deleting the file after a failed download allows a later call to retry.
            cacheFile.delete()
        }
        debugLog("FileUtil.downFile complete result=$result file = ${cacheFile.path}", "@@")
    }
}

fun String.urlGetFileExt(): String {
    var url = if (contains("://")) (Uri.parse(this).path ?: "").substringAfterLast("/") else this
    // The last '.' in the file name of a url's path, or of a local path, is used. "a/b.png?x=1"
    // gives "png", and a name with no '.' gives "ncache".
    var start = url.lastIndexOf(".")
    if (start in 0 until url.length) {
        start += 1
        val end = url.lastIndexOf("?")
        if (end > start) return url.substring(start, end)
        return url.substring(start)
    }
    return "ncache"
}

fun String?.glidePreload(callback: ((Boolean, Drawable?) -> Unit)? = null) {
    // When isNull reports true, the callback gets (false, null) and no load starts.
    if (this.isNull()) {
        callback?.invoke(false, null)
        return
    }

    debugLog("glidePreload start imageUrl = $this", "glidePreload")
    // The load is tied to the application context rather than an activity, so it is not cancelled
    // with any screen. RESOURCE caches the decoded image on disk for later loads.
    Glide.with(XBaseApplication.application)
        .load(this)
        .priority(Priority.IMMEDIATE)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
            ): Boolean {
                debugLog("glidePreload onLoadFailed imageUrl = ${this@glidePreload}", "glidePreload")
                callback?.invoke(false, null)
                // Returning false lets Glide continue its normal failure handling after the
                // callback runs.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                debugLog("glidePreload onResourceReady imageUrl = ${this@glidePreload}", "glidePreload")
                callback?.invoke(true, resource)
                return false
            }
        })
        .preload()
}

//转为以万为单位的字符串，保留两位小数（四舍五入）
fun String.toWanNum(): String {
    if (this.isEmpty() || this.toDouble() <= 0) {
        return "0"
    } else {
        return "${format2F(BigDecimal(toDouble() / 10000).setScale(2, BigDecimal.ROUND_HALF_UP))}W"
    }
}

/**
 * 返回尚未授予的权限列表
 */
fun List<String>?.checkPermissions(activity: FragmentActivity): MutableList<String> {
    // Collects each permission for which a_2.c(activity, it) returns false, in input order. A null
    // list yields an empty list.
    val permissions = arrayListOf<String>()
    this?.forEach {
        if (a_2.c(activity, it).not()) {
            permissions.add(it)
        }
    }
    return permissions
}

/**
 * 截取字符串，超过maxCount字符数用...代替
 */
fun String.ellipsizeCut(maxCount: Int): String {
    // Copies at most maxCount characters and keeps counting the rest, so "..." is added only when
    // the text is longer. "abcdef".ellipsizeCut(4) gives "abcd...", while "abcd" stays unchanged.
    val sb = StringBuilder(maxCount + 3)
    val arrChar = this.toCharArray()
    var wordCount = 0.0
    arrChar.forEach {
        if (wordCount < maxCount) {
            wordCount += 1
            sb.append(it)
        } else {
            wordCount += 1
        }
    }
    if (wordCount > maxCount) {
        sb.append("...")
    }
    return sb.toString()
}

/**
 * 给SpannableStringBuilder加颜色Span
 *
 * @param color 色值
 * @param start 颜色开始位置
 * @param end   颜色结束位置
 */
fun SpannableStringBuilder.setColorSpan(
    color: String,
    start: Int,
    end: Int
): SpannableStringBuilder {
    // An unparsable color string or an out-of-range start or end is caught and logged. The builder
    // is returned unchanged in either case so that chaining still works.
    try {
        setSpan(
            ForegroundColorSpan(Color.parseColor(color)),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this
}

/**
 * As with fileExt, the default getter name would clash with getRouterParams on the JVM.
 */
val String.routerParams: HashMap<String, String>
    @JvmName("routerParamsOf") get() = getRouterParams()

/**
 * Each query name maps to its first non-blank value, and a parse failure leaves the map empty.
 */
fun String.getRouterParams(): HashMap<String, String> {
    val urlParams = HashMap<String, String>()
    try {
        val uri = Uri.parse(this)
        val keyNames = uri.queryParameterNames
        if (keyNames?.isNotEmpty() == true) {
            keyNames.forEach {
                val key = it
                uri.getQueryParameter(it)?.let {
                    if (it.isNotBlank()) {
                        // getQueryParameter has already decoded the value, and this decodes it
                        // once more; a value that can't be decoded again is kept as it is. Blank
                        // values are skipped.
                        val value = try { URLDecoder.decode(it) } catch (e: Exception) { it }
                        urlParams[key] = value
                    }

                }
            }
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return urlParams
}

// The same helpers in the static form that some callers write (isNull(s), pageRouter(path, map), ...).
@JvmName("isNullOf")
fun isNull(str: String?) = str.isNull()

@JvmName("decodeArrayOf")
fun decodeArray(str: String?) = str.decodeArray()

@JvmName("pageRouterOf")
fun pageRouter(path: String, map: Map<String, Any?>? = null) = path.pageRouter(map)

@JvmName("cacheExistsOf")
fun cacheExists(file: File) = file.cacheExists()

@JvmName("urlCacheFileOf")
fun urlCacheFile(url: String) = url.urlCacheFile()

@JvmName("glidePreloadOf")
fun glidePreload(url: String?, callback: ((Boolean, Drawable?) -> Unit)? = null) = url.glidePreload(callback)

@JvmName("checkPermissionsOf")
fun checkPermissions(permissions: List<String>?, activity: FragmentActivity) = permissions.checkPermissions(activity)

@JvmName("getRouterParamsOf")
fun getRouterParams(url: String) = url.getRouterParams()
