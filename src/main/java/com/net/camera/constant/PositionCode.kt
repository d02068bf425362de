/*
 * Short string codes for a position: init, result and back.
 */
package com.net.camera.constant

object PositionCode {

    /**
     * 初始化
     */
    const val POSITION_INIT = "init"

    /**
     * 结果
     **/
    const val POSITION_RESULT = "result"

    /**
     * 后台
     **/
    const val POSITION_BACK = "back"
}
