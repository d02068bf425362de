/*
 * Exposes the six views of the showcase item layout as final fields, and provides the inflate and
 * bind entry points for that binding. Every overload ends in a ViewDataBinding call with this
 * layout's id. Overloads that take no binding component pass the default one. The concrete
 * subclass passes the views in the order of this constructor's parameters, so each cast it makes
 * must line up with the matching parameter. The fields are all set before any caller can read
 * them.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.CommonImageView;
import com.cyvozo.component.view.CornerMarkView;

public abstract class XthemeComponentShowcaseItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Typed only as View, so callers can use only View methods on it through this field.
   */
  @NonNull
  public final View guideCornerMark;

  @NonNull
  public final CommonImageView ivIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final CornerMarkView vCornerMark;

  /**
   * Parameters follow the alphabetical order of the fields. Two arguments of the same type swapped
   * by mistake would still compile but connect the wrong views.
   */
  public XthemeComponentShowcaseItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, FrameLayout flContainer,
      View guideCornerMark, CommonImageView ivIcon, ImageView ivTag, CornerMarkView vCornerMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.flContainer = flContainer;
    this.guideCornerMark = guideCornerMark;
    this.ivIcon = ivIcon;
    this.ivTag = ivTag;
    this.vCornerMark = vCornerMark;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes give no LayoutParams until the view
   * is added to a container.
   */
  @NonNull
  public static XthemeComponentShowcaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeComponentShowcaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object obj) {
    return ViewDataBinding.<XthemeComponentShowcaseItemBinding>inflateInternal(inflater, R.layout.xtheme_component_showcase_item, null, false, obj);
  }

  /**
   * With a parent and attachToRoot false, the root gets LayoutParams from that parent without
   * being added to it. List items are usually inflated this way.
   */
  @NonNull
  public static XthemeComponentShowcaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeComponentShowcaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object obj) {
    return ViewDataBinding.<XthemeComponentShowcaseItemBinding>inflateInternal(inflater, R.layout.xtheme_component_showcase_item, root, attachToRoot, obj);
  }

  /**
   * The view must be the root of this layout, because the returned binding is cast to this type.
   */
  public static XthemeComponentShowcaseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component through DataBindingUtil. The cast assumes the view is this layout's
   * root.
   */
  @Deprecated
  public static XthemeComponentShowcaseItemBinding bind(@NonNull View view, @Nullable Object obj) {
    return (XthemeComponentShowcaseItemBinding) ViewDataBinding.bind(obj, view, R.layout.xtheme_component_showcase_item);
  }
}
