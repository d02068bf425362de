/*
 * Declares a view model with no members of its own; everything comes from MBBaseViewModel.
 */
package com.net.camera.ui.aboutUs

import android.app.Application
import com.net.camera.base.MBBaseViewModel

class AboutUsViewModel(application: Application):MBBaseViewModel(application) {
}
