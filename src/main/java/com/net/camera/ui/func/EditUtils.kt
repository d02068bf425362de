/*
 * Prepares a portrait for the hair editor in two steps: checkEyePosition hands the photo to
 * AiHairProActivity for the eye request, and getFaceCorrection later takes the returned
 * coordinates and rotates the picture so the eyes sit level. getFaceCorrection does its file and
 * bitmap work on the IO dispatcher, pulls a web address into the URL cache first and writes the
 * result as a PNG beside the source.
 */
package com.net.camera.ui.func

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import com.net.camera.ext.cacheExists
import com.net.camera.ext.urlCacheFile
import com.net.camera.util.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs
import kotlin.math.atan2

/**
 * 换发型的人像处理: 眼睛位置检测, 按两眼坐标把图片摆正
 */
object EditUtils {

    /** 摆正后的图片路径(无需摆正时为原图路径, 读不到图片时为 null)与旋转的角度 */
    class FaceCorrection(val correctionPath: String?, val angle: Float = 0f)

    /**
     * 检测人像的眼睛位置: 上传图片并请求眼睛坐标, 结果由 AiHairProViewModel.mEyeCheckBean 返回
     */
    suspend fun checkEyePosition(path: String, activity: AiHairProActivity) {
        activity.handleUserFaceFile(File(path))
    }

    /**
     * 按眼睛坐标把图片转正: 绕两眼中点旋转, 使两眼连线水平(中点与眼距不变)
     * @param path 本地图片路径, 或网络图片地址(先下载到缓存)
     * @param eyePosition 逗号分隔的 左眼x,左眼y,右眼x,右眼y (图片像素坐标)
     */
    suspend fun getFaceCorrection(path: String, eyePosition: String?): FaceCorrection = withContext(Dispatchers.IO) {
        val file = if (path.startsWith("http")) {
            // The download runs only when the cache file is missing, so repeated calls for one
            // address reuse it.
            path.urlCacheFile().also { if (!it.cacheExists()) FileUtil.downFile(path, it) }
        } else File(path)
        if (!file.isFile || file.length() == 0L) return@withContext FaceCorrection(null)
        // Unparsable pieces are dropped, so "10,20,x,40" gives three numbers and returns the
        // uncorrected path below.
        val pos = eyePosition?.split(",")?.mapNotNull { it.trim().toFloatOrNull() }
        if (pos == null || pos.size != 4) return@withContext FaceCorrection(file.path)
        // Image y grows downward: eyes at (100,200) and (300,220) give atan2(20, 200), about 5.7
        // degrees, with the right eye lower.
        val angle = Math.toDegrees(atan2((pos[3] - pos[1]).toDouble(), (pos[2] - pos[0]).toDouble())).toFloat()
        // 倾斜不到半度时不重绘
        if (abs(angle) < 0.5f) return@withContext FaceCorrection(file.path)
        val src = BitmapFactory.decodeFile(file.path) ?: return@withContext FaceCorrection(null)
        val out = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        Canvas(out).apply {
            // Turning by the negative angle about the eye midpoint, (200,210) in that example,
            // brings both eyes to one height.
            rotate(-angle, (pos[0] + pos[2]) / 2, (pos[1] + pos[3]) / 2)
            drawBitmap(src, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG))
        }
        src.recycle()
        // 存在原图旁(人像与发型素材都在缓存目录), PNG 保留发型素材的透明背景
        val target = File(file.parentFile, "${file.nameWithoutExtension}_correction.png")
        FileOutputStream(target).use { out.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out.recycle()
        FaceCorrection(target.path, angle)
    }
}
