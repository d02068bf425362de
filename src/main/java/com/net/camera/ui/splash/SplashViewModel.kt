package com.net.camera.ui.splash

import android.app.Application
import com.net.camera.base.MBBaseViewModel

/**
 * 启动屏ViewModel
 */
class SplashViewModel(application: Application) : MBBaseViewModel(application) {


}
