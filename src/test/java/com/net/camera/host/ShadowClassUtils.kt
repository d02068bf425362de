package com.net.camera.host

import android.content.Context
import com.alibaba.android.arouter.utils.ClassUtils
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/**
 * Host part (Robolectric): ARouter finds its generated route classes by scanning the APK's dex files, which this
 * host doesn't have, so they are listed from the class path instead. Set for every test in robolectric.properties.
 */
@Implements(ClassUtils::class)
class ShadowClassUtils {
    companion object {
        @JvmStatic
        @Implementation
        fun getFileNameByPackageName(context: Context, packageName: String): Set<String> =
            ShadowClassUtils::class.java.classLoader!!.getResources(packageName.replace('.', '/')).toList()
                .filter { it.protocol == "file" }
                .flatMap { File(it.toURI()).list().orEmpty().toList() }
                .filter { it.endsWith(".class") }
                .map { "$packageName.${it.removeSuffix(".class")}" }
                .toSet()
    }
}
