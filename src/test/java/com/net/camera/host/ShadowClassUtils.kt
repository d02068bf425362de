package com.net.camera.host

import android.content.Context
import com.alibaba.android.arouter.utils.ClassUtils
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.net.JarURLConnection

/**
 * Host part (Robolectric): ARouter finds its generated route classes by scanning the APK's dex files, which this
 * host doesn't have, so they are listed from the class path instead. Set for every test in robolectric.properties.
 */
@Implements(ClassUtils::class)
class ShadowClassUtils {
    companion object {
        @JvmStatic
        @Implementation
        fun getFileNameByPackageName(context: Context, packageName: String): Set<String> {
            val path = packageName.replace('.', '/')
            return ShadowClassUtils::class.java.classLoader!!.getResources(path).toList().flatMap { url ->
                when (url.protocol) {
                    "file" -> File(url.toURI()).list().orEmpty().toList()
                    "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().toList()
                        .map { it.name }.filter { it.startsWith("$path/") }.map { it.substringAfterLast('/') }
                    else -> emptyList()
                }
            }.filter { it.endsWith(".class") }.map { "$packageName.${it.removeSuffix(".class")}" }.toSet()
        }
    }
}
