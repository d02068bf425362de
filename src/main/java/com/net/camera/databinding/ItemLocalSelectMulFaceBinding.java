/*
 * Holds four views of the item_local_select_mul_face layout, two ImageViews and two plain Views,
 * and provides static inflate and bind entry points for that layout. Each entry point uses the
 * default DataBindingComponent, except the deprecated overload, which takes one from the caller.
 * The concrete binding passes the views in through the constructor, which stores them in the final
 * fields without checks.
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

public abstract class ItemLocalSelectMulFaceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivFace;

  @NonNull
  public final android.widget.ImageView vBg;

  @NonNull
  public final android.view.View vDel;

  @NonNull
  public final android.view.View vPlus;

  /**
   * Views are passed by position, so the concrete binding's casts must match this order: ivFace
   * first, then vBg, vDel and vPlus.
   */
  public ItemLocalSelectMulFaceBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivFace
      , android.widget.ImageView vBg
      , android.view.View vDel
      , android.view.View vPlus
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFace = ivFace;
    this.vBg = vBg;
    this.vDel = vDel;
    this.vPlus = vPlus;
  }

  @NonNull
  public static ItemLocalSelectMulFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLocalSelectMulFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemLocalSelectMulFaceBinding>inflateInternal(inflater, R.layout.item_local_select_mul_face, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLocalSelectMulFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLocalSelectMulFaceBinding>inflateInternal(inflater, R.layout.item_local_select_mul_face, null, false, component);
  }

  public static ItemLocalSelectMulFaceBinding bind(@NonNull View view) {
    return (ItemLocalSelectMulFaceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_local_select_mul_face);
  }
}
