/*
 * Holds typed references to the third loading dialog layout: a message text and a linear layout
 * named clRoot. Callers get an instance either by inflating the layout or by wrapping a view
 * already inflated from it. Each overload without a component argument passes the default binding
 * component to the overload that takes one, so every path ends in a ViewDataBinding helper called
 * with this layout's resource id.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

/**
 * Typed references to the views of R.layout.xtheme_dialog_loading3.
 */
public abstract class XthemeDialogLoading3Binding extends ViewDataBinding {

  /**
   * The text view that shows the loading message, set once by the constructor.
   */
  @NonNull
  public final TextView baseLoadingTvMessage;

  /**
   * Despite its name this is a child of the layout's root; the implementation maps it to slot 1
   * and the root to slot 0.
   */
  @NonNull
  public final LinearLayout clRoot;

  /**
   * The local field count tells the base class how many observable fields to track; the
   * implementation in this package passes zero.
   */
  public XthemeDialogLoading3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseLoadingTvMessage,
      LinearLayout clRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLoadingTvMessage = baseLoadingTvMessage;
    this.clRoot = clRoot;
  }

  /**
   * Equivalent to the three-argument inflate with a null parent and attachToRoot false.
   */
  @NonNull
  public static XthemeDialogLoading3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the root comes back detached and gets no layout
   * params from a parent.
   */
  @NonNull
  @Deprecated
  public static XthemeDialogLoading3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
    return ViewDataBinding.<XthemeDialogLoading3Binding>inflateInternal(inflater, R.layout.xtheme_dialog_loading3, null, false, obj);
  }

  @NonNull
  public static XthemeDialogLoading3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogLoading3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object obj) {
    return ViewDataBinding.<XthemeDialogLoading3Binding>inflateInternal(inflater, R.layout.xtheme_dialog_loading3, root, attachToRoot, obj);
  }

  /**
   * The view must be the root of this layout, because the lookup is keyed by this layout's
   * resource id.
   */
  public static XthemeDialogLoading3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeDialogLoading3Binding bind(@NonNull View view, @Nullable Object obj) {
    return (XthemeDialogLoading3Binding) ViewDataBinding.bind(obj, view, R.layout.xtheme_dialog_loading3);
  }
}
