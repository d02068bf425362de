@file:JvmName("MainFragmentAdapterKt")

package com.net.camera.ui.main.adapter

/**
 * Query key in a tab linkUrl; its value must match one of the names below.
 */
const val TAB_NAME = "tabName"
const val TAB_HOME = "home"
const val TAB_PLAY = "play"
const val TAB_PLAY_FUN = "playFunction"
const val TAB_BACK_DROP = "backdrop"
const val TAB_MINE = "mine"
const val TAB_WEB = "web"
