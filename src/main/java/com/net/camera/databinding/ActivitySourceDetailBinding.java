/*
 * Declares the binding type for the activity_source_detail layout and exposes five identified
 * views: an ad FrameLayout, a cover ImageView, a back ImageView, a MediumBoldTextView and a
 * ViewPager2. Instances come from the inflate overloads, which inflate that layout through
 * inflateInternal with the default or a supplied component. They can also come from bind on a view
 * already inflated from that layout. The concrete subclass does the view lookup and passes the
 * views to the constructor.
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

public abstract class ActivitySourceDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.ImageView imgCover;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.cyvozo.component.view.MediumBoldTextView tvSure;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Each view is assigned once, and the fields are final, so a binding cannot be repointed at
   * another view tree.
   */
  public ActivitySourceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout adContainer
      , android.widget.ImageView imgCover
      , android.widget.ImageView ivBack
      , com.cyvozo.component.view.MediumBoldTextView tvSure
      , androidx.viewpager2.widget.ViewPager2 viewPager
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.imgCover = imgCover;
    this.ivBack = ivBack;
    this.tvSure = tvSure;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySourceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySourceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySourceDetailBinding>inflateInternal(inflater, R.layout.activity_source_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySourceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySourceDetailBinding>inflateInternal(inflater, R.layout.activity_source_detail, null, false, component);
  }

  public static ActivitySourceDetailBinding bind(@NonNull View view) {
    // The view should come from activity_source_detail, because that layout id is what bind passes
    // to the lookup.
    return (ActivitySourceDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_source_detail);
  }
}
