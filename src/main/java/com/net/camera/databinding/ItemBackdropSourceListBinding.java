/*
 * Declares the six view fields of the backdrop source-list item, among them a FrameLayout
 * adContainer and a ConstraintLayout clSource, plus static helpers to inflate the item layout or
 * bind an existing view. The subclass constructor fills each final field once, in alphabetical
 * parameter order.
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

public abstract class ItemBackdropSourceListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSource;

  @NonNull
  public final android.widget.ImageView ivCoverImg;

  @NonNull
  public final android.widget.ImageView ivLabel;

  @NonNull
  public final android.widget.ImageView ivTag;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * ivLabel and ivTag are both ImageViews, so swapping their arguments would still compile and run
   * but would wire each field to the other view.
   */
  public ItemBackdropSourceListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout adContainer
      , androidx.constraintlayout.widget.ConstraintLayout clSource
      , android.widget.ImageView ivCoverImg
      , android.widget.ImageView ivLabel
      , android.widget.ImageView ivTag
      , android.widget.TextView tvTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.clSource = clSource;
    this.ivCoverImg = ivCoverImg;
    this.ivLabel = ivLabel;
    this.ivTag = ivTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBackdropSourceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the deprecated overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBackdropSourceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemBackdropSourceListBinding>inflateInternal(inflater, R.layout.item_backdrop_source_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBackdropSourceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBackdropSourceListBinding>inflateInternal(inflater, R.layout.item_backdrop_source_list, null, false, component);
  }

  /**
   * Hands the view and this layout's id to the library lookup and casts what it returns.
   */
  public static ItemBackdropSourceListBinding bind(@NonNull View view) {
    return (ItemBackdropSourceListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_backdrop_source_list);
  }
}
