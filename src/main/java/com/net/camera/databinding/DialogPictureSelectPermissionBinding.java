/*
 * Exposes the close image, title, content text and confirm button of the
 * dialog_picture_select_permission layout, with static factories that inflate it or bind an
 * existing view. All factories hand the layout id to ViewDataBinding, whose subclass resolves the
 * four views and passes them to this constructor for direct use through the final fields.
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

public abstract class DialogPictureSelectPermissionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeImage;

  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final android.widget.TextView sureButton;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The four views arrive in field-name order, which differs from the layout order of title then
   * content.
   */
  public DialogPictureSelectPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView closeImage
      , android.widget.TextView contentText
      , android.widget.TextView sureButton
      , android.widget.TextView titleText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.contentText = contentText;
    this.sureButton = sureButton;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogPictureSelectPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the deprecated overload, so the tree has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPictureSelectPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only if root is non-null and attachToRoot is true.
    return ViewDataBinding.<DialogPictureSelectPermissionBinding>inflateInternal(inflater, R.layout.dialog_picture_select_permission, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPictureSelectPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a supplied binding component and never attaches.
    return ViewDataBinding.<DialogPictureSelectPermissionBinding>inflateInternal(inflater, R.layout.dialog_picture_select_permission, null, false, component);
  }

  public static DialogPictureSelectPermissionBinding bind(@NonNull View view) {
    // The layout id determines the binding type, so the result casts to this class for a view of
    // this layout.
    return (DialogPictureSelectPermissionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_picture_select_permission);
  }
}
