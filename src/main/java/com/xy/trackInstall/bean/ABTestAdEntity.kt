package com.xy.trackInstall.bean

/**
 * An ad experiment the user is in.
 */
data class ABTestAdEntity(val exp_key: String, val group_id: String?)
