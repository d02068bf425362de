/*
 * Gives typed access to four views of the item_list_function_unlock layout. The subclass passes
 * them once through the constructor, and the static factories resolve this layout id through
 * ViewDataBinding and return this abstract type.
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

public abstract class ItemListFunctionUnlockBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgHy;

  @NonNull
  public final android.widget.ImageView imgItemBackGround;

  /**
   * A ConstraintLayout with its own id, separate from the root layout that the subclass holds.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;

  @NonNull
  public final android.widget.TextView tvUnlockName;

  /**
   * Parameter order differs from slot order: imgHy comes first here but sits in slot 4 of the
   * subclass table.
   */
  public ItemListFunctionUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imgHy
      , android.widget.ImageView imgItemBackGround
      , androidx.constraintlayout.widget.ConstraintLayout itemLayout
      , android.widget.TextView tvUnlockName
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHy = imgHy;
    this.imgItemBackGround = imgItemBackGround;
    this.itemLayout = itemLayout;
    this.tvUnlockName = tvUnlockName;
  }

  /**
   * Default component, no parent, not attached.
   */
  @NonNull
  public static ItemListFunctionUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root is used for layout parameters and, if attachToRoot is true, as the parent.
   */
  @NonNull
  public static ItemListFunctionUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemListFunctionUnlockBinding>inflateInternal(inflater, R.layout.item_list_function_unlock, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates detached, using the given component.
   */
  @Deprecated
  @NonNull
  public static ItemListFunctionUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemListFunctionUnlockBinding>inflateInternal(inflater, R.layout.item_list_function_unlock, null, false, component);
  }

  /**
   * Valid only for the root view of item_list_function_unlock.
   */
  public static ItemListFunctionUnlockBinding bind(@NonNull View view) {
    return (ItemListFunctionUnlockBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_list_function_unlock);
  }
}
