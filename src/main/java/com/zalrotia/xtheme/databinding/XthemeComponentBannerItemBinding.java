/*
 * Holds a typed reference to the single image view of the banner item layout and gives two ways to
 * get one: inflate the layout fresh, or wrap a view already inflated from it. Each overload
 * without a component argument passes the default binding component to the overload that takes
 * one, so every path ends in a ViewDataBinding helper called with this layout's resource id.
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
 * Typed references to the views of R.layout.xtheme_component_banner_item.
 */
public abstract class XthemeComponentBannerItemBinding extends ViewDataBinding {

  /**
   * Assigned once by the constructor from the mapped view tree and never changed afterwards.
   */
  @NonNull
  public final CommonImageView image;

  /**
   * The local field count tells the base class how many observable fields to track; the
   * implementation in this package passes zero.
   */
  public XthemeComponentBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Equivalent to the three-argument inflate with a null parent and attachToRoot false.
   */
  @NonNull
  public static XthemeComponentBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the root comes back detached and gets no layout
   * params from a parent.
   */
  @NonNull
  @Deprecated
  public static XthemeComponentBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
    return ViewDataBinding.<XthemeComponentBannerItemBinding>inflateInternal(inflater, R.layout.xtheme_component_banner_item, null, false, obj);
  }

  @NonNull
  public static XthemeComponentBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeComponentBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object obj) {
    return ViewDataBinding.<XthemeComponentBannerItemBinding>inflateInternal(inflater, R.layout.xtheme_component_banner_item, root, attachToRoot, obj);
  }

  /**
   * The view must be the root of this layout, because the lookup is keyed by this layout's
   * resource id.
   */
  public static XthemeComponentBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeComponentBannerItemBinding bind(@NonNull View view, @Nullable Object obj) {
    return (XthemeComponentBannerItemBinding) ViewDataBinding.bind(obj, view, R.layout.xtheme_component_banner_item);
  }
}
