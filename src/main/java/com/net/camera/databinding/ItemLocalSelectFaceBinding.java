/*
 * Holds the one ImageView of the item_local_select_face layout. Static methods inflate that layout
 * or wrap an already inflated view, using the default DataBindingComponent unless the caller
 * passes one. The concrete binding supplies the view through the constructor.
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

public abstract class ItemLocalSelectFaceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivFace;

  public ItemLocalSelectFaceBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivFace
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFace = ivFace;
  }

  @NonNull
  public static ItemLocalSelectFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on to the component overload below. That overload inflates with no parent and
    // attachToRoot false, so the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLocalSelectFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemLocalSelectFaceBinding>inflateInternal(inflater, R.layout.item_local_select_face, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLocalSelectFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLocalSelectFaceBinding>inflateInternal(inflater, R.layout.item_local_select_face, null, false, component);
  }

  public static ItemLocalSelectFaceBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from item_local_select_face.
    return (ItemLocalSelectFaceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_local_select_face);
  }
}
