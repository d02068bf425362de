/*
 * Exposes the single FrameLayout named fragmentContainer from R.layout.xtheme_item_operation_h5,
 * along with static helpers to inflate that layout or bind an existing tree. The inflate and bind
 * overloads that lack a component argument use DataBindingUtil's default component and pass it to
 * the overloads that take one. Both of those deprecated forms call ViewDataBinding directly with
 * this layout id.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

/**
 * Typed references to the views of R.layout.xtheme_item_operation_h5.
 */
public abstract class XthemeItemOperationH5Binding extends ViewDataBinding {

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Only one view is stored; the root is kept by the base class, not by a field here.
   */
  public XthemeItemOperationH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static XthemeItemOperationH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemOperationH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
    return ViewDataBinding.<XthemeItemOperationH5Binding>inflateInternal(inflater, R.layout.xtheme_item_operation_h5, null, false, obj);
  }

  @NonNull
  public static XthemeItemOperationH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemOperationH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object obj) {
    return ViewDataBinding.<XthemeItemOperationH5Binding>inflateInternal(inflater, R.layout.xtheme_item_operation_h5, root, attachToRoot, obj);
  }

  /**
   * Expects the root of an inflated h5 item and uses the default component.
   */
  public static XthemeItemOperationH5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeItemOperationH5Binding bind(@NonNull View view, @Nullable Object obj) {
    return (XthemeItemOperationH5Binding) ViewDataBinding.bind(obj, view, R.layout.xtheme_item_operation_h5);
  }
}
