/*
 * Holds the views of the item_main_tab layout: a CornerMarkView, a FrameLayout and two TabViews.
 * It also provides static inflate and bind entry points for that layout. The constructor only
 * stores the views it is given, so the concrete binding decides which inflated view lands in each
 * field. The overloads without a component use the default one from DataBindingUtil.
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

public abstract class ItemMainTabBinding extends ViewDataBinding {
  @NonNull
  public final com.net.camera.view.CornerMarkView cornerMarkView;

  @NonNull
  public final android.widget.FrameLayout flUserHead;

  @NonNull
  public final com.net.camera.view.TabView image;

  @NonNull
  public final com.net.camera.view.TabView ivLarge;

  public ItemMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.net.camera.view.CornerMarkView cornerMarkView
      , android.widget.FrameLayout flUserHead
      , com.net.camera.view.TabView image
      , com.net.camera.view.TabView ivLarge
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cornerMarkView = cornerMarkView;
    this.flUserHead = flUserHead;
    this.image = image;
    this.ivLarge = ivLarge;
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot true, the inflated root is added to that parent. With false,
    // the root only takes its layout params from the parent.
    return ViewDataBinding.<ItemMainTabBinding>inflateInternal(inflater, R.layout.item_main_tab, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMainTabBinding>inflateInternal(inflater, R.layout.item_main_tab, null, false, component);
  }

  public static ItemMainTabBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from item_main_tab.
    return (ItemMainTabBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_main_tab);
  }
}
