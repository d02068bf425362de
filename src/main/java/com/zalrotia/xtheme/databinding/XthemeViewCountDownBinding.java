/*
 * Gives typed access to the eight views of the xtheme_view_count_down layout, a ConstraintLayout
 * root and seven TextViews, and offers static factories: inflate builds the tree from the layout
 * resource, and bind wraps an existing one. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call ViewDataBinding with
 * the layout id and return a concrete subclass holding every view.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

/**
 * Typed references to the views of R.layout.xtheme_view_count_down.
 */
public abstract class XthemeViewCountDownBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvColon1;

  @NonNull
  public final TextView tvColon2;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSession;

  /**
   * Parameters come in alphabetical name order. The subclass must pass mapped views in exactly
   * this order, since seven of them share the TextView type and a swap would still compile.
   */
  public XthemeViewCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot,
      TextView tvColon1,
      TextView tvColon2,
      TextView tvDay,
      TextView tvHour,
      TextView tvMinute,
      TextView tvSecond,
      TextView tvSession) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvColon1 = tvColon1;
    this.tvColon2 = tvColon2;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvSession = tvSession;
  }

  @NonNull
  public static XthemeViewCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeViewCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
    // With no parent and no attaching, the root returns detached and its layout_ attributes are
    // not made into LayoutParams.
    return ViewDataBinding.<XthemeViewCountDownBinding>inflateInternal(inflater, R.layout.xtheme_view_count_down, null, false, obj);
  }

  @NonNull
  public static XthemeViewCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeViewCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object obj) {
    // With a non-null root and attachToRoot true, the tree joins root at once, but the binding's
    // root is still the count-down layout's top view.
    return ViewDataBinding.<XthemeViewCountDownBinding>inflateInternal(inflater, R.layout.xtheme_view_count_down, root, attachToRoot, obj);
  }

  public static XthemeViewCountDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeViewCountDownBinding bind(@NonNull View view, @Nullable Object obj) {
    // view should be the top of an xtheme_view_count_down tree; the ViewDataBinding.bind result
    // for that layout id is cast to this type.
    return (XthemeViewCountDownBinding) ViewDataBinding.bind(obj, view, R.layout.xtheme_view_count_down);
  }
}
