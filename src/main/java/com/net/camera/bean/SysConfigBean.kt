/*
 * Holds system configuration values, each with its own default for when no value is set; one key
 * falls back to a constant through a custom getter.
 */
package com.net.camera.bean

class SysConfigBean {

    var ai_video_detail_user_guide_pag_url: String? = null
    var app_second_time_show_ad_time: Long? = null
    var developer_page_secret_key: String? = null
        get() {
            return if (field.isNullOrBlank()) {
                "DEVELOPER_PAGE_SECRET_KEY"
            } else {
                field
            }
        }

    var kk_angle_content_list_config: String? = null
    var show_gray_theme: Int? = 0
    var tab_interstitial_ad_day_limit: Int? = 0
    var tab_interstitial_ad_interval: Int? = 0

    var app_home_ad_add_position: Int? = 0
    var video_replace_face_result_get_limit_time: Int? = 1
    var make_result_from_adv_share_save_flag: Int? = 0
    var art_detail_ad_position: Int? = 5
    var app_top_background_switch_1: Int? = 1
    var app_top_background_switch_2: Int? = 1
    var pic_use_content: String? =
        "请确保你使用的照片获得本人授权同意，严禁使用未获得本人授权同意的照片。如因照片未授权对他人肖像权造成侵犯所产生的法律责任有本人承担。"

}
