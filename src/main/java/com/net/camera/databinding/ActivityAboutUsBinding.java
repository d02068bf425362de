/*
 * Declares the abstract binding type for the about-us screen; it adds no view fields and only
 * hands its constructor arguments to ViewDataBinding.
 */
package com.net.camera.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {

  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
