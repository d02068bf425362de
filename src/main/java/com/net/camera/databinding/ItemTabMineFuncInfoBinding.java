/*
 * Typed binding for the item_tab_mine_func_info layout that exposes five views found by id: two
 * TextViews and three plain Views. Static inflate and bind methods create it through
 * ViewDataBinding with the default binding component. The generated subclass locates the views and
 * passes them to this constructor, which keeps them in final fields for callers to read directly.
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

public abstract class ItemTabMineFuncInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvRightName;

  /**
   * Typed only as View, so callers must cast before using any subclass API.
   */
  @NonNull
  public final android.view.View vArrow;

  @NonNull
  public final android.view.View vIcon;

  @NonNull
  public final android.view.View vUpgradeTip;

  /**
   * Parameter order is tvName, tvRightName, vArrow, vIcon, vUpgradeTip; the subclass must pass
   * views in this order, and since the last three share the View type, a swap would still compile.
   */
  public ItemTabMineFuncInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvName
      , android.widget.TextView tvRightName
      , android.view.View vArrow
      , android.view.View vIcon
      , android.view.View vUpgradeTip
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvRightName = tvRightName;
    this.vArrow = vArrow;
    this.vIcon = vIcon;
    this.vUpgradeTip = vUpgradeTip;
  }

  /**
   * Goes through the component overload, so the view has no parent and is not attached.
   */
  @NonNull
  public static ItemTabMineFuncInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent, when given, supplies layout params; attachToRoot decides whether the view is added
   * to it.
   */
  @NonNull
  public static ItemTabMineFuncInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemTabMineFuncInfoBinding>inflateInternal(inflater, R.layout.item_tab_mine_func_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTabMineFuncInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTabMineFuncInfoBinding>inflateInternal(inflater, R.layout.item_tab_mine_func_info, null, false, component);
  }

  /**
   * Binds an already inflated view against this layout's id and casts the result.
   */
  public static ItemTabMineFuncInfoBinding bind(@NonNull View view) {
    return (ItemTabMineFuncInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_tab_mine_func_info);
  }
}
