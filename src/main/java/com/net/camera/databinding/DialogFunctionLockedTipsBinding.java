/*
 * Exposes the close image, inner dialog container, placeholder view and unlock-type RecyclerView
 * of the dialog_function_locked_tips layout, with static factories that inflate or bind it. Every
 * factory hands the layout id to ViewDataBinding, which builds the subclass; that subclass finds
 * the four views and passes them to this constructor, after which callers use the final fields
 * directly.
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

public abstract class DialogFunctionLockedTipsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeImage;

  /**
   * An inner ConstraintLayout with its own id; it is a separate view from the layout's top-level
   * root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dialogRoot;

  /**
   * Typed only as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View placeholderView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView unlockTypeList;

  /**
   * Stores the four views unchanged; they come in field-name order, which is not their order in
   * the layout.
   */
  public DialogFunctionLockedTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView closeImage
      , androidx.constraintlayout.widget.ConstraintLayout dialogRoot
      , android.view.View placeholderView
      , androidx.recyclerview.widget.RecyclerView unlockTypeList
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.dialogRoot = dialogRoot;
    this.placeholderView = placeholderView;
    this.unlockTypeList = unlockTypeList;
  }

  @NonNull
  public static DialogFunctionLockedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the deprecated overload, which never attaches the
    // new tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFunctionLockedTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The tree joins root only if root is non-null and attachToRoot is true.
    return ViewDataBinding.<DialogFunctionLockedTipsBinding>inflateInternal(inflater, R.layout.dialog_function_locked_tips, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFunctionLockedTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a supplied binding component and no parent view.
    return ViewDataBinding.<DialogFunctionLockedTipsBinding>inflateInternal(inflater, R.layout.dialog_function_locked_tips, null, false, component);
  }

  public static DialogFunctionLockedTipsBinding bind(@NonNull View view) {
    // The layout id selects which binding the base class builds, so a view from this layout casts
    // to this type.
    return (DialogFunctionLockedTipsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_function_locked_tips);
  }
}
