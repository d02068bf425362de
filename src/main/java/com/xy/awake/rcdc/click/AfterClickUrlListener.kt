package com.xy.awake.rcdc.click

/**
 * Opens the link of a clicked push message in the app's own way.
 */
interface AfterClickUrlListener {
    fun afterClick(url: String)
}
