/*
 * Exposes two ImageView references, ivBtn and ivIcon, from R.layout.xtheme_item_operation_across,
 * together with static helpers that create or attach a binding. The inflate forms create a fresh
 * view tree, and the bind forms wrap one that has already been inflated. The overloads without a
 * component argument look up DataBindingUtil's default component and pass it on. As a result,
 * every path reaches either inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

/**
 * Typed references to the views of R.layout.xtheme_item_operation_across.
 */
public abstract class XthemeItemOperationAcrossBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivIcon;

  /**
   * ivBtn comes before ivIcon here; a subclass must pass them in this order even when its slot
   * numbers differ.
   */
  public XthemeItemOperationAcrossBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBtn,
      ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtn = ivBtn;
    this.ivIcon = ivIcon;
  }

  @NonNull
  public static XthemeItemOperationAcrossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemOperationAcrossBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
    return ViewDataBinding.<XthemeItemOperationAcrossBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_across, null, false, obj);
  }

  @NonNull
  public static XthemeItemOperationAcrossBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemOperationAcrossBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object obj) {
    return ViewDataBinding.<XthemeItemOperationAcrossBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_across, root, attachToRoot, obj);
  }

  /**
   * Uses the default component; the view must be the root of an already inflated across item.
   */
  public static XthemeItemOperationAcrossBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeItemOperationAcrossBinding bind(@NonNull View view, @Nullable Object obj) {
    return (XthemeItemOperationAcrossBinding) ViewDataBinding.bind(obj, view, R.layout.xtheme_item_operation_across);
  }
}
