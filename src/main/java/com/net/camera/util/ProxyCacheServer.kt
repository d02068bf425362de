package com.net.camera.util

import android.net.Uri
import android.util.Log
import com.net.camera.MyApplication
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import kotlin.concurrent.thread

/**
 * The local video cache: [proxy] turns a video URL into one that plays from this phone. A video
 * that is cached fully plays from its file; else it plays through a small HTTP proxy on 127.0.0.1
 * that streams the original and writes it to the cache on the way, so the next play is local.
 */
object ProxyCacheServer {

    val proxy: VideoCacheProxy by lazy { VideoCacheProxy(File(MyApplication.instance.cacheDir, "video-cache")) }

    class VideoCacheProxy(private val cacheDir: File) {
        private val server = ServerSocket(0, 16, InetAddress.getByName("127.0.0.1"))

        init {
            cacheDir.mkdirs()
            thread(isDaemon = true, name = "ProxyCacheServer") {
                while (!server.isClosed) {
                    // A failed accept is skipped and the loop checks isClosed again.
                    val socket = runCatching { server.accept() }.getOrNull() ?: continue
                    thread(isDaemon = true) { runCatching { socket.use { serve(it) } }.onFailure { Log.w("ProxyCacheServer", it) } }
                }
            }
        }

        fun cacheFile(url: String): File {
            // Lowercase hex of the MD5 digest, 32 characters, so the same URL always maps to the
            // same file name.
            val md5 = MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
            return File(cacheDir, md5)
        }

        fun isCached(url: String): Boolean = cacheFile(url).exists()

        fun getProxyUrl(url: String): String {
            val file = cacheFile(url)
            if (file.exists()) return Uri.fromFile(file).toString()
            return "http://127.0.0.1:${server.localPort}/${URLEncoder.encode(url, "UTF-8")}"
        }

        fun j(url: String): String = getProxyUrl(url)

        private fun serve(socket: Socket) {
            val input = socket.getInputStream()
            val requestLine = readLine(input) ?: return
            // Header lines are read and dropped up to the blank line, so a Range request still
            // gets the whole body from byte 0.
            while (!readLine(input).isNullOrEmpty()) Unit
            // The second token of "GET /https%3A%2F%2Fhost%2Fa.mp4 HTTP/1.1" loses its slash and
            // decodes back to the original URL.
            val url = URLDecoder.decode(requestLine.split(" ").getOrNull(1)?.removePrefix("/") ?: return, "UTF-8")
            val out = socket.getOutputStream()
            val file = cacheFile(url)
            if (file.exists()) {
                writeHead(out, 200, "video/mp4", file.length())
                file.inputStream().use { it.copyTo(out) }
                return
            }
            val conn = URL(url).openConnection() as HttpURLConnection
            try {
                if (conn.responseCode != 200) {
                    writeHead(out, conn.responseCode, "text/plain", 0)
                    return
                }
                // contentLengthLong is -1 when the origin sends no length, and writeHead then
                // leaves out Content-Length.
                writeHead(out, 200, conn.contentType ?: "video/mp4", conn.contentLengthLong)
                // The partial download sits in cacheDir with a .download suffix, so cacheFile
                // never matches an unfinished file; if the player disconnects, the write to out
                // throws and the finally block removes it.
                val part = File.createTempFile(file.name, ".download", cacheDir)
                try {
                    part.outputStream().use { cache ->
                        conn.inputStream.use { source ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = source.read(buffer)
                                if (n < 0) break
                                cache.write(buffer, 0, n)
                                out.write(buffer, 0, n)
                            }
                        }
                    }
                    part.renameTo(file)
                } finally {
                    part.delete()
                }
            } finally {
                conn.disconnect()
            }
        }

        private fun writeHead(out: OutputStream, code: Int, type: String, length: Long) {
            val head = StringBuilder("HTTP/1.1 $code ${if (code == 200) "OK" else "Error"}\r\n")
                .append("Content-Type: $type\r\n")
            if (length >= 0) head.append("Content-Length: $length\r\n")
            head.append("Connection: close\r\n\r\n")
            out.write(head.toString().toByteArray())
        }

        /**
         * Reads one byte at a time, taking each byte as one char, and strips the CR of a CRLF
         * ending; null only when the stream ends before any byte.
         */
        private fun readLine(input: InputStream): String? {
            val line = StringBuilder()
            while (true) {
                val c = input.read()
                if (c < 0) return if (line.isEmpty()) null else line.toString()
                if (c == '\n'.code) return line.toString().trimEnd('\r')
                line.append(c.toChar())
            }
        }
    }
}
