/*
 * Holds typed references to the eight views of the horizontal showcase layout: a scroll area with
 * a custom scroll bar, and a banner pager with its indicator. Callers get an instance either by
 * inflating the layout or by wrapping a view already inflated from it. Each overload without a
 * component argument passes the default binding component to the overload that takes one, so every
 * path ends in a ViewDataBinding helper called with this layout's resource id. The fields are
 * final, so they point at the same views for the life of the binding.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.base.ItemViewBean;
import com.cyvozo.component.view.HorizontalScrollBar;
import com.zalrotia.xtheme.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Typed references to the views of R.layout.xtheme_component_showcase_binder_horizontal.
 */
public abstract class XthemeComponentShowcaseBinderHorizontalBinding extends ViewDataBinding {

  /**
   * A pager whose pages are ItemViewBean items; the type argument holds only at compile time,
   * because the implementation casts a raw view into this field.
   */
  @NonNull
  public final BannerViewPager<ItemViewBean> banner;

  @NonNull
  public final IndicatorView bannerIndicator;

  /**
   * The root of the layout, not a child view.
   */
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final HorizontalScrollBar horizonScrollBar;

  @NonNull
  public final HorizontalScrollView horizonScrollView;

  @NonNull
  public final LinearLayoutCompat scrollContainer;

  @NonNull
  public final FrameLayout viewBanner;

  @NonNull
  public final LinearLayout viewScroll;

  /**
   * The parameters follow the field names alphabetically, not the order of the views in the
   * layout, so a subclass must pass each view in the matching position. The local field count
   * tells the base class how many observable fields to track.
   */
  public XthemeComponentShowcaseBinderHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager<ItemViewBean> banner,
      IndicatorView bannerIndicator,
      LinearLayout clRoot,
      HorizontalScrollBar horizonScrollBar,
      HorizontalScrollView horizonScrollView,
      LinearLayoutCompat scrollContainer,
      FrameLayout viewBanner,
      LinearLayout viewScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.clRoot = clRoot;
    this.horizonScrollBar = horizonScrollBar;
    this.horizonScrollView = horizonScrollView;
    this.scrollContainer = scrollContainer;
    this.viewBanner = viewBanner;
    this.viewScroll = viewScroll;
  }

  /**
   * Equivalent to the three-argument inflate with a null parent and attachToRoot false.
   */
  @NonNull
  public static XthemeComponentShowcaseBinderHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the root comes back detached and gets no layout
   * params from a parent.
   */
  @NonNull
  @Deprecated
  public static XthemeComponentShowcaseBinderHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
    return ViewDataBinding.<XthemeComponentShowcaseBinderHorizontalBinding>inflateInternal(inflater, R.layout.xtheme_component_showcase_binder_horizontal, null, false, obj);
  }

  @NonNull
  public static XthemeComponentShowcaseBinderHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the root is added to the parent, but the returned binding still
   * refers to the inflated layout.
   */
  @NonNull
  @Deprecated
  public static XthemeComponentShowcaseBinderHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object obj) {
    return ViewDataBinding.<XthemeComponentShowcaseBinderHorizontalBinding>inflateInternal(inflater, R.layout.xtheme_component_showcase_binder_horizontal, root, attachToRoot, obj);
  }

  /**
   * The view must be the root of this layout, because the lookup is keyed by this layout's
   * resource id.
   */
  public static XthemeComponentShowcaseBinderHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeComponentShowcaseBinderHorizontalBinding bind(@NonNull View view, @Nullable Object obj) {
    return (XthemeComponentShowcaseBinderHorizontalBinding) ViewDataBinding.bind(obj, view, R.layout.xtheme_component_showcase_binder_horizontal);
  }
}
