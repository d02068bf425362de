/*
 * Drives an AI image-making flow through Request calls: a face check on an upload, a check that
 * the chosen art suits it, then a make request whose make number is polled until the result is
 * done. Results go back through optional callbacks, and the introduction and the final result are
 * also published as LiveData. Starting a new poll cancels the one held in mPullJob, and
 * mAiMarkFinished records whether the last poll reached status 2 or 3.
 */
package com.net.camera.ui.func

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.camera.base.MBBaseViewModel
import com.net.camera.bean.AIMarkResultBean
import com.net.camera.bean.FaceCheckBean
import com.net.camera.bean.FaceReplaceCheckBean
import com.net.camera.bean.IntroduceBean
import com.net.camera.ext.launchDefaultCatch
import com.net.camera.ext.request
import com.net.camera.network.Request
import d.h.a.o
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.coroutines.suspendCoroutine

class FuncPhotoFixViewModel(application: Application) : MBBaseViewModel(application) {

    /**
     * Job of the running poll, set back to null once that poll ends.
     */
    var mPullJob: Job? = null

    /**
     * Only a poll that sees status 2 or 3 sets this true, and every error path resets it to false.
     */
    var mAiMarkFinished = false


    val mIntroduceBean = MutableLiveData<IntroduceBean>()


    var mAiMarkResultBean = MutableLiveData<AIMarkResultBean>()


//脸部检测 人脸替换
    fun artImageAiMaking(
        age: String? = null,
        gender: String? = null,
        artDataId: String? = null,
        artType: String? = null,
        chooseDataId: String? = null,
        imageUrl: String?,
        bizParam: String?,
        callBack: ((AIMarkResultBean?) -> Unit)?

    ) {
        // A successful response hands its make number to pollingResult, so callBack fires only
        // once a finished status arrives; a request error clears mAiMarkFinished and passes null.
        Request.artImageAiMaking(age,gender,artDataId,artType,imageUrl,bizParam,chooseDataId).request(
            false, onReqError = {

                o.i(it.msg)

                mAiMarkFinished = false

                callBack?.invoke(null)
            },
            onReqSuccess = {

                if (it != null) {


                    // If the make request succeeds with a null body, no poll starts and the
                    // callback gets null.
                    pollingResult(it.makeNo) {
                        callBack?.invoke(it)
                    }


                } else {
                    mAiMarkFinished = false
                    callBack?.invoke(null)
                }
            }
        )
    }
    //验证 人脸检测的背景图数据是否适用
    fun artMakeImageAiMakeCheck(
        age: String? = null,
        gender: String? = null,
        artDataId: String? = null,
        artType: String? = null,
        imageUrl: String? = null,
        bizParam: String?,
        position : String? = null,
        callBack: ((FaceReplaceCheckBean?) -> Unit)?

    ) {
        // An error reaches callBack as null, and success passes the response through unchanged.
        Request.artMakeImageAiMakeCheck(age,gender,artDataId,artType,imageUrl,bizParam,position = position).request(
            isShow = true, onReqError = {
                callBack?.invoke(null)
            },
            onReqSuccess = {

                callBack?.invoke(it)

            }
        )
    }


    //用于验证上传图片是否有人在,人脸数>0 就有人
    fun artMakeImageFaceCheck(imgUel:String, callBack: ((FaceCheckBean?)->Unit)?) {

        Request.artMakeCheckImageHasFace(imgUel).request(isShow = true, onReqError = { error ->

            callBack?.let {

                // On error the callback still gets a bean, with only errorMsg set from the error's
                // message, so callers check errorMsg rather than null.
                val bean = FaceCheckBean().apply {
                    errorMsg = error.message
                }

                it.invoke(bean)
            }


        },onReqSuccess = {

            callBack?.invoke(it)
        })


    }



    //选择背景图说明
    fun getIntroduce(artFunType:Int,extraParams:String? = null) {
        // Only a non-null result updates mIntroduceBean, and there is no error handler, so a
        // failure leaves the last value in place.
        Request.introduce(artFunType,extraParams).request(
            onReqSuccess = {

                it?.let {
                    mIntroduceBean.value = it
                }


            }
        )
    }



    //每隔1.5秒查询一次制作结果，直到出结果为止
    private fun pollingResult(makeNo: String?, callBack: ((AIMarkResultBean?) -> Unit)?) {


        // Cancelling first means a new make request replaces any poll still running for an earlier
        // make number.
        mPullJob?.cancel()


        // The first query goes out after 1.5 s, with another 1.5 s after each unfinished answer.
        // If two queries come back unfinished, the third goes out about 4.5 s in, plus request
        // time. suspendCoroutine turns the callback into a value: 0 ends the loop, while -1, from
        // an error or an unfinished status, runs it again, so errors keep the poll going.
        mPullJob = GlobalScope.launchDefaultCatch(block = {

            delay(1500)
            while (suspendCoroutine<Int> { cc ->

                Request.artImageAiMakeResult(makeNo).request(
                    false,
                    onReqError = {
                        cc.resumeWith(kotlin.Result.success(-1))

                        mAiMarkFinished = false
                    },
                    onReqSuccess = {


                        val finished = (it != null && (it.status == 2 || it.status == 3))

                        if (!finished) {
                            // return@request stops this branch from also reaching the resume with
                            // 0, since resuming cc twice would throw.
                            cc.resumeWith(kotlin.Result.success(-1))
                            return@request
                        }
                        mAiMarkFinished = true
                        mAiMarkResultBean.value = it
                        callBack?.invoke(it)

                        cc.resumeWith(kotlin.Result.success(0))

                    }
                )
            } != 0

            ) {
                delay(1500)
            }

            //不管处于什么状态都要结束查询
            mPullJob?.cancel()
            mPullJob = null
        })


    }

    // The poll runs in the global scope, so it ends with the screen's view model
    override fun onCleared() {
        super.onCleared()
        mPullJob?.cancel()
    }






}
