/*
 * Exposes the FrameLayout container of the dialog_web layout. Static factories inflate that layout
 * or bind a view already inflated from it, returning the library's concrete subclass as this
 * abstract type.
 */
package com.net.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public abstract class DialogWebBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * The subclass passes the container it mapped from the inflated tree. The remaining arguments go
   * straight to ViewDataBinding.
   */
  public DialogWebBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout container
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the deprecated overload with the default component, so nothing is attached and there is
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying a parent with attachToRoot true adds the inflated root to it. With false, the
    // parent only provides layout parameters.
    return ViewDataBinding.<DialogWebBinding>inflateInternal(inflater, R.layout.dialog_web, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogWebBinding>inflateInternal(inflater, R.layout.dialog_web, null, false, component);
  }

  public static DialogWebBinding bind(@NonNull View view) {
    // Relies on the library to build the binding that matches dialog_web for this view.
    return (DialogWebBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_web);
  }
}
