/*
 * Gives typed access to the twelve views of the xtheme_view_float_item layout: a ConstraintLayout
 * root, an ImageView, a CommonImageView, a LinearLayout and eight TextViews. Static inflate builds
 * the tree from the layout resource, and bind wraps an existing one. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding
 * with the layout id and return a concrete subclass holding every view.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.CommonImageView;
import com.zalrotia.xtheme.R;

/**
 * Typed references to the views of R.layout.xtheme_view_float_item.
 */
public abstract class XthemeViewFloatItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as CommonImageView rather than ImageView, so callers reach that class's own methods
   * without a cast.
   */
  @NonNull
  public final CommonImageView ivFloat;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final TextView tvColon1;

  @NonNull
  public final TextView tvColon2;

  @NonNull
  public final TextView tvCornerMark;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayText;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  /**
   * Parameters follow alphabetical name order, with the eight TextViews last. Because those share
   * one type, a subclass passing them out of order would still compile but bind the wrong views.
   */
  public XthemeViewFloatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot,
      ImageView ivClose,
      CommonImageView ivFloat,
      LinearLayout llCountDown,
      TextView tvColon1,
      TextView tvColon2,
      TextView tvCornerMark,
      TextView tvDay,
      TextView tvDayText,
      TextView tvHour,
      TextView tvMinute,
      TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.ivFloat = ivFloat;
    this.llCountDown = llCountDown;
    this.tvColon1 = tvColon1;
    this.tvColon2 = tvColon2;
    this.tvCornerMark = tvCornerMark;
    this.tvDay = tvDay;
    this.tvDayText = tvDayText;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @NonNull
  public static XthemeViewFloatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeViewFloatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
    // With no parent and no attaching, the root comes back detached, and its layout_ attributes
    // are not made into LayoutParams.
    return ViewDataBinding.<XthemeViewFloatItemBinding>inflateInternal(inflater, R.layout.xtheme_view_float_item, null, false, obj);
  }

  @NonNull
  public static XthemeViewFloatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeViewFloatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object obj) {
    // When root is non-null and attachToRoot is true, the tree is added to root, but getRoot()
    // still gives the item layout's own top view.
    return ViewDataBinding.<XthemeViewFloatItemBinding>inflateInternal(inflater, R.layout.xtheme_view_float_item, root, attachToRoot, obj);
  }

  public static XthemeViewFloatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeViewFloatItemBinding bind(@NonNull View view, @Nullable Object obj) {
    // view should be the top of an xtheme_view_float_item tree; the ViewDataBinding.bind result
    // for that layout id is cast to this type.
    return (XthemeViewFloatItemBinding) ViewDataBinding.bind(obj, view, R.layout.xtheme_view_float_item);
  }
}
