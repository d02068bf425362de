/*
 * Gives typed access to sixteen views of the dialog_ai_process_progress_times layout and provides
 * the ways to obtain a binding for it. A concrete subclass locates and casts the views and passes
 * them, in parameter order, to the constructor, which only stores them in final fields. Three
 * inflate overloads and bind all resolve R.layout.dialog_ai_process_progress_times through
 * ViewDataBinding, using DataBindingUtil's default component unless a caller supplies another.
 * Nothing else is held, so after construction the binding is a fixed set of view references.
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

public abstract class DialogAiProcessProgressTimesBinding extends ViewDataBinding {
  @NonNull
  public final com.net.camera.view.AiProgressBar aiPbar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clProgress;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clVideo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clVideo2;

  @NonNull
  public final com.net.camera.view.CommonImageView jzVideo;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat lyKface;

  @NonNull
  public final org.libpag.PAGView pagRunEdge;

  @NonNull
  public final android.widget.TextView tvProgress1;

  @NonNull
  public final android.widget.TextView tvProgress2;

  @NonNull
  public final android.widget.TextView tvProgress3;

  @NonNull
  public final android.widget.ImageView vClose;

  /**
   * vSpeed, vTop, vVideoFrame, vBottom and vOpenVip are typed as plain View, so only View methods
   * apply to them without a cast.
   */
  @NonNull
  public final android.view.View vSpeed;

  @NonNull
  public final android.view.View vTop;

  @NonNull
  public final android.view.View vVideoFrame;

  @NonNull
  public final android.view.View vBottom;

  @NonNull
  public final android.view.View vOpenVip;

  public DialogAiProcessProgressTimesBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.net.camera.view.AiProgressBar aiPbar
      , androidx.constraintlayout.widget.ConstraintLayout clProgress
      , androidx.constraintlayout.widget.ConstraintLayout clVideo
      , androidx.constraintlayout.widget.ConstraintLayout clVideo2
      , com.net.camera.view.CommonImageView jzVideo
      , androidx.appcompat.widget.LinearLayoutCompat lyKface
      , org.libpag.PAGView pagRunEdge
      , android.widget.TextView tvProgress1
      , android.widget.TextView tvProgress2
      , android.widget.TextView tvProgress3
      , android.widget.ImageView vClose
      , android.view.View vSpeed
      , android.view.View vTop
      , android.view.View vVideoFrame
      , android.view.View vBottom
      , android.view.View vOpenVip
  ) {
    // The count of observable fields goes to the base class first, and then each argument is
    // copied unchanged into its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiPbar = aiPbar;
    this.clProgress = clProgress;
    this.clVideo = clVideo;
    this.clVideo2 = clVideo2;
    this.jzVideo = jzVideo;
    this.lyKface = lyKface;
    this.pagRunEdge = pagRunEdge;
    this.tvProgress1 = tvProgress1;
    this.tvProgress2 = tvProgress2;
    this.tvProgress3 = tvProgress3;
    this.vClose = vClose;
    this.vSpeed = vSpeed;
    this.vTop = vTop;
    this.vVideoFrame = vVideoFrame;
    this.vBottom = vBottom;
    this.vOpenVip = vOpenVip;
  }

  @NonNull
  public static DialogAiProcessProgressTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with the default component, which means a null parent
    // and no attach; the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAiProcessProgressTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false a non-null root only provides layout parameters; with true the
    // inflated view becomes a child of root.
    return ViewDataBinding.<DialogAiProcessProgressTimesBinding>inflateInternal(inflater, R.layout.dialog_ai_process_progress_times, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAiProcessProgressTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The Object-typed component is passed through unchecked, with no parent and attach false.
    return ViewDataBinding.<DialogAiProcessProgressTimesBinding>inflateInternal(inflater, R.layout.dialog_ai_process_progress_times, null, false, component);
  }

  public static DialogAiProcessProgressTimesBinding bind(@NonNull View view) {
    // Expects the root view of an inflated dialog_progress_times layout; the cast assumes that the
    // binding found is of this type.
    return (DialogAiProcessProgressTimesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_ai_process_progress_times);
  }
}
