package com.net.camera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.net.camera.view.CommonImageView;
import com.cyvozo.component.view.MediumBoldTextView;

public abstract class ActivityAiVideoResultBinding extends ViewDataBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSave;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clShare;

  @NonNull
  public final CommonImageView ivCoverImg;

  @NonNull
  public final com.google.android.exoplayer2.ui.PlayerView ivPlay;

  @NonNull
  public final MediumBoldTextView tvSave;

  @NonNull
  public final MediumBoldTextView tvShare;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final View vSave;

  @NonNull
  public final View vShare;

  /**
   * The subclass casts each slot before this call. A wrong type fails there with
   * ClassCastException. vSave and vShare are both View, so swapping them compiles and exchanges
   * the two fields silently.
   */
  public ActivityAiVideoResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clSave,
      androidx.constraintlayout.widget.ConstraintLayout clShare, CommonImageView ivCoverImg,
      com.google.android.exoplayer2.ui.PlayerView ivPlay, MediumBoldTextView tvSave,
      MediumBoldTextView tvShare, ImageView topImage, View vSave, View vShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSave = clSave;
    this.clShare = clShare;
    this.ivCoverImg = ivCoverImg;
    this.ivPlay = ivPlay;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.topImage = topImage;
    this.vSave = vSave;
    this.vShare = vShare;
  }
}
