/*
 * Exposes the retry TextView and the root ConstraintLayout of the view_net_error layout as typed
 * final fields. Its inflate overloads create the tree under a given parent or detached and bind
 * it. bind(View) attaches a binding to a view already inflated from that layout. Each uses the
 * default DataBindingComponent unless one is passed.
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

public abstract class ViewNetErrorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnRetry;

  /**
   * This layout's root is itself a named field, so the subclass keeps no separate rootLayout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutNetError;

  public ViewNetErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnRetry
      , androidx.constraintlayout.widget.ConstraintLayout layoutNetError
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.layoutNetError = layoutNetError;
  }

  @NonNull
  public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewNetErrorBinding>inflateInternal(inflater, R.layout.view_net_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached whatever the component.
    return ViewDataBinding.<ViewNetErrorBinding>inflateInternal(inflater, R.layout.view_net_error, null, false, component);
  }

  public static ViewNetErrorBinding bind(@NonNull View view) {
    return (ViewNetErrorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_net_error);
  }
}
