/*
 * Gives typed access to the four views of the xtheme_view_corner_mark layout, with the root among
 * them as clRoot, and offers static factories: inflate builds the tree from the layout resource,
 * and bind wraps an existing one. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones. Those call
 * ViewDataBinding with the layout id and return a concrete subclass with every field set.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

/**
 * Typed references to the views of R.layout.xtheme_view_corner_mark.
 */
public abstract class XthemeViewCornerMarkBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout clRoot;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dotCornerMark;

  @NonNull
  public final ImageView ivCornerMark;

  @NonNull
  public final TextView tvCornerMark;

  public XthemeViewCornerMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout clRoot,
      View dotCornerMark,
      ImageView ivCornerMark,
      TextView tvCornerMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.dotCornerMark = dotCornerMark;
    this.ivCornerMark = ivCornerMark;
    this.tvCornerMark = tvCornerMark;
  }

  @NonNull
  public static XthemeViewCornerMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeViewCornerMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
    return ViewDataBinding.<XthemeViewCornerMarkBinding>inflateInternal(inflater, R.layout.xtheme_view_corner_mark, null, false, obj);
  }

  @NonNull
  public static XthemeViewCornerMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeViewCornerMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object obj) {
    // root may be null. When it isn't and attachToRoot is true, the tree is added to it, yet the
    // binding's root stays this layout's own top view.
    return ViewDataBinding.<XthemeViewCornerMarkBinding>inflateInternal(inflater, R.layout.xtheme_view_corner_mark, root, attachToRoot, obj);
  }

  public static XthemeViewCornerMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeViewCornerMarkBinding bind(@NonNull View view, @Nullable Object obj) {
    // view should be the top of an xtheme_view_corner_mark tree; the result of
    // ViewDataBinding.bind for that layout id is cast to this type.
    return (XthemeViewCornerMarkBinding) ViewDataBinding.bind(obj, view, R.layout.xtheme_view_corner_mark);
  }
}
