/*
 * Holds three CommonImageView references, image, ivLeftBtn and ivRightBtn, for
 * R.layout.xtheme_item_operation_image. It also provides static helpers to inflate that layout or
 * wrap an already inflated tree. Overloads without a component argument use DataBindingUtil's
 * default component and delegate to the overloads that accept one. Those deprecated overloads call
 * ViewDataBinding with this layout id and return the result as this type.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.CommonImageView;
import com.zalrotia.xtheme.R;

/**
 * Typed references to the views of R.layout.xtheme_item_operation_image.
 */
public abstract class XthemeItemOperationImageBinding extends ViewDataBinding {

  @NonNull
  public final CommonImageView image;

  @NonNull
  public final CommonImageView ivLeftBtn;

  @NonNull
  public final CommonImageView ivRightBtn;

  /**
   * Parameters come in the order image, ivLeftBtn, ivRightBtn; the subclass casts its slots 1 to 3
   * in the same order.
   */
  public XthemeItemOperationImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonImageView image,
      CommonImageView ivLeftBtn,
      CommonImageView ivRightBtn) {
    // The root view and the observable field count go to ViewDataBinding before the image views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivLeftBtn = ivLeftBtn;
    this.ivRightBtn = ivRightBtn;
  }

  @NonNull
  public static XthemeItemOperationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemOperationImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
    return ViewDataBinding.<XthemeItemOperationImageBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_image, null, false, obj);
  }

  @NonNull
  public static XthemeItemOperationImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemOperationImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object obj) {
    return ViewDataBinding.<XthemeItemOperationImageBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_image, root, attachToRoot, obj);
  }

  /**
   * The view should be the root of an inflated image item; the default component is used.
   */
  public static XthemeItemOperationImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeItemOperationImageBinding bind(@NonNull View view, @Nullable Object obj) {
    return (XthemeItemOperationImageBinding) ViewDataBinding.bind(obj, view, R.layout.xtheme_item_operation_image);
  }
}
