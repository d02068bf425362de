/*
 * Takes an uploaded image's path, which may be null, passes it to the optional callback, stores it
 * on the activity, then checks it with artImageMargeCheck.
 */
package com.net.camera.ui.backdrop

class UploadImageCallback(
    private val callBack: ((String?) -> Unit)?,
    private val activity: PhotoshopMargeActivity
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        callBack?.invoke(it)
        activity.mImageAliCloudPath = it
        activity.artImageMargeCheck(activity.mImageAliCloudPath)
    }
}
