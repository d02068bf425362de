/*
 * Gives typed access to three views of the item_hair_tab_select layout. The subclass passes the
 * views into the constructor once, and the static factories resolve this layout id through
 * ViewDataBinding and return this abstract type.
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

public abstract class ItemHairTabSelectBinding extends ViewDataBinding {
  /**
   * Typed as the custom text view class, so the view with id tvName must be that class.
   */
  @NonNull
  public final com.cyvozo.component.view.MediumBoldTextView tvName;

  /**
   * startView and endView are exposed only as View.
   */
  @NonNull
  public final android.view.View startView;

  @NonNull
  public final android.view.View endView;

  /**
   * The order is tvName, startView, endView, which matches slots 1, 2 and 3 in the subclass.
   */
  public ItemHairTabSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.cyvozo.component.view.MediumBoldTextView tvName
      , android.view.View startView
      , android.view.View endView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.startView = startView;
    this.endView = endView;
  }

  /**
   * Default component, no parent, not attached.
   */
  @NonNull
  public static ItemHairTabSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is added to root only when attachToRoot is true; root also supplies layout
   * parameters.
   */
  @NonNull
  public static ItemHairTabSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHairTabSelectBinding>inflateInternal(inflater, R.layout.item_hair_tab_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Ignores any parent: it always inflates detached with the given component.
   */
  @Deprecated
  @NonNull
  public static ItemHairTabSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHairTabSelectBinding>inflateInternal(inflater, R.layout.item_hair_tab_select, null, false, component);
  }

  /**
   * Valid only for the root view of item_hair_tab_select.
   */
  public static ItemHairTabSelectBinding bind(@NonNull View view) {
    return (ItemHairTabSelectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_hair_tab_select);
  }
}
