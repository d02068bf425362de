/*
 * Play and pause controls that a video owner exposes.
 */
package com.net.camera.iface

interface VideoPlayProvider {
    fun videoPlay()
    fun videoPause()
}
