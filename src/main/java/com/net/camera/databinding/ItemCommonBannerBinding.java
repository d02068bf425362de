/*
 * Gives typed entry points for the item_common_banner layout: three inflate overloads and bind,
 * each resolving this layout id through ViewDataBinding. The type has no view fields, so only the
 * root view is available through it.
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

public abstract class ItemCommonBannerBinding extends ViewDataBinding {
  /**
   * Passes everything straight to ViewDataBinding.
   */
  public ItemCommonBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Goes through the deprecated overload with the default component, giving a detached view.
   */
  @NonNull
  public static ItemCommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the view is added to root; root is also used for layout
   * parameters.
   */
  @NonNull
  public static ItemCommonBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemCommonBannerBinding>inflateInternal(inflater, R.layout.item_common_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fixes a null parent and no attachment, whatever component is given.
   */
  @Deprecated
  @NonNull
  public static ItemCommonBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonBannerBinding>inflateInternal(inflater, R.layout.item_common_banner, null, false, component);
  }

  /**
   * The cast holds only for a view that is the root of item_common_banner.
   */
  public static ItemCommonBannerBinding bind(@NonNull View view) {
    return (ItemCommonBannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_common_banner);
  }
}
