/*
 * Stand-in for the image-crop library uCrop (com.yalantis.ucrop, a customised fork that no registry
 * serves). It has no crop screen: start() takes the whole picture as the crop, writes it to the
 * destination and hands the result straight to the fragment's onActivityResult, as the crop screen
 * would on "done". Only the members the app calls.
 */
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.File

class UCrop private constructor(private val source: Uri, private val destination: Uri) {

    fun start(context: Context, fragment: Fragment) {
        val result = Intent()
        val code = try {
            val input = context.contentResolver.openInputStream(source) ?: throw IllegalStateException("cannot read $source")
            input.use { ins -> File(destination.path!!).also { it.parentFile?.mkdirs() }.outputStream().use { ins.copyTo(it) } }
            result.putExtra(EXTRA_OUTPUT_URI, destination)
            Activity.RESULT_OK
        } catch (e: Exception) {
            result.putExtra(EXTRA_ERROR, e)
            RESULT_ERROR
        }
        @Suppress("DEPRECATION")
        fragment.onActivityResult(REQUEST_CROP, code, result)
    }

    companion object {
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        private const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        private const val EXTRA_ERROR = "com.yalantis.ucrop.Error"

        @JvmStatic
        fun of(source: Uri, destination: Uri) = UCrop(source, destination)

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)

        @JvmStatic
        fun getError(intent: Intent): Throwable? = intent.getSerializableExtra(EXTRA_ERROR) as? Throwable
    }
}
