/*
 * Exposes the four TextViews of the dialog_delete_confim layout and the ways to get a binding for
 * it. A concrete subclass passes the views, already located and cast, to the constructor, which
 * stores them in final fields. All inflate and bind calls resolve R.layout.dialog_delete_confim
 * through ViewDataBinding, using the default component unless one is passed in.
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

public abstract class DialogDeleteConfimBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnLeft;

  @NonNull
  public final android.widget.TextView btnRight;

  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.widget.TextView title;

  public DialogDeleteConfimBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnLeft
      , android.widget.TextView btnRight
      , android.widget.TextView content
      , android.widget.TextView title
  ) {
    // Each field keeps the view it was given for the binding's lifetime; all four share the
    // TextView type, so a caller mixing up arguments would not be stopped by the compiler.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static DialogDeleteConfimBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the deprecated overload: no parent and no attach, so the caller must place getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeleteConfimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<DialogDeleteConfimBinding>inflateInternal(inflater, R.layout.dialog_delete_confim, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteConfimBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The Object-typed component is forwarded without any check.
    return ViewDataBinding.<DialogDeleteConfimBinding>inflateInternal(inflater, R.layout.dialog_delete_confim, null, false, component);
  }

  public static DialogDeleteConfimBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_delete_confim layout for the cast to hold.
    return (DialogDeleteConfimBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_delete_confim);
  }
}
