/*
 * Drives the profile tab: each onResume marks the page visible, requests user info and redraws the
 * header from UserManager. A REFRESH_USER_INFO event redraws the header and asks MineViewModel for
 * the function list and the member card. Observers fill the RecyclerView adapter, adding a feed-ad
 * item when allowed, and style the VIP card with a pulsing button animation. That animation is
 * held in mVipBtnAnimSet and cancelled on each card update and in onDestroyView. isShow is set in
 * onResume and cleared in onPause, and it gates the feed-ad item.
 */
package com.net.camera.ui.mine

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.net.camera.base.loadBgDrawable
import com.net.camera.bean.FeedAdBean
import com.net.camera.databinding.FragmentMainMineBinding
import com.net.camera.ext.LiveEventBusKey
import com.net.camera.ext.getBoolean
import com.net.camera.ext.getConstraintLayoutLayoutParams
import com.net.camera.ext.isNull
import com.net.camera.ext.navigation
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.PushManager
import com.net.camera.manager.UserManager
import com.net.camera.ui.main.tab.TabFragment
import com.cyvozo.util.ColorUtil
import com.zalrotia.artcamera.R
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.loadCircleCrop
import com.xy.xframework.extensions.setSingleClick

class MineFragment : TabFragment<FragmentMainMineBinding, MineViewModel>() {
    override var baseSwitchShowOpDialog: Boolean = true
    override var baseSwitchShowFloatView: Boolean = true
    /**
     * True only between onResume and onPause; a function list that arrives while paused gets no
     * feed-ad item.
     */
    var isShow: Boolean = false
    /**
     * One backing list reused for every emission; it is cleared and refilled, so each delivery
     * replaces the previous contents.
     */
    var dataList = mutableListOf<Any>()
    private var mFuncItemInfoAdapter: FuncItemInfoAdapter? = null
    /**
     * Kept so the running pulse can be cancelled before a new one starts or when the view is
     * destroyed.
     */
    private var mVipBtnAnimSet: AnimatorSet? = null
    override fun initView() {
        // Created here but attached to the RecyclerView only when the first function list arrives.
        mFuncItemInfoAdapter = FuncItemInfoAdapter(this, requireActivity() as AppCompatActivity)
        // Each event redraws the header and starts both requests; their results come back through
        // the LiveData observed in initViewObservable.
        getBoolean(LiveEventBusKey.REFRESH_USER_INFO).observe(this) {
            refreshUserInfo()
            viewModel.getUserCenterFunc()
            viewModel.getMyCenterMemberInfo()
        }
        scrollFloatView(binding.scrollView)
        scrollFloatRecyclerView(binding.rcvMineItem)
    }

    private fun goLoginPage() {
        // Accounts that are already bound are never sent to the login page.
        if (!UserManager.isUserBindAccount()) {
            navigation("/app/LoginActivity")
        }
    }


    /**
     * Picks between the bound-account header and the guest header; runs on every resume and on
     * each refresh event.
     */
    private fun refreshUserInfo() {
        val isBind = UserManager.isUserBindAccount()
        if (isBind) {
            val userInfo = UserManager.getUserInfo()
            // A null or blank avatar URL falls back to the default drawable instead of loading.
            if (userInfo.headerImage.isNullOrBlank()) {
                binding.ivUserHead.setImageResource(R.drawable.ic_head_default)
            } else {
                binding.ivUserHead.loadCircleCrop(userInfo.headerImage)
            }
            binding.tvUserName.text = UserManager.getUserInfo().userName?.trim()
            binding.tvUserId.text = UserManager.getUserInfo().id.toString()
            binding.tvBang.visibility = View.GONE
            binding.vtxz.visibility = View.GONE
        } else {
            binding.ivUserHead.setImageResource(R.drawable.ic_head_default)
            binding.tvUserName.text = "游客模式"
            binding.tvUserId.text = UserManager.getUserInfo().id.toString()
            // Clears the name's bottomToBottom constraint, so only its remaining constraints place
            // it.
            binding.tvUserName.getConstraintLayoutLayoutParams()?.apply {
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }
            // In guest mode the name, avatar, login icon, tvBang and vtxz all lead to goLoginPage.
            binding.tvUserName.setSingleClick {
                goLoginPage()
            }
            binding.ivUserHead.setSingleClick {
                goLoginPage()
            }
            binding.ivLogin.setSingleClick {
                goLoginPage()
            }

            binding.tvBang.visibility = View.VISIBLE
            binding.vtxz.visibility = View.VISIBLE
            binding.tvBang.setSingleClick {
                goLoginPage()
            }
            binding.vtxz.setSingleClick {
                goLoginPage()
            }
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.mUserCenterFuncBean.observe(this) {
            // The adapter is attached on the first emission only; later emissions reuse it.
            if (binding.rcvMineItem.adapter == null) {
                binding.rcvMineItem.adapter = mFuncItemInfoAdapter
            }
            dataList.clear()
            dataList.addAll(it)
            debugLog("我的页面信息流 vip = ${UserManager.isVipMember()}","isVipMember")
            // Feed ad is appended only for non-VIP users while the page is visible
            if (!UserManager.isVipMember()&&isShow) {
                // The ad item also needs a non-blank feedMineList config. For example, with a
                // non-VIP user and isShow true but a blank config, only the function items are
                // shown.
                if (!DataStoreManager.adConfig.feedMineList.isNullOrBlank()) {
                    dataList.add(FeedAdBean())
                }
            }
            mFuncItemInfoAdapter?.setList(dataList)
        }

        viewModel.mMemberInfoBean.observe(this) {
            // The click listener is replaced on every emission, so it always uses the bgLinkUrl
            // from the latest bean.
            binding.clVip.loadBgDrawable(it.bgImgUrl)
            binding.clVip.setSingleClick { _ ->
                if (it.bgLinkUrl != null) {
                    it.bgLinkUrl?.let {
                        navigation(it)
                    }
                }
            }
            binding.vIcon.loadBgDrawable(it.nameImgUrl)
            binding.tvVipDesc.text = it.describeText
            binding.tvVipDesc.setTextColor(ColorUtil.parseColor(it.textColor))
            binding.tvDay.text = it.expiryDateText
            binding.tvDay.setTextColor(ColorUtil.parseColor(it.textColor))
            // The expiry line is hidden when its text is null or blank.
            binding.tvDay.isVisible = !it.expiryDateText.isNullOrBlank()
            if (it.memberType == 99) {
                binding.tvVipBtn.visibility = View.GONE
            } else {
                binding.tvVipBtn.visibility = View.VISIBLE
            }
            binding.tvVipBtn.text = it.buttonText
            binding.tvVipBtn.setTextColor(ColorUtil.parseColor(it.buttonTextColor))
            binding.tvVipBtnBg.loadBgDrawable(it.buttonImgUrl)
            // Cancelling first stops repeated emissions from stacking endless animators on the
            // same views.
            mVipBtnAnimSet?.cancel()
            mVipBtnAnimSet = null
            if (!it.buttonText.isNullOrBlank()) {
                binding.tvVipBtnBg.visibility = View.VISIBLE
                // Scales tvVipBtn and tvVipBtnBg on both axes from 1.0 to 1.05 over 500 ms,
                // repeating in reverse forever. One full cycle grows to 105% and back in 1000 ms.
                // The four animators are played together so they stay in step.
                val set = AnimatorSet()
                val animator = ObjectAnimator.ofFloat(binding.tvVipBtn, "scaleX", 1.0f, 1.05f)
                animator.setDuration(500)
                animator.repeatCount = ValueAnimator.INFINITE
                animator.repeatMode = ValueAnimator.REVERSE
                val animator1 = ObjectAnimator.ofFloat(binding.tvVipBtn, "scaleY", 1.0f, 1.05f)
                animator1.setDuration(500)
                animator1.repeatCount = ValueAnimator.INFINITE
                animator1.repeatMode = ValueAnimator.REVERSE
                val animator2 = ObjectAnimator.ofFloat(binding.tvVipBtnBg, "scaleX", 1.0f, 1.05f)
                animator2.setDuration(500)
                animator2.repeatCount = ValueAnimator.INFINITE
                animator2.repeatMode = ValueAnimator.REVERSE
                val animator3 = ObjectAnimator.ofFloat(binding.tvVipBtnBg, "scaleY", 1.0f, 1.05f)
                animator3.setDuration(500)
                animator3.repeatCount = ValueAnimator.INFINITE
                animator3.repeatMode = ValueAnimator.REVERSE
                set.playTogether(animator, animator1, animator2, animator3)
                set.start()
                mVipBtnAnimSet = set
            }else{
                // INVISIBLE keeps the background's layout space, unlike GONE.
                binding.tvVipBtnBg.visibility = View.INVISIBLE
            }
            binding.tvVipBtn.setSingleClick { _ ->
                if (it.buttonLinkUrl != null) {
                    it.buttonLinkUrl?.let {
                        navigation(it)
                    }
                }
            }
            // The bubble is shown only when isNull reports the bubble text as present.
            if (!isNull(it.buttonBubbleText)) {
                binding.tvBubble.visibility = View.VISIBLE
                binding.tvBubble.text = it.buttonBubbleText
            } else {
                binding.tvBubble.visibility = View.GONE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isShow = false
    }

    override fun onDestroyView() {
        // The animators repeat without end, so they must be stopped here before the views are torn
        // down.
        mVipBtnAnimSet?.cancel()
        mVipBtnAnimSet = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        isShow = true

        PushManager.jumpInvoke()
        UserManager.requestUserInfo()
        // Redraws the header right away from whatever UserManager holds now.
        refreshUserInfo()
    }


    override fun getLayoutId(): Int = R.layout.fragment_main_mine

    override fun getPageName(): String = "我的"

    override fun getPageCode(): String = "myCenterPage"
}
