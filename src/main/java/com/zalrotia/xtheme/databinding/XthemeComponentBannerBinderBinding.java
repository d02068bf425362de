/*
 * Holds final references to the banner layout's views and offers the usual ways to create that
 * binding. Every inflate and bind overload ends in a ViewDataBinding call with this layout's id.
 * Overloads that take no component pass the default one from DataBindingUtil. The concrete
 * subclass sets both view fields once, in its constructor, before any caller can use the object.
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
import com.zhpan.bannerview.BannerViewPager;

public abstract class XthemeComponentBannerBinderBinding extends ViewDataBinding {

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final FrameLayout clRoot;

  /**
   * The subclass passes 0 for _localFieldCount because the layout watches no observable fields.
   */
  public XthemeComponentBannerBinderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager banner, FrameLayout clRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clRoot = clRoot;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes therefore produce no LayoutParams until
   * a caller adds the view to a container.
   */
  @NonNull
  public static XthemeComponentBannerBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeComponentBannerBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object obj) {
    return ViewDataBinding.<XthemeComponentBannerBinderBinding>inflateInternal(inflater, R.layout.xtheme_component_banner_binder, null, false, obj);
  }

  /**
   * If a parent is passed with attachToRoot false, the root gets LayoutParams from that parent but
   * is not added to it.
   */
  @NonNull
  public static XthemeComponentBannerBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeComponentBannerBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object obj) {
    return ViewDataBinding.<XthemeComponentBannerBinderBinding>inflateInternal(inflater, R.layout.xtheme_component_banner_binder, root, attachToRoot, obj);
  }

  /**
   * The view must be the root of this layout, because the result is cast to this binding type.
   */
  public static XthemeComponentBannerBinderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeComponentBannerBinderBinding bind(@NonNull View view, @Nullable Object obj) {
    return (XthemeComponentBannerBinderBinding) ViewDataBinding.bind(obj, view, R.layout.xtheme_component_banner_binder);
  }
}
