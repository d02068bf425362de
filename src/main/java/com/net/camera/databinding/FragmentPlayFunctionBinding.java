/*
 * Exposes ten views of R.layout.fragment_play_function as public final fields, filled once by the
 * constructor. The views include a BannerViewPager, a SmartRefreshLayout, a NestedScrollView and a
 * RecyclerView. The inflate overloads create the tree from the layout, and bind wraps an existing
 * one. Both go through ViewDataBinding with the default component.
 */
package com.net.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public abstract class FragmentPlayFunctionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRvRoot;

  @NonNull
  public final android.widget.ImageView imgVipLabel;

  @NonNull
  public final android.widget.ImageView ivBannerBottom;

  @NonNull
  public final com.zhpan.bannerview.BannerViewPager playTopBanner;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvShowCase;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topBanner;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topView;

  /**
   * Stores each view in the field of the same position. Several parameters share a type, such as
   * three ConstraintLayouts, so a wrong order would still compile.
   */
  public FragmentPlayFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout adContainer
      , androidx.constraintlayout.widget.ConstraintLayout clRvRoot
      , android.widget.ImageView imgVipLabel
      , android.widget.ImageView ivBannerBottom
      , com.zhpan.bannerview.BannerViewPager playTopBanner
      , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
      , androidx.recyclerview.widget.RecyclerView rvShowCase
      , androidx.core.widget.NestedScrollView scrollView
      , androidx.constraintlayout.widget.ConstraintLayout topBanner
      , androidx.constraintlayout.widget.ConstraintLayout topView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.clRvRoot = clRvRoot;
    this.imgVipLabel = imgVipLabel;
    this.ivBannerBottom = ivBannerBottom;
    this.playTopBanner = playTopBanner;
    this.refreshLayout = refreshLayout;
    this.rvShowCase = rvShowCase;
    this.scrollView = scrollView;
    this.topBanner = topBanner;
    this.topView = topView;
  }

  @NonNull
  public static FragmentPlayFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // The Object-typed default component makes this resolve to the deprecated overload, so the
    // tree gets no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, together with this layout id and the default
    // component.
    return ViewDataBinding.<FragmentPlayFunctionBinding>inflateInternal(inflater, R.layout.fragment_play_function, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always passes a null parent and false.
    return ViewDataBinding.<FragmentPlayFunctionBinding>inflateInternal(inflater, R.layout.fragment_play_function, null, false, component);
  }

  public static FragmentPlayFunctionBinding bind(@NonNull View view) {
    // Casts the binding found for the view under this layout id, and is not marked @NonNull.
    return (FragmentPlayFunctionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_play_function);
  }
}
