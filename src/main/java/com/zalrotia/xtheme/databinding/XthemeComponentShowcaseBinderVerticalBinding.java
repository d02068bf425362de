/*
 * Holds typed references to the vertical showcase layout: its root linear layout and the
 * RecyclerView inside it. Callers get an instance either by inflating the layout or by wrapping a
 * view already inflated from it. Each overload without a component argument passes the default
 * binding component to the overload that takes one, so every path ends in a ViewDataBinding helper
 * called with this layout's resource id.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrotia.xtheme.R;

/**
 * Typed references to the views of R.layout.xtheme_component_showcase_binder_vertical.
 */
public abstract class XthemeComponentShowcaseBinderVerticalBinding extends ViewDataBinding {

  /**
   * The root of the layout, not a child view.
   */
  @NonNull
  public final LinearLayout clRoot;

  /**
   * Mapped from the recyclerView id and set once by the constructor.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The local field count tells the base class how many observable fields to track; the
   * implementation in this package passes zero.
   */
  public XthemeComponentShowcaseBinderVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clRoot,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.recyclerView = recyclerView;
  }

  /**
   * Equivalent to the three-argument inflate with a null parent and attachToRoot false.
   */
  @NonNull
  public static XthemeComponentShowcaseBinderVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the root comes back detached and gets no layout
   * params from a parent.
   */
  @NonNull
  @Deprecated
  public static XthemeComponentShowcaseBinderVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
    return ViewDataBinding.<XthemeComponentShowcaseBinderVerticalBinding>inflateInternal(inflater, R.layout.xtheme_component_showcase_binder_vertical, null, false, obj);
  }

  @NonNull
  public static XthemeComponentShowcaseBinderVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeComponentShowcaseBinderVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object obj) {
    return ViewDataBinding.<XthemeComponentShowcaseBinderVerticalBinding>inflateInternal(inflater, R.layout.xtheme_component_showcase_binder_vertical, root, attachToRoot, obj);
  }

  /**
   * The view must be the root of this layout, because the lookup is keyed by this layout's
   * resource id.
   */
  public static XthemeComponentShowcaseBinderVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeComponentShowcaseBinderVerticalBinding bind(@NonNull View view, @Nullable Object obj) {
    return (XthemeComponentShowcaseBinderVerticalBinding) ViewDataBinding.bind(obj, view, R.layout.xtheme_component_showcase_binder_vertical);
  }
}
