/*
 * Declares the binding type for the activity_setting layout and holds its four identified views
 * (clDelete, tvLogout, yhzc, ysxy) as final fields set once in the constructor. Callers create it
 * through the inflate overloads, which inflate that layout with the default or a given component,
 * or through bind for an existing view tree. The concrete subclass supplies the views.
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

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDelete;

  @NonNull
  public final android.widget.TextView tvLogout;

  @NonNull
  public final android.widget.TextView yhzc;

  @NonNull
  public final android.widget.TextView ysxy;

  /**
   * The view arguments must arrive in exactly this order, because the subclass passes them from
   * its slot array. A reordering would still compile for the same-typed TextViews tvLogout, yhzc
   * and ysxy, but would bind each to the wrong view.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clDelete
      , android.widget.TextView tvLogout
      , android.widget.TextView yhzc
      , android.widget.TextView ysxy
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDelete = clDelete;
    this.tvLogout = tvLogout;
    this.yhzc = yhzc;
    this.ysxy = ysxy;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return (ActivitySettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_setting);
  }
}
