/*
 * Exposes three views of R.layout.fragment_source as public final fields: two ImageViews and an
 * ExoPlayer PlayerView. The inflate overloads create the tree from the layout, and bind wraps an
 * existing one. Both go through ViewDataBinding with the default component.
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

public abstract class FragmentSourceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgCover;

  @NonNull
  public final android.widget.ImageView ivCoverImg;

  @NonNull
  public final com.google.android.exoplayer2.ui.PlayerView playerView;

  /**
   * Stores the views by position, and imgCover and ivCoverImg share a type, so swapping them would
   * still compile.
   */
  public FragmentSourceBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imgCover
      , android.widget.ImageView ivCoverImg
      , com.google.android.exoplayer2.ui.PlayerView playerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.ivCoverImg = ivCoverImg;
    this.playerView = playerView;
  }

  @NonNull
  public static FragmentSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // The Object-typed default component routes this to the deprecated overload, which uses no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSourceBinding>inflateInternal(inflater, R.layout.fragment_source, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always passes a null parent and false.
    return ViewDataBinding.<FragmentSourceBinding>inflateInternal(inflater, R.layout.fragment_source, null, false, component);
  }

  public static FragmentSourceBinding bind(@NonNull View view) {
    // Casts the binding found for the view under this layout id, and is not marked @NonNull.
    return (FragmentSourceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_source);
  }
}
