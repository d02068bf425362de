/*
 * Wraps the dialog_test_dev layout and exposes its single AiProgressBar. Static factories either
 * inflate the layout or bind a view already inflated from it. In each case the library builds the
 * concrete subclass.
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

public abstract class DialogTestDevBinding extends ViewDataBinding {
  @NonNull
  public final com.net.camera.view.AiProgressBar aipb;

  /**
   * The subclass supplies the progress bar after locating it in the inflated hierarchy. The field
   * count is passed through unchanged.
   */
  public DialogTestDevBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.net.camera.view.AiProgressBar aipb
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aipb = aipb;
  }

  @NonNull
  public static DialogTestDevBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated overload with the default component: no parent, and nothing is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTestDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent passed here only lends layout parameters unless attachToRoot is true.
    return ViewDataBinding.<DialogTestDevBinding>inflateInternal(inflater, R.layout.dialog_test_dev, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTestDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTestDevBinding>inflateInternal(inflater, R.layout.dialog_test_dev, null, false, component);
  }

  public static DialogTestDevBinding bind(@NonNull View view) {
    // Casts the library's result. The view must come from dialog_test_dev for the binding to match
    // this type.
    return (DialogTestDevBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_test_dev);
  }
}
