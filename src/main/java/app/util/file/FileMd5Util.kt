/*
 * Computes a file's MD5 digest by streaming it through MessageDigest in 8 KB chunks and formatting
 * the result as lowercase hex.
 */
package app.util.file

import java.io.File
import java.security.MessageDigest

/**
 * 文件的MD5(小写十六进制); 文件不存在或读不了时为空字符串
 */
object FileMd5Util {

    fun getFileMd5(file: File?): String {
        if (file == null || !file.isFile) return ""
        return runCatching {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    digest.update(buffer, 0, read)
                }
            }
            // Each of the 16 digest bytes becomes two hex digits, so a result is 32 characters;
            // any exception inside runCatching yields an empty string instead.
            digest.digest().joinToString("") { "%02x".format(it) }
        }.getOrDefault("")
    }

    fun fileMd5(file: File?): String = getFileMd5(file)
}
