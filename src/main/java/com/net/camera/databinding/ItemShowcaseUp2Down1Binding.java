/*
 * Inflates item_showcase_up2_down1 or attaches to a view built from it, returning a typed binding.
 * Each factory method calls ViewDataBinding with the default binding component; the generated
 * subclass tracks the root, and this type declares no view fields or variables of its own.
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

public abstract class ItemShowcaseUp2Down1Binding extends ViewDataBinding {
  public ItemShowcaseUp2Down1Binding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Forwards to the component overload, giving a view with no parent that is not attached.
   */
  @NonNull
  public static ItemShowcaseUp2Down1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A parent lends its layout params; attachToRoot says whether the view joins it.
   */
  @NonNull
  public static ItemShowcaseUp2Down1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemShowcaseUp2Down1Binding>inflateInternal(inflater, R.layout.item_showcase_up2_down1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowcaseUp2Down1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShowcaseUp2Down1Binding>inflateInternal(inflater, R.layout.item_showcase_up2_down1, null, false, component);
  }

  /**
   * Binds an already inflated view against this layout's id and casts the result.
   */
  public static ItemShowcaseUp2Down1Binding bind(@NonNull View view) {
    return (ItemShowcaseUp2Down1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_showcase_up2_down1);
  }
}
