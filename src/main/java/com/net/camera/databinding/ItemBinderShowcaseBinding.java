/*
 * Gives typed entry points for the item_binder_showcase layout. All four factory methods pass this
 * layout id to a ViewDataBinding helper and return the result as this abstract type. No view
 * fields are declared, so a caller reaches only the root view.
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

public abstract class ItemBinderShowcaseBinding extends ViewDataBinding {
  /**
   * Forwards the component, the root and the observed-field count to ViewDataBinding unchanged.
   */
  public ItemBinderShowcaseBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component through the deprecated overload, so the result has no parent and is
   * not attached.
   */
  @NonNull
  public static ItemBinderShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only shapes the layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static ItemBinderShowcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemBinderShowcaseBinding>inflateInternal(inflater, R.layout.item_binder_showcase, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates with a null parent and no attachment, using the component it is given.
   */
  @Deprecated
  @NonNull
  public static ItemBinderShowcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBinderShowcaseBinding>inflateInternal(inflater, R.layout.item_binder_showcase, null, false, component);
  }

  /**
   * Casts whatever binding the library builds for this layout id; the view must be the root of
   * item_binder_showcase.
   */
  public static ItemBinderShowcaseBinding bind(@NonNull View view) {
    return (ItemBinderShowcaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_binder_showcase);
  }
}
