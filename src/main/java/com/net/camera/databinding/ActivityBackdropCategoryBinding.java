/*
 * Holds typed references to the views of layout activity_backdrop_category, so an activity reaches
 * them without findViewById. Among them are a CoordinatorLayout, a CustomAppBarLayout, a Toolbar,
 * a SmartRefreshLayout and a RecyclerView. Instances come from the static inflate overloads, which
 * build the tree from the layout, or from bind, which wraps a tree already built from it. Every
 * path goes through ViewDataBinding with a binding component, and each field is final and set once
 * in the constructor.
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

public abstract class ActivityBackdropCategoryBinding extends ViewDataBinding {
  @NonNull
  public final com.net.camera.view.CustomAppBarLayout a;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout b;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout c;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout d;

  @NonNull
  public final com.net.camera.view.CuttedImageView e;

  @NonNull
  public final com.net.camera.view.CuttedImageView f;

  @NonNull
  public final android.widget.ImageView g;

  @NonNull
  public final android.widget.ImageView h;

  @NonNull
  public final android.widget.ImageView i;

  @NonNull
  public final android.widget.ImageView j;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat k;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView l;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout m;

  @NonNull
  public final androidx.appcompat.widget.Toolbar n;

  @NonNull
  public final android.widget.TextView o;

  @NonNull
  public final android.widget.TextView p;

  @NonNull
  public final android.widget.TextView q;

  @NonNull
  public final android.widget.TextView r;

  /**
   * Arguments are assigned by position, and many share a type: two CuttedImageView, four ImageView
   * and four TextView parameters sit next to each other. A change in their order swaps views
   * without any compile error.
   */
  public ActivityBackdropCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.net.camera.view.CustomAppBarLayout a
      , androidx.constraintlayout.widget.ConstraintLayout b
      , androidx.constraintlayout.widget.ConstraintLayout c
      , androidx.coordinatorlayout.widget.CoordinatorLayout d
      , com.net.camera.view.CuttedImageView e
      , com.net.camera.view.CuttedImageView f
      , android.widget.ImageView g
      , android.widget.ImageView h
      , android.widget.ImageView i
      , android.widget.ImageView j
      , androidx.appcompat.widget.LinearLayoutCompat k
      , androidx.recyclerview.widget.RecyclerView l
      , com.scwang.smart.refresh.layout.SmartRefreshLayout m
      , androidx.appcompat.widget.Toolbar n
      , android.widget.TextView o
      , android.widget.TextView p
      , android.widget.TextView q
      , android.widget.TextView r
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
  }

  @NonNull
  public static ActivityBackdropCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the deprecated overload, which inflates with no
    // parent and no attachment. The caller adds the returned root to its window or parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBackdropCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ActivityBackdropCategoryBinding>inflateInternal(inflater, R.layout.activity_backdrop_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBackdropCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Kept for callers that pass their own binding component; root is null and nothing is
    // attached.
    return ViewDataBinding.<ActivityBackdropCategoryBinding>inflateInternal(inflater, R.layout.activity_backdrop_category, null, false, component);
  }

  public static ActivityBackdropCategoryBinding bind(@NonNull View view) {
    // The layout id lets the component build this binding for view. That view must be the root of
    // a tree inflated from activity_backdrop_category for the cast to hold.
    return (ActivityBackdropCategoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_backdrop_category);
  }
}
