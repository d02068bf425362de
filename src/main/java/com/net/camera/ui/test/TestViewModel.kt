/*
 * Empty view model paired with TestActivity; adds nothing to its base.
 */
package com.net.camera.ui.test

import android.app.Application
import com.net.camera.base.MBBaseViewModel

class TestViewModel(application: Application) : MBBaseViewModel(application){

}
