/*
 * File helpers for the app, grouped on one class. The companion holds two suspending routines: one
 * fetches an image URL into a target file, first through Glide's download cache and then through
 * FileDownloader with a 20 second cap; the other decodes a picture, rejects it if either side is
 * under 128 px, scales it so the longer side is 1080, and writes a cache JPEG. The instance
 * methods delete cache and data directories, build storage paths, read text from files and assets,
 * copy files and directory trees byte by byte, and write or append text. The methods share no
 * state: deleteFile serves both clear methods, and copyFileDirs calls itself for subfolders.
 */
package com.net.camera.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Log

import com.bumptech.glide.Glide
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener
import com.liulishuo.filedownloader.FileDownloader
import com.net.camera.MyApplication
import com.xy.common.ext.debugLog

import common.util.log.AppLogger

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 文件的操作类
 */
class FileUtil {

    /**
     * Both companion routines suspend, so they can be called from a coroutine without an instance
     * of FileUtil.
     */
    companion object {

        /**
         * 保持Glide缓存的文件
         */
        suspend fun downFile(imgUrl: String?, file: File?): Boolean {
            // A null URL or a null target returns false before any network work starts.
            if (imgUrl == null || file == null) return false

            try {
                // submit().get() blocks the calling thread until Glide has the file, because
                // downFile does not switch dispatcher. Any exception here, including a failed
                // load, is caught below and control falls through to FileDownloader.
                val tf = Glide.with(MyApplication.getInstance()).downloadOnly().load(imgUrl).submit().get()
                //从glide的缓存中读取出下载好了的文件
                if (tf != null && tf.exists()) {
                    // The second argument to copyTo is true, so an existing target is overwritten.
                    tf.copyTo(file, true)
                    try {
                        // The time stored is one minute before now: with now at T ms, it is T -
                        // 60000.
                        file.setLastModified(System.currentTimeMillis() - 1000 * 60)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            //glide下载失败，换一种下载方式试试，最多等待20秒
            var resu = -1
            // resu becomes 0 only when the completed callback resumes the continuation. Timeout,
            // error and the non-resuming callbacks all leave it at -1.
            FileDownloader.getImpl().create(imgUrl)
                .setPath(file.path)
                .apply {
                    // On timeout withTimeoutOrNull returns null and resu is not assigned. No
                    // cancellation handler is registered, so this code does not stop the
                    // FileDownloader task itself.
                    withTimeoutOrNull(20 * 1000L) {
                        // The continuation resumes only from completed or error. Paused and warn
                        // never resume, so in those cases only the timeout ends the wait.
                        resu = suspendCancellableCoroutine {
                            // An Accept-Encoding of identity asks the server for an uncompressed
                            // body, so the saved bytes are the image itself.
                            addHeader(
                                "Accept-Encoding",
                                "identity")
                                .addHeader(
                                    "User-Agent",
                                    "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.120 Safari/537.36")
                                .setListener(object : FileDownloadLargeFileListener() {
                                    // pending, progress and paused only log. They neither resume
                                    // nor end the wait.
                                    override fun pending(
                                        task: BaseDownloadTask,
                                        soFarBytes: Long,
                                        totalBytes: Long,
                                    ) {
                                        debugLog("----使用FileUtil下载-------", "FileUtil")
                                        debugLog("pending:soFarBytes($soFarBytes),totalBytes($totalBytes)",
                                            "FileUtil")
                                    }

                                    override fun progress(
                                        task: BaseDownloadTask,
                                        soFarBytes: Long,
                                        totalBytes: Long,
                                    ) {
                                        debugLog("progress $soFarBytes/$totalBytes", "FileUtil")

                                    }

                                    override fun completed(task: BaseDownloadTask) {

                                        debugLog("completed 1 ", "FileUtil")
                                        try {
                                            // Resuming a continuation that was already resumed
                                            // throws IllegalStateException, for example if error
                                            // arrived first. The catch absorbs that case.
                                            it.resume(0) //0 下载成功
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }

                                    }

                                    override fun paused(
                                        task: BaseDownloadTask,
                                        soFarBytes: Long,
                                        totalBytes: Long,
                                    ) {
                                        debugLog("paused $soFarBytes/$totalBytes", "FileUtil")

                                        debugLog("获取文件总长度失败出错，尝试HTTPURLConnection下载",
                                            "FileUtil")

                                    }

                                    override fun error(task: BaseDownloadTask, e: Throwable) {
                                        e.printStackTrace()

                                        try {
                                            it.resume(-1) //-1 下载失败
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }

                                        debugLog("下载出错，尝试HTTPURLConnection下载", "FileUtil")
                                    }

                                    override fun warn(task: BaseDownloadTask) {
                                    }

                                })
                                .start()
                        }
                    }
                }

            try {
                // This runs whatever the download outcome was. On a missing file setLastModified
                // just returns false.
                file.setLastModified(System.currentTimeMillis() - 1000 * 60)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 下载成功吗？
            return resu == 0
        }

        /**
         * 检测图片的宽高度 是否是128x128 否则拒绝上传
         * 其次 修改图片的宽高度 宽高度最长1080  使宽高度保持最大值为1080
         * 其次 检测图片大小是否超过3M
         * 如果超过了，就说明原图太大了  我们进行质量压缩
         */
        suspend fun imgSizeCheckAndCompress(path: String) = withContext(Dispatchers.Default) {
            // decodeFile returns null for a missing or undecodable file, and the whole call then
            // yields null. The result type is File?.
            val bmp: Bitmap = BitmapFactory.decodeFile(path) ?: return@withContext null
            // Either side under 128 rejects the image: 1200x100 gives null, while 128x128 passes.
            if (bmp.width < 128 || bmp.height < 128) {
                //拒绝图片 分辨率过低
                AppLogger.i("选择的图片分辨率过小") //无返回值
                return@withContext null
            }

            debugLog("bmp.width=" + bmp.width + " bmp.height=" + bmp.height, "FileUtil")
            //对尺寸进行压缩操作
            val bsmp = if (bmp.width > bmp.height) {
                BmpScaleUtils.createScaledBitmapByOutWidth(bmp, 1080, false)
            } else {
                BmpScaleUtils.createScaledBitmapByOutHeight(bmp, 1080, false)
            }

            // Each call writes to a fresh cache file from CacheFileUtil, so earlier results are
            // not overwritten.
            val tf = CacheFileUtil.getUniqueCacheFile("jpeg")
            debugLog("bsmp.width=" + bsmp.width + " bsmp.height=" + bsmp.height, "FileUtil")

            BmpScaleUtils.saveBitmapFile(bsmp, tf)
            debugLog("saveBitmapFile1 tf.length=" + tf.length() / (1024 * 1024f) + "M",
                "FileUtil")
            //判断文件大小是否超过3M
            if (tf.length() > 1024 * 1024 * 3) {
                //超过 质量压缩
                BmpScaleUtils.saveBitmapFile(bsmp, tf, 80)
                debugLog("saveBitmapFile2 tf.length=" + tf.length() / (1024 * 1024f) + "M",
                    "FileUtil")
            }
            // Both bitmaps are recycled before the file is returned, so callers receive only the
            // file.
            bsmp.recycle()
            bmp.recycle()


            tf
        }

    }

    /**
     * 清除应用程序的缓存数据
     *
     * @param context 上下文
     */
    fun clearAllCache(context: Context) {
        // The external cache is cleared only when external storage is mounted. Any exception is
        // printed and swallowed.
        try {
            deleteFile(context.cacheDir)
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
                deleteFile(context.externalCacheDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清除应用程序数据目录下的文件
     *
     * @param context 上下文
     * @return 删除结果
     */
    fun clearAppData(context: Context): Boolean {
        try {
            // The result is deleteFile's result for this directory, or false when the path does
            // not exist or an exception occurs.
            val path = "data/data/" + context.packageName
            val file = File(path)
            if (file.exists()) {
                return deleteFile(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 删除指定路径的文件
     *
     * @param dir 路径
     * @return 成功:true;失败:false
     */
    private
    /**
     * A directory is emptied recursively but left in place, and the call then returns false
     * whatever happened to its children. A plain file returns File.delete()'s result, and null
     * returns false.
     */
    fun deleteFile(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            dir.list()?.forEach {
                deleteFile(File(dir, it))
            }
        } else if (dir != null) {
            return dir.delete()
        }
        return false
    }

    /**
     * With external storage mounted the result is "<external root>/<filesDir>/<fileName>", so
     * filesDir "com.x" and fileName "a.txt" give ".../com.x/a.txt". Otherwise the result is the
     * internal filesDir plus fileName, and the filesDir argument is not used. An empty fileName
     * yields the directory path with a trailing separator.
     */
    fun getStorageFileNamePath(
        context: Context,
        fileName: String = "",
        filesDir: String = context.packageName,
    ): String {
        val path: String
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            path =
                Environment.getExternalStorageDirectory().absolutePath + File.separator + filesDir + File.separator
        } else {
            path = context.filesDir.absolutePath + File.separator
        }
        return path + fileName
    }

    /**
     * Always resolves fileName inside the app's internal files directory, whatever the external
     * storage state.
     */
    fun getAppFileNamePath(context: Context, fileName: String): String {
        return context.filesDir.absolutePath + File.separator + fileName
    }

    /**
     * 获取数据区的文件内容
     *
     * @param file 文件
     * @return 文件串
     */
    fun getFileContent(file: File): String {
        var content = ""
        try {
            // A directory yields "". After an I/O error, the lines read so far are returned.
            if (!file.isDirectory) {  //检查此路径名的文件是否是一个目录(文件夹)
                val iss = FileInputStream(file)
                val isr = InputStreamReader(iss, "UTF-8")
                val br = BufferedReader(isr)
                var line: String?
                line = br.readLine()
                while (line != null) {
                    // Every line gets "\n" appended, so the result ends with a newline even when
                    // the file's last line has none.
                    content += "$line\n"
                    line = br.readLine()
                }
                iss.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Log.d("FileUtil", "getFileContent:The File doesn't not exist.")
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d("FileUtil", "getFileContent:" + e.message)
        }
        return content
    }

    /**
     * 拷贝文件
     *
     * @param oldFilePath 文件路径
     * @param newFilePath  拷贝到目标路径
     * @return 成功返回true 失败返回false
     */
    fun copyFile(oldFilePath: String, newFilePath: String): Boolean {
        try {
            var byteRead: Int
            val oldfile = File(oldFilePath)
            // A source that is missing, not a regular file, or unreadable returns false without
            // touching the destination. FileOutputStream truncates an existing destination.
            if (oldfile.exists() && oldfile.isFile && oldfile.canRead()) {
                //文件存在且可读时
                FileInputStream(oldFilePath).use { inStream ->
                    //读入原文件
                    FileOutputStream(newFilePath).use { fs ->
                        val buffer = ByteArray(1024)
                        // read returns -1 at end of stream. Otherwise the count it returns, at
                        // most 1024, bounds each write.
                        while (-1 != (inStream.read(buffer).also { byteRead = it })) {
                            fs.write(buffer, 0, byteRead)
                        }
                        fs.flush()
                    }
                }
                return true
            } else
                return false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false

    }

    /**
     * 拷贝整个文件夹
     *
     * @param oldFilePath 文件夹路径
     * @param newFilePath 目的路径
     * @return 成功返回true 否则返回false
     */
    fun copyFileDirs(oldFilePath: String, newFilePath: String): Boolean {
        try {
            var isOk = false
            (File(newFilePath)).let {
                // A destination that is missing and cannot be created returns false.
                if (!it.exists()) if (!it.mkdirs()) return isOk
            }
            // File.list() returns null when the source is not a readable directory. forEach then
            // throws, and the catch below turns that into false.
            File(oldFilePath).list().forEach {

                // A source path ending in a separator is not given a second one. Nested calls
                // build their paths with "/".
                val temp = if (oldFilePath.endsWith(File.separator)) {
                    File(oldFilePath + it)
                } else {
                    File(oldFilePath + File.separator + it)
                }
                if (!temp.isDirectory) {
                    // The first unusable entry stops the copy with false. Files already copied
                    // stay at the destination.
                    if (!temp.exists()) return isOk
                    if (!temp.isFile) return isOk
                    if (!temp.canRead()) return isOk
                    val input = FileInputStream(temp)
                    val output = FileOutputStream("$newFilePath/${temp.name}")
                    val b = ByteArray(1024)
                    while (true) {
                        val len = input.read(b)
                        if (len == -1) break
                        output.write(b, 0, len)
                    }
                    input.close()
                    output.flush()
                    output.close()
                } else {
                    // A failed nested copy ends the copy with false.
                    if (!copyFileDirs("$oldFilePath/$it", "$newFilePath/$it")) return isOk
                }
            }
            // true is reached only after every entry, nested folders included, has been copied.
            isOk = true
            return isOk
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 写入文件内容
     *
     * @param content  文件内容
     * @param filePath 文件路径
     */
    fun writeToFile(content: String, filePath: String?) {
        try {
            // A null path throws at the !! operator, and the catch logs and prints the error.
            // Missing parent directories are created before the file.
            val file = File(filePath!!)
            if (!file.exists()) {
                //创建所在目录
                file.parentFile?.mkdirs()
                file.createNewFile()//创建文件
            }
            // FileOutputStream without the append flag replaces any existing content. toByteArray
            // encodes the string as UTF-8.
            val stream = FileOutputStream(file)
            stream.write(content.toByteArray())
            stream.flush()
            stream.close()
        } catch (e: Exception) {
            Log.e("FileUtil", "writeToFile:Error on write File:$e")
            e.printStackTrace()
        }
    }

    /**
     * 追加内容到文件中
     *
     * @param content  追加内容
     * @param filePath 文件的路径
     */
    fun appendToFile(content: String, filePath: String) {
        try {
            val file = File(filePath)
            if (!file.exists()) {
                Log.d("FileUtil", "appendToFile:Create the file:$filePath")
                file.parentFile.mkdirs()
            }
            // The true flag opens the file for appending and creates it if it is missing. println
            // adds the platform line separator after the content.
            val fileWriter = FileWriter(file, true) //追加标志
            val printWriter = PrintWriter(fileWriter)
            printWriter.println(content)
            printWriter.flush()
            printWriter.close()
            fileWriter.flush()
            fileWriter.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    /**
     * 根据assets目录获取文件内容
     * 返回：文件或者""
     */
    fun getFromAssets(context: Context, fileName: String): String {
        var content = ""
        try {
            // Lines are joined with no separator, so "a\nb" in the asset becomes "ab". Any
            // failure, such as an unknown asset name, returns "".
            val inputReader = InputStreamReader(context.resources.assets.open(fileName))
            BufferedReader(inputReader).use { bufReader ->
                var line: String?
                line = bufReader.readLine()
                while (line != null) {
                    content += line
                    line = bufReader.readLine()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

        return content
    }

}
