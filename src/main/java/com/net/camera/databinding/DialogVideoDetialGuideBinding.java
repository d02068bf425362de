/*
 * Binding for dialog_video_detial_guide that declares no view fields of its own, so callers reach
 * the layout only through its root view. Its static methods inflate the layout or bind an existing
 * view. The library returns the concrete subclass.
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

public abstract class DialogVideoDetialGuideBinding extends ViewDataBinding {
  /**
   * Only the component, root and field count are forwarded to ViewDataBinding, because there are
   * no child views to store.
   */
  public DialogVideoDetialGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogVideoDetialGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the deprecated overload with the default component: the layout is inflated
    // detached and without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVideoDetialGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only shapes the layout parameters of the inflated view.
    return ViewDataBinding.<DialogVideoDetialGuideBinding>inflateInternal(inflater, R.layout.dialog_video_detial_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVideoDetialGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent means no layout parameters are taken from a container.
    return ViewDataBinding.<DialogVideoDetialGuideBinding>inflateInternal(inflater, R.layout.dialog_video_detial_guide, null, false, component);
  }

  public static DialogVideoDetialGuideBinding bind(@NonNull View view) {
    // The cast holds only when the view was inflated from dialog_video_detial_guide.
    return (DialogVideoDetialGuideBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_video_detial_guide);
  }
}
