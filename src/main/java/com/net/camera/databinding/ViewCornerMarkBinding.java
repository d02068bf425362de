/*
 * Exposes the three child views of the view_corner_mark layout (an ImageView, a plain View and a
 * TextView) in final fields that the constructor sets once. The inflate overloads create the tree
 * and its binding with or without a parent. bind(View) attaches a binding to a view already
 * inflated from that layout. Each uses the default DataBindingComponent unless one is passed.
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

public abstract class ViewCornerMarkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivMark;

  @NonNull
  public final android.view.View redDot;

  @NonNull
  public final android.widget.TextView tvMark;

  /**
   * Subclasses pass the views in this order (ivMark, redDot, tvMark), whatever slots they were
   * found in.
   */
  public ViewCornerMarkBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivMark
      , android.view.View redDot
      , android.widget.TextView tvMark
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMark = ivMark;
    this.redDot = redDot;
    this.tvMark = tvMark;
  }

  @NonNull
  public static ViewCornerMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the deprecated overload, so the tree is returned without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCornerMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewCornerMarkBinding>inflateInternal(inflater, R.layout.view_corner_mark, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCornerMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCornerMarkBinding>inflateInternal(inflater, R.layout.view_corner_mark, null, false, component);
  }

  public static ViewCornerMarkBinding bind(@NonNull View view) {
    return (ViewCornerMarkBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_corner_mark);
  }
}
