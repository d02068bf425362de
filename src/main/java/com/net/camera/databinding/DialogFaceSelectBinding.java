/*
 * Exposes seven views of the dialog_face_select layout, including a RecyclerView, and the ways to
 * obtain a binding for it. A concrete subclass passes the views, already located and cast, to the
 * constructor, which only copies them into final fields. The inflate overloads and bind all
 * resolve R.layout.dialog_face_select through ViewDataBinding with DataBindingUtil's default
 * component unless a caller passes one. The binding holds no other state, so each field refers to
 * the same view for its whole life.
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

public abstract class DialogFaceSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeImage;

  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final android.widget.ImageView plusView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcv;

  @NonNull
  public final android.widget.TextView sureText;

  @NonNull
  public final android.widget.TextView tvAddFace;

  @NonNull
  public final android.widget.TextView tvTitle;

  public DialogFaceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView closeImage
      , android.widget.FrameLayout frameLayout
      , android.widget.ImageView plusView
      , androidx.recyclerview.widget.RecyclerView rcv
      , android.widget.TextView sureText
      , android.widget.TextView tvAddFace
      , android.widget.TextView tvTitle
  ) {
    // The observable-field count goes to the base class before the views are stored; each
    // assignment copies its argument as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.frameLayout = frameLayout;
    this.plusView = plusView;
    this.rcv = rcv;
    this.sureText = sureText;
    this.tvAddFace = tvAddFace;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogFaceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the deprecated overload with the default component, so nothing is attached and the
    // caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFaceSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false a non-null root only supplies layout parameters; with true the new
    // view is added to root.
    return ViewDataBinding.<DialogFaceSelectBinding>inflateInternal(inflater, R.layout.dialog_face_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFaceSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The component parameter is typed Object and is passed on unchecked, with a null parent and
    // attach false.
    return ViewDataBinding.<DialogFaceSelectBinding>inflateInternal(inflater, R.layout.dialog_face_select, null, false, component);
  }

  public static DialogFaceSelectBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_face_select layout, and the cast assumes
    // that the lookup returns this binding type.
    return (DialogFaceSelectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_face_select);
  }
}
