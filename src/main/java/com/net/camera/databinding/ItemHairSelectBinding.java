/*
 * Gives typed access to the views of the item_hair_select layout. Five final fields are filled
 * once by the constructor from views that the subclass extracts. The static factories pass this
 * layout id to ViewDataBinding and return this abstract type.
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

/**
 * The fields are read-only references to views inside this layout.
 */
public abstract class ItemHairSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  /**
   * Declared as the custom text view class rather than TextView, so a layout using a different
   * class fails the subclass's cast.
   */
  @NonNull
  public final com.cyvozo.component.view.MediumBoldTextView titleView;

  /**
   * vAdFlag, startView and endView are plain View references.
   */
  @NonNull
  public final android.view.View vAdFlag;

  @NonNull
  public final android.view.View startView;

  @NonNull
  public final android.view.View endView;

  /**
   * Parameter order here differs from the slot order in the subclass's id table, and the subclass
   * reorders the slots to fit it.
   */
  public ItemHairSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivIcon
      , com.cyvozo.component.view.MediumBoldTextView titleView
      , android.view.View vAdFlag
      , android.view.View startView
      , android.view.View endView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.titleView = titleView;
    this.vAdFlag = vAdFlag;
    this.startView = startView;
    this.endView = endView;
  }

  /**
   * Delegates with the default component, so the view has no parent.
   */
  @NonNull
  public static ItemHairSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters; attachToRoot controls whether the view is added to root.
   */
  @NonNull
  public static ItemHairSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHairSelectBinding>inflateInternal(inflater, R.layout.item_hair_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false are fixed, so the result is always detached.
   */
  @Deprecated
  @NonNull
  public static ItemHairSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHairSelectBinding>inflateInternal(inflater, R.layout.item_hair_select, null, false, component);
  }

  /**
   * The view must be the root of item_hair_select for the cast to hold.
   */
  public static ItemHairSelectBinding bind(@NonNull View view) {
    return (ItemHairSelectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_hair_select);
  }
}
