/*
 * Dialog fragment base whose view model is fixed to MBBaseViewModel.
 */
package com.net.camera.base

import androidx.databinding.ViewDataBinding

abstract class MBBaseDialog<VB : ViewDataBinding> : MBBaseDialogFragment<VB, MBBaseViewModel>()
