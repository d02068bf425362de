package com.xy.awake.recall.base

import android.content.Context
import com.xy.awake.recall.consts.KeyConst

interface IInItialize {
    fun initSdk(context: Context, key: KeyConst)
}
