/*
 * Creates the item_showcase_vertical layout, or attaches to a view built from it, and returns a
 * typed binding. Every factory method relies on ViewDataBinding and the default binding component;
 * the generated subclass deals with the root view, and this type declares no fields or variables.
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

public abstract class ItemShowcaseVerticalBinding extends ViewDataBinding {
  public ItemShowcaseVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the component overload, so the view has no parent and is not attached.
   */
  @NonNull
  public static ItemShowcaseVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The optional parent gives layout params; attachToRoot sets whether the view is added to it.
   */
  @NonNull
  public static ItemShowcaseVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemShowcaseVerticalBinding>inflateInternal(inflater, R.layout.item_showcase_vertical, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowcaseVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShowcaseVerticalBinding>inflateInternal(inflater, R.layout.item_showcase_vertical, null, false, component);
  }

  /**
   * Binds an existing view inflated earlier, passing this layout's id, then casts.
   */
  public static ItemShowcaseVerticalBinding bind(@NonNull View view) {
    return (ItemShowcaseVerticalBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_showcase_vertical);
  }
}
