/*
 * Gives typed access to the views of the item_function_special layout. Six final fields hold views
 * that the concrete subclass hands in through the constructor. The static inflate and bind methods
 * resolve this layout id through ViewDataBinding and return this abstract type.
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

/**
 * Each field is assigned once in the constructor and is not reassigned.
 */
public abstract class ItemFunctionSpecialBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgFunctionMain;

  @NonNull
  public final android.widget.ImageView imgHy;

  /**
   * startView, endView and fSelect are typed only as View, so callers get no widget-specific
   * methods from them.
   */
  @NonNull
  public final android.view.View startView;

  @NonNull
  public final android.view.View endView;

  @NonNull
  public final android.view.View fSelect;

  @NonNull
  public final android.widget.TextView fTextName;

  /**
   * The view parameters must arrive in this order; the subclass picks each one from its mapped
   * array by slot.
   */
  public ItemFunctionSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imgFunctionMain
      , android.widget.ImageView imgHy
      , android.view.View startView
      , android.view.View endView
      , android.view.View fSelect
      , android.widget.TextView fTextName
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFunctionMain = imgFunctionMain;
    this.imgHy = imgHy;
    this.startView = startView;
    this.endView = endView;
    this.fSelect = fSelect;
    this.fTextName = fTextName;
  }

  /**
   * Uses the default component and a null parent, so the view comes back detached.
   */
  @NonNull
  public static ItemFunctionSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives layout parameters; true for attachToRoot also adds the view to it.
   */
  @NonNull
  public static ItemFunctionSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemFunctionSpecialBinding>inflateInternal(inflater, R.layout.item_function_special, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always detached: the parent is null and attachToRoot is false.
   */
  @Deprecated
  @NonNull
  public static ItemFunctionSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFunctionSpecialBinding>inflateInternal(inflater, R.layout.item_function_special, null, false, component);
  }

  /**
   * Works only on a view that is the root of item_function_special, or the cast cannot hold.
   */
  public static ItemFunctionSpecialBinding bind(@NonNull View view) {
    return (ItemFunctionSpecialBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_function_special);
  }
}
