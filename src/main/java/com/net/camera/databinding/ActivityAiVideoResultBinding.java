/*
 * Holds final references to nine views of the AI video result screen, all set once in the
 * constructor after the remaining arguments go to ViewDataBinding. The subclass decides which
 * inflated view goes into which field, so a field's name need not match its view's id.
 */
package com.net.camera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.net.camera.view.CommonImageView;
import com.cyvozo.component.view.MediumBoldTextView;

public abstract class ActivityAiVideoResultBinding extends ViewDataBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout saveLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout shareLayout;

  @NonNull
  public final CommonImageView ivCoverImg;

  /**
   * Filled from the slot that the subclass maps to R.id.ivPlay.
   */
  @NonNull
  public final com.google.android.exoplayer2.ui.PlayerView playerView;

  @NonNull
  public final MediumBoldTextView tvSave;

  @NonNull
  public final MediumBoldTextView tvShare;

  /**
   * The subclass passes this view to setStatueBarMarginTop when it executes bindings.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View vSave;

  @NonNull
  public final View vShare;

  public ActivityAiVideoResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout saveLayout,
      androidx.constraintlayout.widget.ConstraintLayout shareLayout, CommonImageView ivCoverImg,
      com.google.android.exoplayer2.ui.PlayerView playerView, MediumBoldTextView tvSave,
      MediumBoldTextView tvShare, ImageView backgroundImage, View vSave, View vShare) {
    // _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0 because it
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveLayout = saveLayout;
    this.shareLayout = shareLayout;
    this.ivCoverImg = ivCoverImg;
    this.playerView = playerView;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.backgroundImage = backgroundImage;
    this.vSave = vSave;
    this.vShare = vShare;
  }
}
