/*
 * Holds typed references to the eight views of the dialog_operation_custom layout: an inner root,
 * three frame containers, a background image and three close images, and offers static factories
 * that inflate or bind the layout. Each factory gives ViewDataBinding this layout id; the
 * resulting subclass finds the views and passes them to this constructor, and callers then use the
 * final fields instead of looking up ids.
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

public abstract class DialogOperationCustomBinding extends ViewDataBinding {
  /**
   * An inner ConstraintLayout with its own id, separate from the layout's top-level root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final android.widget.FrameLayout contentLayout;

  @NonNull
  public final android.widget.FrameLayout flContainer;

  @NonNull
  public final android.widget.ImageView ivBg;

  /**
   * One of three close images, at bottom, top and top-in positions; each is a distinct view with
   * its own id.
   */
  @NonNull
  public final android.widget.ImageView ivCloseBottom;

  @NonNull
  public final android.widget.ImageView ivCloseTop;

  @NonNull
  public final android.widget.ImageView ivCloseTopIn;

  /**
   * A FrameLayout container held by reference, so children can be added to it at run time.
   */
  @NonNull
  public final android.widget.FrameLayout layoutDynamic;

  /**
   * Stores the eight views as given; parameters are sorted by field name, not by layout position.
   */
  public DialogOperationCustomBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clRoot
      , android.widget.FrameLayout contentLayout
      , android.widget.FrameLayout flContainer
      , android.widget.ImageView ivBg
      , android.widget.ImageView ivCloseBottom
      , android.widget.ImageView ivCloseTop
      , android.widget.ImageView ivCloseTopIn
      , android.widget.FrameLayout layoutDynamic
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.contentLayout = contentLayout;
    this.flContainer = flContainer;
    this.ivBg = ivBg;
    this.ivCloseBottom = ivCloseBottom;
    this.ivCloseTop = ivCloseTop;
    this.ivCloseTopIn = ivCloseTopIn;
    this.layoutDynamic = layoutDynamic;
  }

  @NonNull
  public static DialogOperationCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the deprecated overload with the default component, so the tree is left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOperationCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The tree is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<DialogOperationCustomBinding>inflateInternal(inflater, R.layout.dialog_operation_custom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOperationCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with the caller's binding component and no parent view.
    return ViewDataBinding.<DialogOperationCustomBinding>inflateInternal(inflater, R.layout.dialog_operation_custom, null, false, component);
  }

  public static DialogOperationCustomBinding bind(@NonNull View view) {
    // Finds the binding type from the layout id, which is why the cast to this type holds for a
    // view of this layout.
    return (DialogOperationCustomBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_operation_custom);
  }
}
