/*
 * Inflates the loading_dialog layout, or attaches to a view built from it, and returns a typed
 * binding. All factory methods use ViewDataBinding with the default binding component; the
 * generated subclass handles the root, and this type declares no view fields or variables.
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

public abstract class LoadingDialogBinding extends ViewDataBinding {
  public LoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the component overload, so the view has no parent and is not attached.
   */
  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A parent lends layout params if given; attachToRoot says whether the view is added to it.
   */
  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LoadingDialogBinding>inflateInternal(inflater, R.layout.loading_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoadingDialogBinding>inflateInternal(inflater, R.layout.loading_dialog, null, false, component);
  }

  /**
   * Binds an already inflated view using this layout's id and casts the result.
   */
  public static LoadingDialogBinding bind(@NonNull View view) {
    return (LoadingDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.loading_dialog);
  }
}
