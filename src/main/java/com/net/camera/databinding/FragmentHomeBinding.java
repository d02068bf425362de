/*
 * Exposes the nine views of R.layout.fragment_home as public final fields, so callers reach them
 * directly instead of looking them up by id. A subclass such as FragmentHomeBindingImpl finds the
 * views and passes them to the constructor, which stores each one once. The inflate overloads
 * build a new view tree from the layout, and bind wraps a tree that is already inflated. Both
 * routes go through ViewDataBinding with the default component.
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

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTop;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHead;

  @NonNull
  public final com.cyvozo.component.view.SlidingTabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 tabViewPager;

  @NonNull
  public final android.widget.ImageView vipLabel;

  /**
   * _localFieldCount is forwarded unchanged, and FragmentHomeBindingImpl passes 0. Views must
   * arrive in exactly this parameter order, because each one is stored into the field of the same
   * position.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout adContainer
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , androidx.constraintlayout.widget.ConstraintLayout clTop
      , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
      , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
      , androidx.recyclerview.widget.RecyclerView rvHead
      , com.cyvozo.component.view.SlidingTabLayout tabLayout
      , androidx.viewpager2.widget.ViewPager2 tabViewPager
      , android.widget.ImageView vipLabel
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.appBarLayout = appBarLayout;
    this.clTop = clTop;
    this.coordinatorLayout = coordinatorLayout;
    this.refreshLayout = refreshLayout;
    this.rvHead = rvHead;
    this.tabLayout = tabLayout;
    this.tabViewPager = tabViewPager;
    this.vipLabel = vipLabel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is typed Object, so this call resolves to the deprecated overload
    // below. The new tree therefore gets no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, together with the layout id and the default
    // component.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always passes a null parent and false, whatever component is supplied.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view under this layout id and casts the result. Unlike
    // the inflate methods, it carries no @NonNull.
    return (FragmentHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
  }
}
