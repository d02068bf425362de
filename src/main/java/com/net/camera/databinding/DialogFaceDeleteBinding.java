/*
 * Exposes five views of the dialog_face_delete layout and the ways to obtain a binding for it. A
 * concrete subclass passes the views, already located and cast, to the constructor, which copies
 * them into final fields. The three inflate overloads and bind resolve R.layout.dialog_face_delete
 * through ViewDataBinding, defaulting to DataBindingUtil's default component.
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

public abstract class DialogFaceDeleteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFace;

  @NonNull
  public final android.widget.ImageView closeImage;

  @NonNull
  public final android.widget.ImageView ivFace;

  @NonNull
  public final android.widget.TextView sureText;

  public DialogFaceDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView cancelText
      , androidx.constraintlayout.widget.ConstraintLayout clFace
      , android.widget.ImageView closeImage
      , android.widget.ImageView ivFace
      , android.widget.TextView sureText
  ) {
    // The base class gets the observable-field count first, and then each view is stored unchanged
    // in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.clFace = clFace;
    this.closeImage = closeImage;
    this.ivFace = ivFace;
    this.sureText = sureText;
  }

  @NonNull
  public static DialogFaceDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component: no parent and no attach, so
    // the caller must add getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFaceDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false a non-null root only lends layout parameters.
    return ViewDataBinding.<DialogFaceDeleteBinding>inflateInternal(inflater, R.layout.dialog_face_delete, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFaceDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The Object-typed component is forwarded unchecked, with a null parent.
    return ViewDataBinding.<DialogFaceDeleteBinding>inflateInternal(inflater, R.layout.dialog_face_delete, null, false, component);
  }

  public static DialogFaceDeleteBinding bind(@NonNull View view) {
    // Valid only for the root view of a dialog_face_delete layout, which the cast relies on.
    return (DialogFaceDeleteBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_face_delete);
  }
}
