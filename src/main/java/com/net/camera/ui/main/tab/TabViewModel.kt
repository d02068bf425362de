/*
 * Open base view model for main tabs that adds nothing to MBBaseViewModel.
 */
package com.net.camera.ui.main.tab

import android.app.Application
import com.net.camera.base.MBBaseViewModel

open class TabViewModel(application: Application) : MBBaseViewModel(application)
