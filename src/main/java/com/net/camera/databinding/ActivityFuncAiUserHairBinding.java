/*
 * Holds typed references to the six views of layout activity_func_ai_user_hair, among them a
 * LoopScrollingImagesView and a MediumBoldTextView from the app's own view packages. Static
 * inflate overloads build the views from the layout, and bind wraps an existing tree; both go
 * through ViewDataBinding with a binding component.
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

public abstract class ActivityFuncAiUserHairBinding extends ViewDataBinding {
  @NonNull
  public final com.net.camera.view.LoopScrollingImagesView a;

  @NonNull
  public final com.cyvozo.component.view.MediumBoldTextView b;

  @NonNull
  public final android.view.View c;

  @NonNull
  public final android.view.View d;

  @NonNull
  public final android.view.View e;

  @NonNull
  public final android.view.View f;

  /**
   * Four of the parameters are plain View, so their order alone ties each one to its field.
   */
  public ActivityFuncAiUserHairBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.net.camera.view.LoopScrollingImagesView a
      , com.cyvozo.component.view.MediumBoldTextView b
      , android.view.View c
      , android.view.View d
      , android.view.View e
      , android.view.View f
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @NonNull
  public static ActivityFuncAiUserHairBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is not attached anywhere yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFuncAiUserHairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only takes layout parameters from root.
    return ViewDataBinding.<ActivityFuncAiUserHairBinding>inflateInternal(inflater, R.layout.activity_func_ai_user_hair, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFuncAiUserHairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFuncAiUserHairBinding>inflateInternal(inflater, R.layout.activity_func_ai_user_hair, null, false, component);
  }

  public static ActivityFuncAiUserHairBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from activity_func_ai_user_hair for the cast to
    // succeed.
    return (ActivityFuncAiUserHairBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_func_ai_user_hair);
  }
}
