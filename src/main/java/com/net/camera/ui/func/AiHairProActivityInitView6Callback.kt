/*
 * Handles a finished media pick: logs a pick-finished tracking event, then passes the first picked
 * item's real path to onSelectFilePath.
 */
package com.net.camera.ui.func

import com.luck.picture.lib.entity.LocalMedia
import com.net.camera.util.TrackUtil
import java.util.ArrayList

internal class AiHairProActivityInitView6Callback(
        private val activity: AiHairProActivity
) : Function1<ArrayList<LocalMedia>, Unit> {
    override fun invoke(it: ArrayList<LocalMedia>) {
        TrackUtil.pickFinishedClick(activity.trackArtType ?: "24" , activity.trackArtDataId, activity.trackArtItemName, activity.trackArtItemId)
        // first() expects at least one picked item; an empty list throws NoSuchElementException.
        val filePath = it.first().realPath
        if (filePath.isNotEmpty()) {
            activity.onSelectFilePath(filePath)
        }
    }
}
