/*
 * Gives typed access to the two image views of the xtheme_item_operation_vertical layout and
 * offers static factories for it: inflate creates the view tree from the layout resource, and bind
 * wraps a tree that already exists. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to its deprecated twin. That twin calls ViewDataBinding
 * with the layout id and returns a concrete subclass, such as the Impl class, with both fields
 * set.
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
 * Typed references to the views of R.layout.xtheme_item_operation_vertical.
 */
public abstract class XthemeItemOperationVerticalBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Called by the subclass after it has mapped the tree. Both views must be non-null, and
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  public XthemeItemOperationVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBtn,
      ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtn = ivBtn;
    this.ivIcon = ivIcon;
  }

  @NonNull
  public static XthemeItemOperationVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemOperationVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
    // With no parent, the root comes back unattached, and its layout_ attributes are not turned
    // into LayoutParams until it is added somewhere.
    return ViewDataBinding.<XthemeItemOperationVerticalBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_vertical, null, false, obj);
  }

  @NonNull
  public static XthemeItemOperationVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemOperationVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object obj) {
    return ViewDataBinding.<XthemeItemOperationVerticalBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_vertical, root, attachToRoot, obj);
  }

  public static XthemeItemOperationVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeItemOperationVerticalBinding bind(@NonNull View view, @Nullable Object obj) {
    return (XthemeItemOperationVerticalBinding) ViewDataBinding.bind(obj, view, R.layout.xtheme_item_operation_vertical);
  }
}
