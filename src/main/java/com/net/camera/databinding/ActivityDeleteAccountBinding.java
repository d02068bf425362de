/*
 * Holds final references to thirteen views of the delete-account screen: line1Text to line8Text,
 * which alternate between MediumBoldTextView and TextView, plus a check image, two more text views
 * and two plain views. All are assigned once, after ViewDataBinding is set up.
 */
package com.net.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgCheck;

  /**
   * Comes from the slot that the subclass maps to R.id.tv1; each lineNText is filled from
   * R.id.tvN.
   */
  @NonNull
  public final MediumBoldTextView line1Text;

  @NonNull
  public final TextView line2Text;

  @NonNull
  public final MediumBoldTextView line3Text;

  @NonNull
  public final TextView line4Text;

  @NonNull
  public final MediumBoldTextView line5Text;

  @NonNull
  public final TextView line6Text;

  @NonNull
  public final MediumBoldTextView line7Text;

  @NonNull
  public final TextView line8Text;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final MediumBoldTextView tvContinue;

  @NonNull
  public final View tvContinueBg;

  @NonNull
  public final View vAt;

  /**
   * Parameters are positional: the subclass must pass the views in exactly this order, because
   * several share a type and a swap would still compile.
   */
  public ActivityDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCheck, MediumBoldTextView line1Text, TextView line2Text,
      MediumBoldTextView line3Text, TextView line4Text, MediumBoldTextView line5Text,
      TextView line6Text, MediumBoldTextView line7Text, TextView line8Text, TextView tvAgree,
      MediumBoldTextView tvContinue, View tvContinueBg, View vAt) {
    // _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCheck = imgCheck;
    this.line1Text = line1Text;
    this.line2Text = line2Text;
    this.line3Text = line3Text;
    this.line4Text = line4Text;
    this.line5Text = line5Text;
    this.line6Text = line6Text;
    this.line7Text = line7Text;
    this.line8Text = line8Text;
    this.tvAgree = tvAgree;
    this.tvContinue = tvContinue;
    this.tvContinueBg = tvContinueBg;
    this.vAt = vAt;
  }
}
