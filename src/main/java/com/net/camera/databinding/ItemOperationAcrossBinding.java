/*
 * Holds the two CommonImageView references of the item_operation_across layout, ivBtn and ivIcon,
 * which the constructor sets once. Static inflate and bind entry points resolve the layout through
 * DataBindingUtil.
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

public abstract class ItemOperationAcrossBinding extends ViewDataBinding {
  @NonNull
  public final com.net.camera.view.CommonImageView ivBtn;

  @NonNull
  public final com.net.camera.view.CommonImageView ivIcon;

  public ItemOperationAcrossBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.net.camera.view.CommonImageView ivBtn
      , com.net.camera.view.CommonImageView ivIcon
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtn = ivBtn;
    this.ivIcon = ivIcon;
  }

  @NonNull
  public static ItemOperationAcrossBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, so this path inflates
    // without a parent and returns a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOperationAcrossBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemOperationAcrossBinding>inflateInternal(inflater, R.layout.item_operation_across, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOperationAcrossBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null for the parent and false for attachToRoot, so the root is created without a
    // parent's layout params.
    return ViewDataBinding.<ItemOperationAcrossBinding>inflateInternal(inflater, R.layout.item_operation_across, null, false, component);
  }

  public static ItemOperationAcrossBinding bind(@NonNull View view) {
    // The cast assumes the view came from item_operation_across.
    return (ItemOperationAcrossBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_operation_across);
  }
}
