/*
 * Gives typed access to the camera text, gallery text and close image of the
 * dialog_face_select_tips layout, plus static factories that inflate the layout or bind an
 * existing view. The factories all route through ViewDataBinding with this layout id, which
 * creates the subclass that resolves the three views and passes them to this constructor.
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

public abstract class DialogFaceSelectTipsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cameraText;

  @NonNull
  public final android.widget.ImageView closeImage;

  @NonNull
  public final android.widget.TextView galleryText;

  /**
   * Arguments arrive in field-name order, camera, close, gallery, which differs from their order
   * in the layout.
   */
  public DialogFaceSelectTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView cameraText
      , android.widget.ImageView closeImage
      , android.widget.TextView galleryText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraText = cameraText;
    this.closeImage = closeImage;
    this.galleryText = galleryText;
  }

  @NonNull
  public static DialogFaceSelectTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the deprecated overload, so the result is a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFaceSelectTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated tree to root only when attachToRoot is true and root is not null.
    return ViewDataBinding.<DialogFaceSelectTipsBinding>inflateInternal(inflater, R.layout.dialog_face_select_tips, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFaceSelectTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a caller-chosen binding component and no parent.
    return ViewDataBinding.<DialogFaceSelectTipsBinding>inflateInternal(inflater, R.layout.dialog_face_select_tips, null, false, component);
  }

  public static DialogFaceSelectTipsBinding bind(@NonNull View view) {
    // Looks up the binding type by layout id; passing a view from a different layout does not
    // yield this type.
    return (DialogFaceSelectTipsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_face_select_tips);
  }
}
