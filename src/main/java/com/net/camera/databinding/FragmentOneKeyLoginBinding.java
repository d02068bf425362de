/*
 * Binding for R.layout.fragment_one_key_login that exposes no view fields, only the root the
 * parent holds. The inflate overloads create the tree from the layout, and bind attaches to an
 * existing one through ViewDataBinding.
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

public abstract class FragmentOneKeyLoginBinding extends ViewDataBinding {
  /**
   * Takes no views, only the component, the root and the observed-field count.
   */
  public FragmentOneKeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The Object-typed default component routes this call to the deprecated overload, which uses
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentOneKeyLoginBinding>inflateInternal(inflater, R.layout.fragment_one_key_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always passes a null parent and false.
    return ViewDataBinding.<FragmentOneKeyLoginBinding>inflateInternal(inflater, R.layout.fragment_one_key_login, null, false, component);
  }

  public static FragmentOneKeyLoginBinding bind(@NonNull View view) {
    // Casts whatever binding is found for the view under this layout id, and is not marked
    // @NonNull.
    return (FragmentOneKeyLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_one_key_login);
  }
}
