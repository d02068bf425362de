/*
 * Creates the loading_dialog_has_background layout, or attaches to a view built from it, and
 * returns a typed binding. Each factory method goes through ViewDataBinding with the default
 * binding component; the generated subclass deals with the root, and this type declares no view
 * fields or variables of its own.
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

public abstract class LoadingDialogHasBackgroundBinding extends ViewDataBinding {
  public LoadingDialogHasBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Forwards to the component overload, giving a view with no parent that is not attached.
   */
  @NonNull
  public static LoadingDialogHasBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A parent, when given, provides layout params; attachToRoot decides whether the view is added
   * to it.
   */
  @NonNull
  public static LoadingDialogHasBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LoadingDialogHasBackgroundBinding>inflateInternal(inflater, R.layout.loading_dialog_has_background, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingDialogHasBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoadingDialogHasBackgroundBinding>inflateInternal(inflater, R.layout.loading_dialog_has_background, null, false, component);
  }

  /**
   * Binds a view that is already inflated, passing this layout's id, then casts.
   */
  public static LoadingDialogHasBackgroundBinding bind(@NonNull View view) {
    return (LoadingDialogHasBackgroundBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.loading_dialog_has_background);
  }
}
