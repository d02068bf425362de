/*
 * Holds typed references to six views of the dialog_agreement layout and provides the entry points
 * that inflate that layout or attach to an existing one. A concrete subclass locates the views and
 * passes them to the constructor, which only stores them. Every static inflate and bind path goes
 * through ViewDataBinding with the layout id R.layout.dialog_agreement. They use DataBindingUtil's
 * default component unless a caller passes one in.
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

public abstract class DialogAgreementBinding extends ViewDataBinding {
  @NonNull
  public final com.cyvozo.component.view.MediumBoldTextView titleText;

  @NonNull
  public final com.cyvozo.component.view.MediumBoldTextView cancelText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTips;

  @NonNull
  public final android.widget.ImageView closeImage;

  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final com.cyvozo.component.view.MediumBoldTextView tvTitle;

  public DialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.cyvozo.component.view.MediumBoldTextView titleText
      , com.cyvozo.component.view.MediumBoldTextView cancelText
      , androidx.constraintlayout.widget.ConstraintLayout clTips
      , android.widget.ImageView closeImage
      , android.widget.TextView contentText
      , com.cyvozo.component.view.MediumBoldTextView tvTitle
  ) {
    // _localFieldCount tells the base class how many observable fields to watch. The six views are
    // final, so they are fixed once construction ends.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.clTips = clTips;
    this.closeImage = closeImage;
    this.contentText = contentText;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component, so the layout is inflated
    // with no parent and not attached; the caller must add getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // new view stays detached.
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.dialog_agreement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The component is typed Object and is passed to inflateInternal unchecked; parent is null and
    // attach is false.
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.dialog_agreement, null, false, component);
  }

  public static DialogAgreementBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_agreement layout, and the cast assumes that
    // the lookup yields this binding type.
    return (DialogAgreementBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_agreement);
  }
}
