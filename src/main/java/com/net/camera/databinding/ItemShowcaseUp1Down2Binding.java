/*
 * Creates the item_showcase_up1_down2 layout, or attaches to an existing view built from it, and
 * returns a typed binding. All factory methods route through ViewDataBinding with the default
 * binding component; the generated subclass handles the root, and this type declares no view
 * fields or variables.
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

public abstract class ItemShowcaseUp1Down2Binding extends ViewDataBinding {
  public ItemShowcaseUp1Down2Binding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Calls the component overload, so the result has no parent and is not attached.
   */
  @NonNull
  public static ItemShowcaseUp1Down2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent, when given, provides layout params; attachToRoot controls whether the view is
   * added to it.
   */
  @NonNull
  public static ItemShowcaseUp1Down2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemShowcaseUp1Down2Binding>inflateInternal(inflater, R.layout.item_showcase_up1_down2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowcaseUp1Down2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShowcaseUp1Down2Binding>inflateInternal(inflater, R.layout.item_showcase_up1_down2, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using this layout's id, and casts the result.
   */
  public static ItemShowcaseUp1Down2Binding bind(@NonNull View view) {
    return (ItemShowcaseUp1Down2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_showcase_up1_down2);
  }
}
