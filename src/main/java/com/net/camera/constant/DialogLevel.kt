/*
 * Dialog priorities, each an offset from Int.MAX_VALUE; YOUNG_MODE_TIPS shares the top value.
 */
package com.net.camera.constant

/**
 * 弹窗显示顺序（根据优先级依次弹出）
 */
object DialogLevel {
    const val MAX_LEVEL=Int.MAX_VALUE
    const val YOUNG_MODE_TIPS=MAX_LEVEL
    const val CERTIFICATION =Int.MAX_VALUE-3000
    const val RED_PACKAGE =CERTIFICATION-200
    const val PERMISSION =RED_PACKAGE-100
    const val TODAY_FATE =CERTIFICATION-100
    const val UPDATE_APP =MAX_LEVEL-2000
    const val INVITATION_VIDEO =UPDATE_APP-4000
    /**
     * Worked out, UPDATE_APP is MAX_VALUE-2000, FUNCTION is MAX_VALUE-4000, GUIDE_PUBLISH is
     * MAX_VALUE-5000, INVITATION_VIDEO is MAX_VALUE-6000 and OPERATION is MAX_VALUE-7000.
     */
    const val GUIDE_PUBLISH =INVITATION_VIDEO+1000
    const val FUNCTION =GUIDE_PUBLISH+1000
    const val  OPERATION =FUNCTION-3000
}
