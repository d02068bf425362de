/*
 * Gives typed access to the one FrameLayout of the mine_item_ad layout, held as adContainer. The
 * static inflate overloads build a new view tree and its binding through
 * ViewDataBinding.inflateInternal, while bind wraps a view already inflated from the same layout.
 * Each of them uses the default DataBindingComponent unless one is passed.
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

public abstract class MineItemAdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  public MineItemAdBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout adContainer
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  @NonNull
  public static MineItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload, so the new tree comes back with no parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MineItemAdBinding>inflateInternal(inflater, R.layout.mine_item_ad, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MineItemAdBinding>inflateInternal(inflater, R.layout.mine_item_ad, null, false, component);
  }

  public static MineItemAdBinding bind(@NonNull View view) {
    return (MineItemAdBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_item_ad);
  }
}
