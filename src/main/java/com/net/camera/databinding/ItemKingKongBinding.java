/*
 * Gives typed entry points for the item_king_kong layout. Each of the four factories passes this
 * layout id to ViewDataBinding and returns this abstract type. No view fields are declared, so
 * only the root is reachable.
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

public abstract class ItemKingKongBinding extends ViewDataBinding {
  /**
   * Forwards its arguments to ViewDataBinding unchanged.
   */
  public ItemKingKongBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component and returns a detached view.
   */
  @NonNull
  public static ItemKingKongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root sets layout parameters, and attachToRoot decides whether the view is added to it.
   */
  @NonNull
  public static ItemKingKongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemKingKongBinding>inflateInternal(inflater, R.layout.item_king_kong, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always detached, whatever component is passed.
   */
  @Deprecated
  @NonNull
  public static ItemKingKongBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemKingKongBinding>inflateInternal(inflater, R.layout.item_king_kong, null, false, component);
  }

  /**
   * The cast holds only for the root of item_king_kong.
   */
  public static ItemKingKongBinding bind(@NonNull View view) {
    return (ItemKingKongBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_king_kong);
  }
}
