/*
 * Holds typed references to the views of layout activity_photoshop_marge. These include a
 * StickerView, the image views imgBehind, imgBehind11, imgCoverTest and imgForGround, two
 * RecyclerViews, and text views for add, save and share. Instances come from the static inflate
 * overloads or from bind, all through ViewDataBinding. The binding holds views only, with no
 * bindable variable, so there is no view model to set.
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

public abstract class ActivityPhotoshopMargeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addImageBtn;

  @NonNull
  public final android.widget.TextView aiTipView;

  @NonNull
  public final android.widget.ImageView backBtn;

  @NonNull
  public final android.widget.ImageView guideClose;

  @NonNull
  public final android.widget.ImageView guideToggle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView imageList;

  @NonNull
  public final android.widget.ImageView imgBehind;

  @NonNull
  public final android.widget.ImageView imgBehind11;

  @NonNull
  public final android.widget.ImageView imgCoverTest;

  @NonNull
  public final android.widget.ImageView imgForGround;

  @NonNull
  public final android.widget.TextView saveBtn;

  @NonNull
  public final android.widget.TextView shareBtn;

  @NonNull
  public final com.net.camera.view.stickerView.StickerView stickerMain;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tabList;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Fifteen views are assigned by position: seven ImageView, five TextView and two RecyclerView
   * parameters. Swapping two of one type compiles but mixes them up, for example imageList and
   * tabList.
   */
  public ActivityPhotoshopMargeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView addImageBtn
      , android.widget.TextView aiTipView
      , android.widget.ImageView backBtn
      , android.widget.ImageView guideClose
      , android.widget.ImageView guideToggle
      , androidx.recyclerview.widget.RecyclerView imageList
      , android.widget.ImageView imgBehind
      , android.widget.ImageView imgBehind11
      , android.widget.ImageView imgCoverTest
      , android.widget.ImageView imgForGround
      , android.widget.TextView saveBtn
      , android.widget.TextView shareBtn
      , com.net.camera.view.stickerView.StickerView stickerMain
      , androidx.recyclerview.widget.RecyclerView tabList
      , android.widget.TextView titleText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageBtn = addImageBtn;
    this.aiTipView = aiTipView;
    this.backBtn = backBtn;
    this.guideClose = guideClose;
    this.guideToggle = guideToggle;
    this.imageList = imageList;
    this.imgBehind = imgBehind;
    this.imgBehind11 = imgBehind11;
    this.imgCoverTest = imgCoverTest;
    this.imgForGround = imgForGround;
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
    this.stickerMain = stickerMain;
    this.tabList = tabList;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityPhotoshopMargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component and no parent, so the returned root is not attached anywhere yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhotoshopMargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree joins root; when false, root only provides layout
    // parameters.
    return ViewDataBinding.<ActivityPhotoshopMargeBinding>inflateInternal(inflater, R.layout.activity_photoshop_marge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoshopMargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same inflation with a caller-supplied component in place of the default one.
    return ViewDataBinding.<ActivityPhotoshopMargeBinding>inflateInternal(inflater, R.layout.activity_photoshop_marge, null, false, component);
  }

  public static ActivityPhotoshopMargeBinding bind(@NonNull View view) {
    // The cast holds only for a view whose tree was inflated from activity_photoshop_marge.
    return (ActivityPhotoshopMargeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_photoshop_marge);
  }
}
