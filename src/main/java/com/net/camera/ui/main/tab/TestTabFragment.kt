/*
 * Test tab page that shows the tab name passed in its arguments, falling back to its page name.
 */
package com.net.camera.ui.main.tab

import android.os.Bundle
import com.zalrotia.artcamera.R
import com.net.camera.databinding.FragmentTestTagBinding

class TestTabFragment() :
    TabFragment<FragmentTestTagBinding, TabViewModel>() {

    /**
     * Keeps the name in the arguments Bundle so the no-arg constructor can still read it when the
     * fragment is recreated.
     */
    constructor(tabName: String? = "测试主页Tab") : this() {
        val bundle = Bundle()
        bundle.putString("tabName", tabName)
        arguments = bundle
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_test_tag
    }

    override fun getPageName(): String {
        return "测试主页Tab"
    }

    override fun initView() {
        // The fallback applies when the key is absent; a stored null still yields null.
        binding.tabName.text = arguments?.getString("tabName", getPageName())
    }
}
