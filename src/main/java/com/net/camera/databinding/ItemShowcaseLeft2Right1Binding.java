/*
 * Base binding for item_showcase_left2_right1 that declares no view references, so only the root
 * view is reachable. Static inflate and bind methods resolve the layout through DataBindingUtil.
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

public abstract class ItemShowcaseLeft2Right1Binding extends ViewDataBinding {
  public ItemShowcaseLeft2Right1Binding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemShowcaseLeft2Right1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the overload below, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShowcaseLeft2Right1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the root is added to the given parent. With false, the parent only
    // supplies layout params.
    return ViewDataBinding.<ItemShowcaseLeft2Right1Binding>inflateInternal(inflater, R.layout.item_showcase_left2_right1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowcaseLeft2Right1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShowcaseLeft2Right1Binding>inflateInternal(inflater, R.layout.item_showcase_left2_right1, null, false, component);
  }

  public static ItemShowcaseLeft2Right1Binding bind(@NonNull View view) {
    // The cast assumes the view was inflated from item_showcase_left2_right1.
    return (ItemShowcaseLeft2Right1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_showcase_left2_right1);
  }
}
