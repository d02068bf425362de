/*
 * Names of event channels; each constant's name serves as the bus key.
 */
package com.net.camera.ext

enum class LiveEventBusKey {
    LOGIN_SUCCESS,
    USER_INFO,
    SOURCE_DETAIL_VIDEO_PAUSE,
    REFRESH_USER_INFO,
    FUNCTION_UNLOCK_CONTINUE,
    QUITE_GUIDE_MODE,
    REFRESH_BACKDROP_LIST,
    LOAD_PLAY_FUN_DATA,
    TRAFFIC_NORMAL
}
