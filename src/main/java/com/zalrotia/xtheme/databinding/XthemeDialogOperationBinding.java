/*
 * Holds typed references to the seven views of the operation dialog layout: two constraint
 * layouts, a frame for a fragment, a background image and three close icons. Callers get an
 * instance either by inflating the layout or by wrapping a view already inflated from it. Each
 * overload without a component argument passes the default binding component to the overload that
 * takes one, so every path ends in a ViewDataBinding helper called with this layout's resource id.
 * All fields are final, so they point at the same views for the life of the binding.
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

/**
 * Typed references to the views of R.layout.xtheme_dialog_operation.
 */
public abstract class XthemeDialogOperationBinding extends ViewDataBinding {

  /**
   * The constraint layout mapped from the clContent id, separate from clRoot.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A frame mapped from the fragmentContainer id.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCloseBottom;

  /**
   * ivCloseTop, ivCloseTopIn and ivCloseBottom are three distinct image views; each is mapped from
   * its own id.
   */
  @NonNull
  public final ImageView ivCloseTop;

  @NonNull
  public final ImageView ivCloseTopIn;

  /**
   * The parameters follow the field names alphabetically, so a subclass must pass each of the
   * seven views in the matching position, or views of the same type end up swapped. The local
   * field count tells the base class how many observable fields to track.
   */
  public XthemeDialogOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent,
      ConstraintLayout clRoot,
      FrameLayout fragmentContainer,
      ImageView ivBg,
      ImageView ivCloseBottom,
      ImageView ivCloseTop,
      ImageView ivCloseTopIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.fragmentContainer = fragmentContainer;
    this.ivBg = ivBg;
    this.ivCloseBottom = ivCloseBottom;
    this.ivCloseTop = ivCloseTop;
    this.ivCloseTopIn = ivCloseTopIn;
  }

  /**
   * Equivalent to the three-argument inflate with a null parent and attachToRoot false.
   */
  @NonNull
  public static XthemeDialogOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the root comes back detached and gets no layout
   * params from a parent.
   */
  @NonNull
  @Deprecated
  public static XthemeDialogOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
    return ViewDataBinding.<XthemeDialogOperationBinding>inflateInternal(inflater, R.layout.xtheme_dialog_operation, null, false, obj);
  }

  @NonNull
  public static XthemeDialogOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the root is added to the parent, but the returned binding still
   * refers to the inflated layout.
   */
  @NonNull
  @Deprecated
  public static XthemeDialogOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object obj) {
    return ViewDataBinding.<XthemeDialogOperationBinding>inflateInternal(inflater, R.layout.xtheme_dialog_operation, root, attachToRoot, obj);
  }

  /**
   * The view must be the root of this layout, because the lookup is keyed by this layout's
   * resource id.
   */
  public static XthemeDialogOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeDialogOperationBinding bind(@NonNull View view, @Nullable Object obj) {
    return (XthemeDialogOperationBinding) ViewDataBinding.bind(obj, view, R.layout.xtheme_dialog_operation);
  }
}
