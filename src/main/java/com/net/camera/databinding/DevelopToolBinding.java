/*
 * Declares the binding type for the develop_tool layout and exposes twenty-two identified views as
 * final fields: three EditTexts, three LinearLayouts and sixteen TextViews. The inflate overloads
 * inflate develop_tool with the default or a supplied component, and bind wraps an existing view
 * tree. A subclass resolves the views and calls the constructor, which stores each one once. The
 * binding itself holds only view references.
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

public abstract class DevelopToolBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etChannel;

  @NonNull
  public final android.widget.EditText etDomain;

  @NonNull
  public final android.widget.EditText etTrackChannel;

  @NonNull
  public final android.widget.LinearLayout llEditChannel;

  @NonNull
  public final android.widget.LinearLayout llEditDomain;

  @NonNull
  public final android.widget.LinearLayout llEditTrackChannel;

  @NonNull
  public final android.widget.TextView releaseDomain;

  @NonNull
  public final android.widget.TextView testDomain;

  @NonNull
  public final android.widget.TextView tvAd;

  @NonNull
  public final android.widget.TextView tvCopyDeviceId;

  @NonNull
  public final android.widget.TextView tvCopyToken;

  @NonNull
  public final android.widget.TextView tvCopyUserId;

  @NonNull
  public final android.widget.TextView tvDeviceId;

  @NonNull
  public final android.widget.TextView tvNoTrack;

  @NonNull
  public final android.widget.TextView tvOpenTest;

  @NonNull
  public final android.widget.TextView tvSaveChannel;

  @NonNull
  public final android.widget.TextView tvSaveDomain;

  @NonNull
  public final android.widget.TextView tvSaveTrackChannel;

  @NonNull
  public final android.widget.TextView tvToken;

  @NonNull
  public final android.widget.TextView tvTrackStatus;

  @NonNull
  public final android.widget.TextView tvUserId;

  @NonNull
  public final android.widget.TextView tvVersion;

  /**
   * Parameters follow alphabetical field order, and most share a type. A caller that shifts one
   * argument still compiles but binds, for example, tvToken to the view meant for tvTrackStatus.
   */
  public DevelopToolBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.EditText etChannel
      , android.widget.EditText etDomain
      , android.widget.EditText etTrackChannel
      , android.widget.LinearLayout llEditChannel
      , android.widget.LinearLayout llEditDomain
      , android.widget.LinearLayout llEditTrackChannel
      , android.widget.TextView releaseDomain
      , android.widget.TextView testDomain
      , android.widget.TextView tvAd
      , android.widget.TextView tvCopyDeviceId
      , android.widget.TextView tvCopyToken
      , android.widget.TextView tvCopyUserId
      , android.widget.TextView tvDeviceId
      , android.widget.TextView tvNoTrack
      , android.widget.TextView tvOpenTest
      , android.widget.TextView tvSaveChannel
      , android.widget.TextView tvSaveDomain
      , android.widget.TextView tvSaveTrackChannel
      , android.widget.TextView tvToken
      , android.widget.TextView tvTrackStatus
      , android.widget.TextView tvUserId
      , android.widget.TextView tvVersion
  ) {
    // The base constructor receives the root view and the number of observable fields to track
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and assigned only here, so each keeps the view it was given for the
    // life of the binding.
    this.etChannel = etChannel;
    this.etDomain = etDomain;
    this.etTrackChannel = etTrackChannel;
    this.llEditChannel = llEditChannel;
    this.llEditDomain = llEditDomain;
    this.llEditTrackChannel = llEditTrackChannel;
    this.releaseDomain = releaseDomain;
    this.testDomain = testDomain;
    this.tvAd = tvAd;
    this.tvCopyDeviceId = tvCopyDeviceId;
    this.tvCopyToken = tvCopyToken;
    this.tvCopyUserId = tvCopyUserId;
    this.tvDeviceId = tvDeviceId;
    this.tvNoTrack = tvNoTrack;
    this.tvOpenTest = tvOpenTest;
    this.tvSaveChannel = tvSaveChannel;
    this.tvSaveDomain = tvSaveDomain;
    this.tvSaveTrackChannel = tvSaveTrackChannel;
    this.tvToken = tvToken;
    this.tvTrackStatus = tvTrackStatus;
    this.tvUserId = tvUserId;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static DevelopToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component through the deprecated overload below, which gives a view with no
    // parent that is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DevelopToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and attachToRoot decides whether the new view is
    // also added to it.
    return ViewDataBinding.<DevelopToolBinding>inflateInternal(inflater, R.layout.develop_tool, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DevelopToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is always null and attach false here; only the component varies.
    return ViewDataBinding.<DevelopToolBinding>inflateInternal(inflater, R.layout.develop_tool, null, false, component);
  }

  public static DevelopToolBinding bind(@NonNull View view) {
    // Passes the develop_tool layout id with the default component so the lookup targets this
    // layout, then casts the result to DevelopToolBinding.
    return (DevelopToolBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.develop_tool);
  }
}
