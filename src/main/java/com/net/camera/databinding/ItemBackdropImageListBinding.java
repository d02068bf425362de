/*
 * Declares the five view fields of the backdrop image-list item and the static helpers that
 * inflate that layout or bind a view already built from it. The concrete subclass constructor
 * hands the fields in, in alphabetical order, and being final they never change afterwards.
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

public abstract class ItemBackdropImageListBinding extends ViewDataBinding {
  /**
   * endView, mainCoverImage and startView are typed as plain View, so callers needing a specific
   * widget type must cast themselves.
   */
  @NonNull
  public final android.view.View endView;

  @NonNull
  public final android.widget.ImageView imgHy;

  @NonNull
  public final android.widget.ImageView imgMainCov;

  @NonNull
  public final android.view.View mainCoverImage;

  @NonNull
  public final android.view.View startView;

  public ItemBackdropImageListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View endView
      , android.widget.ImageView imgHy
      , android.widget.ImageView imgMainCov
      , android.view.View mainCoverImage
      , android.view.View startView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endView = endView;
    this.imgHy = imgHy;
    this.imgMainCov = imgMainCov;
    this.mainCoverImage = mainCoverImage;
    this.startView = startView;
  }

  @NonNull
  public static ItemBackdropImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBackdropImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemBackdropImageListBinding>inflateInternal(inflater, R.layout.item_backdrop_image_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBackdropImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBackdropImageListBinding>inflateInternal(inflater, R.layout.item_backdrop_image_list, null, false, component);
  }

  /**
   * Passes this item layout's id so the lookup builds the binding for that layout; the result is
   * cast to this type.
   */
  public static ItemBackdropImageListBinding bind(@NonNull View view) {
    return (ItemBackdropImageListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_backdrop_image_list);
  }
}
