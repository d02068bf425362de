/*
 * Gives typed access to the xtheme_view_float layout: its ConstraintLayout root and seven
 * XThemeFloatItemView children, six numbered and one named floatBottomView. Static inflate builds
 * the tree from the layout resource, and bind wraps an existing one. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding
 * with the layout id and return a concrete subclass holding every view.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.floatView.XThemeFloatItemView;
import com.zalrotia.xtheme.R;

/**
 * Typed references to the views of R.layout.xtheme_view_float.
 */
public abstract class XthemeViewFloatBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Same type as the numbered views, so only the field name tells it apart when the subclass
   * passes the mapped view in.
   */
  @NonNull
  public final XThemeFloatItemView floatBottomView;

  @NonNull
  public final XThemeFloatItemView floatView1;

  @NonNull
  public final XThemeFloatItemView floatView2;

  @NonNull
  public final XThemeFloatItemView floatView3;

  @NonNull
  public final XThemeFloatItemView floatView4;

  @NonNull
  public final XThemeFloatItemView floatView5;

  @NonNull
  public final XThemeFloatItemView floatView6;

  /**
   * Parameters follow alphabetical name order, so floatBottomView comes before floatView1. This is
   * the order in which the subclass must pass mapped views.
   */
  public XthemeViewFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot,
      XThemeFloatItemView floatBottomView,
      XThemeFloatItemView floatView1,
      XThemeFloatItemView floatView2,
      XThemeFloatItemView floatView3,
      XThemeFloatItemView floatView4,
      XThemeFloatItemView floatView5,
      XThemeFloatItemView floatView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.floatBottomView = floatBottomView;
    this.floatView1 = floatView1;
    this.floatView2 = floatView2;
    this.floatView3 = floatView3;
    this.floatView4 = floatView4;
    this.floatView5 = floatView5;
    this.floatView6 = floatView6;
  }

  @NonNull
  public static XthemeViewFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeViewFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
    // With no parent and no attaching, the root comes back detached, and its layout_ attributes
    // are not turned into LayoutParams.
    return ViewDataBinding.<XthemeViewFloatBinding>inflateInternal(inflater, R.layout.xtheme_view_float, null, false, obj);
  }

  @NonNull
  public static XthemeViewFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeViewFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object obj) {
    // When root is non-null and attachToRoot is true, the tree is added to root, but getRoot()
    // still gives the float layout's top view.
    return ViewDataBinding.<XthemeViewFloatBinding>inflateInternal(inflater, R.layout.xtheme_view_float, root, attachToRoot, obj);
  }

  public static XthemeViewFloatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeViewFloatBinding bind(@NonNull View view, @Nullable Object obj) {
    // view should be the top of an xtheme_view_float tree; the ViewDataBinding.bind result for
    // that layout id is cast to this type.
    return (XthemeViewFloatBinding) ViewDataBinding.bind(obj, view, R.layout.xtheme_view_float);
  }
}
