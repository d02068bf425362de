/*
 * Declares the binding type for the activity_video_source_category layout and exposes nineteen
 * identified views as final fields. They are a CustomAppBarLayout, a CoordinatorLayout, three
 * ConstraintLayouts, a LinearLayoutCompat, two CuttedImageViews, a Toolbar, a SmartRefreshLayout,
 * a RecyclerView, four ImageViews and four TextViews. The inflate overloads inflate that layout
 * with the default or a supplied component, and bind wraps an existing view tree. In each case a
 * subclass resolves the views and calls the constructor, which stores them once.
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

public abstract class ActivityVideoSourceCategoryBinding extends ViewDataBinding {
  @NonNull
  public final com.net.camera.view.CustomAppBarLayout appBarLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRvRoot;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  @NonNull
  public final com.net.camera.view.CuttedImageView cutView;

  @NonNull
  public final com.net.camera.view.CuttedImageView cutViewTop;

  @NonNull
  public final android.widget.ImageView imgBgSmall;

  @NonNull
  public final android.widget.ImageView imgCategoryLb;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout statusBarLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.ImageView topImage;

  @NonNull
  public final android.widget.TextView tvCategory;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvUseCount;

  /**
   * Parameters follow alphabetical field order, and the caller must match it exactly. Several
   * share a type (three ConstraintLayouts, four ImageViews, four TextViews, two CuttedImageViews),
   * so a swap would still compile but bind the wrong view.
   */
  public ActivityVideoSourceCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.net.camera.view.CustomAppBarLayout appBarLayout
      , androidx.constraintlayout.widget.ConstraintLayout clRvRoot
      , androidx.constraintlayout.widget.ConstraintLayout constraintRoot
      , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
      , com.net.camera.view.CuttedImageView cutView
      , com.net.camera.view.CuttedImageView cutViewTop
      , android.widget.ImageView imgBgSmall
      , android.widget.ImageView imgCategoryLb
      , android.widget.ImageView ivBack
      , androidx.appcompat.widget.LinearLayoutCompat llTitle
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
      , androidx.constraintlayout.widget.ConstraintLayout statusBarLayout
      , androidx.appcompat.widget.Toolbar toolbar
      , android.widget.ImageView topImage
      , android.widget.TextView tvCategory
      , android.widget.TextView tvDescription
      , android.widget.TextView tvTitle
      , android.widget.TextView tvUseCount
  ) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clRvRoot = clRvRoot;
    this.constraintRoot = constraintRoot;
    this.coordinatorLayout = coordinatorLayout;
    this.cutView = cutView;
    this.cutViewTop = cutViewTop;
    this.imgBgSmall = imgBgSmall;
    this.imgCategoryLb = imgCategoryLb;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBarLayout = statusBarLayout;
    this.toolbar = toolbar;
    this.topImage = topImage;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvUseCount = tvUseCount;
  }

  @NonNull
  public static ActivityVideoSourceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated component overload with the default component, which gives a
    // view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoSourceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the one-argument form, a non-null root lets the inflated layout use that parent's
    // layout params. attachToRoot decides whether the layout is also added to root.
    return ViewDataBinding.<ActivityVideoSourceCategoryBinding>inflateInternal(inflater, R.layout.activity_video_source_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoSourceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is fixed to null and attach to false, and component is forwarded as given.
    return ViewDataBinding.<ActivityVideoSourceCategoryBinding>inflateInternal(inflater, R.layout.activity_video_source_category, null, false, component);
  }

  public static ActivityVideoSourceCategoryBinding bind(@NonNull View view) {
    // Looks up the binding for the view using this layout's id and the default component, then
    // casts it to this type.
    return (ActivityVideoSourceCategoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_video_source_category);
  }
}
