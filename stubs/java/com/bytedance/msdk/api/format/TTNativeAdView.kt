// Stand-in for the ad mediation SDK (GroMore, com.bytedance.msdk), which no registry serves: the native ad's frame.
package com.bytedance.msdk.api.format

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TTNativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
