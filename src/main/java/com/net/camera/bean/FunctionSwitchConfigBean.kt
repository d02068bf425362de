/*
 * Optional integer feature switches, flattened into named SwitchConfigBean entries by toList.
 */
package com.net.camera.bean

class FunctionSwitchConfigBean {
    var ai_make_show_switch: Int? = null//轮训开关
    var pic_use_content_switch: Int? = null//弹窗去掉文字开关

    /**
     * Skips null switches, so an all-null config yields an empty list; entries keep field order.
     */
    fun toList(): MutableList<SwitchConfigBean> {
        val mList: MutableList<SwitchConfigBean> = mutableListOf()
        ai_make_show_switch?.let {
            mList.add(SwitchConfigBean("ai_make_show_switch", it))
        }
        pic_use_content_switch?.let {
            mList.add(SwitchConfigBean("pic_use_content_switch", it))
        }
        return mList
    }
}
