/*
 * Holds the four views of the AI photo progress tips dialog, each assigned once by the subclass
 * from its slot array. Unlike the progress bindings, rootLayout is declared here, so the subclass
 * passes slot 0 in as a constructor argument.
 */
package com.net.camera.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.net.camera.view.CircleProgress;

public abstract class DialogAiProgressPhotoTipsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CircleProgress aiProgressCircle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clPr;

  public DialogAiProgressPhotoTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer, CircleProgress aiProgressCircle,
      ConstraintLayout rootLayout, ConstraintLayout clPr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.aiProgressCircle = aiProgressCircle;
    this.rootLayout = rootLayout;
    this.clPr = clPr;
  }
}
