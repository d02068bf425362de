package com.xy.xframework.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the web_base_activity layout, exposing its container of the web fragment as webContainer.
 */
public abstract class WebBaseActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout webContainer;

  public WebBaseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContainer = webContainer;
  }
}
