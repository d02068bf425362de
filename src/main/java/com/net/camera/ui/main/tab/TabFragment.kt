/*
 * Base class for main-screen tab fragments, binding T to VM.
 */
package com.net.camera.ui.main.tab

import androidx.databinding.ViewDataBinding
import com.net.camera.base.MBBaseFragment

abstract class TabFragment<T : ViewDataBinding, VM : TabViewModel> : MBBaseFragment<T, VM>()
