/*
 * Declares the pro-tab item's three view fields and the static inflate and bind helpers for its
 * layout; the subclass constructor supplies each view once.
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

public abstract class ItemBackdropProTabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView backdropTab;

  @NonNull
  public final android.view.View endView;

  @NonNull
  public final android.view.View startView;

  /**
   * Views arrive in the parameter order backdropTab, endView, startView, and the subclass maps
   * array slots onto this order, so reordering the parameters means reordering its super call too.
   */
  public ItemBackdropProTabBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView backdropTab
      , android.view.View endView
      , android.view.View startView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backdropTab = backdropTab;
    this.endView = endView;
    this.startView = startView;
  }

  @NonNull
  public static ItemBackdropProTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBackdropProTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemBackdropProTabBinding>inflateInternal(inflater, R.layout.item_backdrop_pro_tab, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBackdropProTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBackdropProTabBinding>inflateInternal(inflater, R.layout.item_backdrop_pro_tab, null, false, component);
  }

  public static ItemBackdropProTabBinding bind(@NonNull View view) {
    return (ItemBackdropProTabBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_backdrop_pro_tab);
  }
}
