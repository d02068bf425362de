/*
 * Creates the loading_dialog3 layout, or attaches to a view built from it, and returns a typed
 * binding. Each factory method relies on ViewDataBinding and the default binding component; the
 * generated subclass tracks the root, and this type declares no view fields or variables.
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

public abstract class LoadingDialog3Binding extends ViewDataBinding {
  public LoadingDialog3Binding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Forwards to the component overload, so the view is left parentless and unattached.
   */
  @NonNull
  public static LoadingDialog3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent gives layout params when set; attachToRoot decides whether the view is added.
   */
  @NonNull
  public static LoadingDialog3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LoadingDialog3Binding>inflateInternal(inflater, R.layout.loading_dialog3, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingDialog3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoadingDialog3Binding>inflateInternal(inflater, R.layout.loading_dialog3, null, false, component);
  }

  /**
   * Binds an existing inflated view against this layout's id, then casts.
   */
  public static LoadingDialog3Binding bind(@NonNull View view) {
    return (LoadingDialog3Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.loading_dialog3);
  }
}
