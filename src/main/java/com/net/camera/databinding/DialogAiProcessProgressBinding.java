/*
 * Declares the typed view references of the AI progress dialog binding. The subclass resolves each
 * view from its slot array and passes them in constructor order. The fields are final, so each
 * keeps the view it was given for the life of the binding.
 */
package com.net.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.net.camera.view.AiProgressBar;
import com.net.camera.view.CommonImageView;

import org.libpag.PAGView;

public abstract class DialogAiProcessProgressBinding extends ViewDataBinding {
  @NonNull
  public final AiProgressBar aiPbar;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ConstraintLayout clOuter;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final CommonImageView jzVideo;

  @NonNull
  public final LinearLayoutCompat lyKface;

  @NonNull
  public final PAGView pagAnimation;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ImageView vClose;

  /**
   * This parameter order is the contract with DialogAiProcessProgressBindingImpl, which passes
   * slot 11 as aiPbar and slot 1 as vClose. Swapping two parameters of the same type, such as
   * clProgress and clOuter, would still compile but bind the wrong views.
   */
  public DialogAiProcessProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AiProgressBar aiPbar, ConstraintLayout clProgress, ConstraintLayout clOuter,
      ConstraintLayout clVideo, CommonImageView jzVideo, LinearLayoutCompat lyKface,
      PAGView pagAnimation, TextView tvTip, TextView tvProgress, ImageView vClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiPbar = aiPbar;
    this.clProgress = clProgress;
    this.clOuter = clOuter;
    this.clVideo = clVideo;
    this.jzVideo = jzVideo;
    this.lyKface = lyKface;
    this.pagAnimation = pagAnimation;
    this.tvTip = tvTip;
    this.tvProgress = tvProgress;
    this.vClose = vClose;
  }
}
