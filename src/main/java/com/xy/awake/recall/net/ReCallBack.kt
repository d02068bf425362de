package com.xy.awake.recall.net

interface ReCallBack<T> {
    fun onSuccess(response: T)

    fun onFail(throwable: Throwable)
}
