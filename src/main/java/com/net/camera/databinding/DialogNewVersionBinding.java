/*
 * Gives typed access to the title, update content text, progress bar and the confirm and cancel
 * buttons of the dialog_new_version layout, plus static factories that inflate or bind it.
 * Inflation and binding both pass the layout id to ViewDataBinding, which creates the subclass;
 * that subclass locates the five views and hands them to this constructor in field-name order.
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

public abstract class DialogNewVersionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnUpdateCancel;

  /**
   * Held as a ProgressBar, so its progress can be set straight from the binding.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView sureButton;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView tvUpdateContent;

  /**
   * Arguments arrive sorted by field name, cancel button first, not in the order the views appear
   * in the layout.
   */
  public DialogNewVersionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnUpdateCancel
      , android.widget.ProgressBar progressBar
      , android.widget.TextView sureButton
      , android.widget.TextView titleText
      , android.widget.TextView tvUpdateContent
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateCancel = btnUpdateCancel;
    this.progressBar = progressBar;
    this.sureButton = sureButton;
    this.titleText = titleText;
    this.tvUpdateContent = tvUpdateContent;
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component through the deprecated overload, giving a tree without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the tree to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<DialogNewVersionBinding>inflateInternal(inflater, R.layout.dialog_new_version, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Accepts a custom binding component and inflates without a parent.
    return ViewDataBinding.<DialogNewVersionBinding>inflateInternal(inflater, R.layout.dialog_new_version, null, false, component);
  }

  public static DialogNewVersionBinding bind(@NonNull View view) {
    // The layout id tells the base class to build this binding type for the view.
    return (DialogNewVersionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_new_version);
  }
}
