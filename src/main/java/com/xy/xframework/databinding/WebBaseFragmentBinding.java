/*
 * Abstract data-binding class for the web_base_fragment layout that exposes the layout's WebView
 * as mWebView. The two non-deprecated inflate overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal with web_base_fragment. bind follows the same pattern for a view
 * that is already inflated and casts the result to this type.
 */
package com.xy.xframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;
import com.xy.xframework.R;

public abstract class WebBaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebView mWebView;

  /**
   * The subclass constructor supplies the WebView, taken from its mapped views, and passes
   * _localFieldCount on unchanged.
   */
  public WebBaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView mWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mWebView = mWebView;
  }

  @NonNull
  public static WebBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<WebBaseFragmentBinding>inflateInternal(inflater, R.layout.web_base_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WebBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<WebBaseFragmentBinding>inflateInternal(inflater, R.layout.web_base_fragment, null, false, component);
  }

  public static WebBaseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebBaseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from web_base_fragment, since the layout id passed is fixed.
    return (WebBaseFragmentBinding)bind(component, view, R.layout.web_base_fragment);
  }
}
