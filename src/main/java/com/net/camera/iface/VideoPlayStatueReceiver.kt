/*
 * Told of playback, along with the provider that reported it.
 */
package com.net.camera.iface

interface VideoPlayStatueReceiver {
    fun onVideoPlay(provider: VideoPlayProvider)
}
