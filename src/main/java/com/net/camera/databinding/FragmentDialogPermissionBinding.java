/*
 * Holds typed references to the nine id-bearing views of fragment_dialog_permission: six
 * TextViews, one ImageView and two ConstraintLayouts. Its static factories inflate that layout or
 * bind a view already inflated from it, and the data binding library builds and returns the
 * concrete subclass. Every field is final and is assigned once in the constructor, so callers can
 * keep these references for the binding's lifetime without checking for replacement.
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

public abstract class FragmentDialogPermissionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnAllow;

  @NonNull
  public final android.widget.TextView btnOpenSetting;

  @NonNull
  public final android.widget.TextView btnRefuse;

  @NonNull
  public final android.widget.ImageView ivPermissionBg;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutHeader;

  @NonNull
  public final android.widget.TextView tvAgainContent;

  @NonNull
  public final android.widget.TextView tvAgainTitle;

  @NonNull
  public final android.widget.TextView tvAppVersion;

  /**
   * Parameters follow the alphabetical order of the field names. Six of them share the TextView
   * type, so if the subclass passed two of those views in the wrong order, no cast would fail. The
   * fields would silently point at the wrong views.
   */
  public FragmentDialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnAllow
      , android.widget.TextView btnOpenSetting
      , android.widget.TextView btnRefuse
      , android.widget.ImageView ivPermissionBg
      , androidx.constraintlayout.widget.ConstraintLayout layoutContent
      , androidx.constraintlayout.widget.ConstraintLayout layoutHeader
      , android.widget.TextView tvAgainContent
      , android.widget.TextView tvAgainTitle
      , android.widget.TextView tvAppVersion
  ) {
    // The field count is forwarded unchanged to ViewDataBinding, which uses it to set how many
    // observable fields the binding can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
    this.btnOpenSetting = btnOpenSetting;
    this.btnRefuse = btnRefuse;
    this.ivPermissionBg = ivPermissionBg;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.tvAgainContent = tvAgainContent;
    this.tvAgainTitle = tvAgainTitle;
    this.tvAppVersion = tvAppVersion;
  }

  @NonNull
  public static FragmentDialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, inflating with no parent
    // and leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root only supplies layout parameters and the inflated
    // view is returned unattached. When it is true, the view is added to that root.
    return ViewDataBinding.<FragmentDialogPermissionBinding>inflateInternal(inflater, R.layout.fragment_dialog_permission, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attachToRoot mean the inflated root has no parent and no
    // parent-derived layout parameters.
    return ViewDataBinding.<FragmentDialogPermissionBinding>inflateInternal(inflater, R.layout.fragment_dialog_permission, null, false, component);
  }

  public static FragmentDialogPermissionBinding bind(@NonNull View view) {
    // The cast holds only when the view was inflated from fragment_dialog_permission, since the
    // library picks the binding class from the layout id passed here.
    return (FragmentDialogPermissionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dialog_permission);
  }
}
