/*
 * Declares the six views of a common dialog with an ad container, a title, content text, and
 * positive and negative buttons. A subclass supplies them through the constructor, which stores
 * each one in a final field.
 */
package com.net.camera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class DialogCommonContainAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final MediumBoldTextView btnNegative;

  @NonNull
  public final MediumBoldTextView btnPositive;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvContentTips;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Parameters are alphabetical by field name, so a subclass must pass its views in that order.
   * The three MediumBoldTextView parameters would compile in any order and bind silently to the
   * wrong fields if swapped.
   */
  public DialogCommonContainAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, MediumBoldTextView btnNegative, MediumBoldTextView btnPositive,
      ConstraintLayout clContainer, TextView tvContentTips, MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clContainer = clContainer;
    this.tvContentTips = tvContentTips;
    this.tvTitle = tvTitle;
  }
}
