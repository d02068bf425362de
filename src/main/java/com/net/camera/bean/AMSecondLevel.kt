/*
 * Holds a flat record of nullable String properties with no methods or checks. Each property
 * starts as null and is assigned on its own, so any subset of them may be filled when the record
 * is read.
 */
package com.net.camera.bean

/**
 * Has only the implicit no-argument constructor, so every value is set after construction.
 */
class AMSecondLevel {
    var pay_id: String? = null
    var pay_name: String? = null
    var pay_amount: String? = null
    var pay_source: String? = null
    var order_type: String? = null
    var item_id: String? = null
    var art_item_id: String? = null
    var art_item_name: String? = null
    var click_code: String? = null
    var click_result: String? = null
    var resource_id: String? = null
    var resource_name: String? = null
    var resource_fatherid: String? = null
    var resource_type: String? = null
    var resource_position: String? = null
    var retention_name: String? = null
    var show_type: String? = null
    var advertising_type: String? = null
    var advertising_space: String? = null
    var first_finish_result: String? = null
    var url: String? = null
    /**
     * Stored as text like the rest, so numeric use requires parsing first.
     */
    var ecpm: String? = null
    var code_bits: String? = null
    var content_id: String? = null
    var category_title: String? = null
    var content_type: String? = null
    var art_data_id: String? = null
    var art_type: String? = null
    var parameter_data: String? = null
    var error_data: String? = null
    var title: String? = null
}
