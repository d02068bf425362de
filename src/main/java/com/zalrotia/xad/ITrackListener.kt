/*
 * Callbacks for an ad request and its return, keyed by ad id.
 */
package com.zalrotia.xad

interface ITrackListener {
    fun adRequest(adId: String)
    fun adReturn(adId: String, adCode: String?)
}
