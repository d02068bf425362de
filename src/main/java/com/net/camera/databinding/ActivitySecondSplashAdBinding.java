/*
 * Declares the binding type for the activity_second_splash_ad layout and exposes its one
 * identified view, splashContainer, as a final field. The static inflate overloads inflate that
 * layout through inflateInternal with either the default or a caller-given component. bind wraps a
 * view that is already inflated, and a subclass supplies the concrete view lookup.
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

public abstract class ActivitySecondSplashAdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout splashContainer;

  public ActivitySecondSplashAdBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout splashContainer
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashContainer = splashContainer;
  }

  @NonNull
  public static ActivitySecondSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, so the new view has no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySecondSplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySecondSplashAdBinding>inflateInternal(inflater, R.layout.activity_second_splash_ad, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecondSplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ActivitySecondSplashAdBinding>inflateInternal(inflater, R.layout.activity_second_splash_ad, null, false, component);
  }

  public static ActivitySecondSplashAdBinding bind(@NonNull View view) {
    return (ActivitySecondSplashAdBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_second_splash_ad);
  }
}
