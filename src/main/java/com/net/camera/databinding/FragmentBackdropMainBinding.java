/*
 * Holds typed references to the eight id-bearing views of fragment_backdrop_main: an AppBarLayout,
 * two ConstraintLayouts, a CoordinatorLayout, a RecyclerView, a plain View, a SlidingTabLayout and
 * a ViewPager2. Static factories inflate the layout or bind a view already inflated from it, and
 * the library supplies the concrete subclass. Every field is final and is set once by that
 * subclass's constructor, so the references never change after construction.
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

public abstract class FragmentBackdropMainBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTop;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View shadowView;

  @NonNull
  public final com.cyvozo.component.view.SlidingTabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * The parameters follow the alphabetical order of the field names rather than the order of the
   * views in the layout. The subclass must pass its slots in exactly this order.
   */
  public FragmentBackdropMainBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , androidx.constraintlayout.widget.ConstraintLayout clTop
      , androidx.constraintlayout.widget.ConstraintLayout contentLayout
      , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , android.view.View shadowView
      , com.cyvozo.component.view.SlidingTabLayout tabLayout
      , androidx.viewpager2.widget.ViewPager2 viewPager
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clTop = clTop;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.shadowView = shadowView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentBackdropMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, so the layout is inflated
    // with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBackdropMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root contributes only layout parameters and the returned
    // view stays unattached.
    return ViewDataBinding.<FragmentBackdropMainBinding>inflateInternal(inflater, R.layout.fragment_backdrop_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBackdropMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attachToRoot mean the inflated root has no parent when it is
    // returned.
    return ViewDataBinding.<FragmentBackdropMainBinding>inflateInternal(inflater, R.layout.fragment_backdrop_main, null, false, component);
  }

  public static FragmentBackdropMainBinding bind(@NonNull View view) {
    // The cast assumes the view's hierarchy was inflated from fragment_backdrop_main.
    return (FragmentBackdropMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_backdrop_main);
  }
}
