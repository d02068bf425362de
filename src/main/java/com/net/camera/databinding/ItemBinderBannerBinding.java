/*
 * Declares a binding for the banner item layout that exposes no view fields, only the static
 * inflate and bind helpers; through it only the root, via the inherited getRoot, is reachable.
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

public abstract class ItemBinderBannerBinding extends ViewDataBinding {
  /**
   * No views are passed because the layout registers no ids for binding.
   */
  public ItemBinderBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBinderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload with the default component: no parent, and nothing is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBinderBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates item_binder_banner with the default component, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemBinderBannerBinding>inflateInternal(inflater, R.layout.item_binder_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBinderBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBinderBannerBinding>inflateInternal(inflater, R.layout.item_binder_banner, null, false, component);
  }

  public static ItemBinderBannerBinding bind(@NonNull View view) {
    return (ItemBinderBannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_binder_banner);
  }
}
