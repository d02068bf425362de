/*
 * View model for the developer settings screen, adding nothing to its base.
 */
package com.net.camera.ui.devtool

import android.app.Application
import com.net.camera.base.MBBaseViewModel

class DevelopToolViewModel(application: Application) : MBBaseViewModel(application) {

}
