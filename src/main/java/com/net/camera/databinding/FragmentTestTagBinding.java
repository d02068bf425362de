/*
 * Exposes the single tabName text view of the test-tag layout and the static inflate and bind
 * entry points for it; the concrete subclass supplies the view through the constructor.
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

public abstract class FragmentTestTagBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tabName;

  public FragmentTestTagBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tabName
  ) {
    // The local field count is forwarded to the base, which sizes its observer list from it; the
    // subclass here passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabName = tabName;
  }

  @NonNull
  public static FragmentTestTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTestTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentTestTagBinding>inflateInternal(inflater, R.layout.fragment_test_tag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestTagBinding>inflateInternal(inflater, R.layout.fragment_test_tag, null, false, component);
  }

  public static FragmentTestTagBinding bind(@NonNull View view) {
    return (FragmentTestTagBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_test_tag);
  }
}
