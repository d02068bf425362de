/*
 * Holds typed references to the empty-state layout's views, an icon and four text views, and
 * offers static ways to get an instance. The inflate overloads build a new view tree from
 * R.layout.xtheme_empty_view, while bind wraps a tree that already exists. Each overload without a
 * component argument fetches the default component from DataBindingUtil and passes it to the
 * overload that takes one. That means every path ends in a ViewDataBinding base call with the same
 * layout id.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

/**
 * Typed references to the views of R.layout.xtheme_empty_view.
 */
public abstract class XthemeEmptyViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by the subclass with views already cast from the mapped array. The base class takes the
   * root and the number of observable fields before the view references are stored.
   */
  public XthemeEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon,
      TextView tvContent,
      TextView tvLeft,
      TextView tvRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static XthemeEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
    return ViewDataBinding.<XthemeEmptyViewBinding>inflateInternal(inflater, R.layout.xtheme_empty_view, null, false, obj);
  }

  @NonNull
  public static XthemeEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object obj) {
    return ViewDataBinding.<XthemeEmptyViewBinding>inflateInternal(inflater, R.layout.xtheme_empty_view, root, attachToRoot, obj);
  }

  /**
   * The view should be the root of a tree already inflated from xtheme_empty_view.
   */
  public static XthemeEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeEmptyViewBinding bind(@NonNull View view, @Nullable Object obj) {
    // The base bind result is cast to this type, so the layout id given must belong to this
    // binding.
    return (XthemeEmptyViewBinding) ViewDataBinding.bind(obj, view, R.layout.xtheme_empty_view);
  }
}
