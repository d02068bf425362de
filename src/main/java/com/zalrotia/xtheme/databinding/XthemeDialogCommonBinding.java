/*
 * Exposes 22 views of the common dialog layout as final fields and supplies the inflate and bind
 * entry points for it. The fields are four ConstraintLayouts, two ImageViews, three
 * NestedScrollViews, ten TextViews and three MediumBoldTextViews. The layout's outermost view is
 * not among them; the subclass keeps that view in a private field. Every overload ends in a
 * ViewDataBinding call with this layout's id, using the default binding component unless one is
 * passed. Nothing here sets text, visibility or listeners, so callers choose which containers and
 * buttons the dialog shows.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.MediumBoldTextView;

public abstract class XthemeDialogCommonBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clIncludeTitle;

  @NonNull
  public final ConstraintLayout clNoTitle;

  /**
   * Despite its name, this is not the outermost view. The subclass puts that view in a separate
   * private field and passes slot 1 here.
   */
  @NonNull
  public final ConstraintLayout clRootDialog;

  @NonNull
  public final ConstraintLayout clStyleUpDown;

  @NonNull
  public final ImageView imgCloseBottom;

  @NonNull
  public final ImageView imgCloseTop;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NestedScrollView scrollViewN;

  @NonNull
  public final NestedScrollView scrollViewUp;

  @NonNull
  public final TextView textBtnDown;

  @NonNull
  public final TextView textBtnLeft;

  @NonNull
  public final TextView textBtnLeftN;

  @NonNull
  public final TextView textBtnRight;

  @NonNull
  public final TextView textBtnRightN;

  @NonNull
  public final TextView textBtnUp;

  @NonNull
  public final TextView textBtnUpSingle;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as MediumBoldTextView, unlike tvContent and tvContentUp, which are plain TextView
   * fields.
   */
  @NonNull
  public final MediumBoldTextView tvContentN;

  @NonNull
  public final TextView tvContentUp;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final MediumBoldTextView tvTitleUp;

  /**
   * Parameters follow the alphabetical order of the fields, not their slot numbers. Many share a
   * type, for example textBtnLeft and textBtnRight are both TextView, so a swapped argument would
   * compile but connect the wrong view.
   */
  public XthemeDialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIncludeTitle, ConstraintLayout clNoTitle, ConstraintLayout clRootDialog,
      ConstraintLayout clStyleUpDown, ImageView imgCloseBottom, ImageView imgCloseTop,
      NestedScrollView scrollView, NestedScrollView scrollViewN, NestedScrollView scrollViewUp,
      TextView textBtnDown, TextView textBtnLeft, TextView textBtnLeftN, TextView textBtnRight,
      TextView textBtnRightN, TextView textBtnUp, TextView textBtnUpSingle, TextView textSecond,
      TextView tvContent, MediumBoldTextView tvContentN, TextView tvContentUp,
      MediumBoldTextView tvTitle, MediumBoldTextView tvTitleUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIncludeTitle = clIncludeTitle;
    this.clNoTitle = clNoTitle;
    this.clRootDialog = clRootDialog;
    this.clStyleUpDown = clStyleUpDown;
    this.imgCloseBottom = imgCloseBottom;
    this.imgCloseTop = imgCloseTop;
    this.scrollView = scrollView;
    this.scrollViewN = scrollViewN;
    this.scrollViewUp = scrollViewUp;
    this.textBtnDown = textBtnDown;
    this.textBtnLeft = textBtnLeft;
    this.textBtnLeftN = textBtnLeftN;
    this.textBtnRight = textBtnRight;
    this.textBtnRightN = textBtnRightN;
    this.textBtnUp = textBtnUp;
    this.textBtnUpSingle = textBtnUpSingle;
    this.textSecond = textSecond;
    this.tvContent = tvContent;
    this.tvContentN = tvContentN;
    this.tvContentUp = tvContentUp;
    this.tvTitle = tvTitle;
    this.tvTitleUp = tvTitleUp;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes give no LayoutParams until the view
   * is attached to a container.
   */
  @NonNull
  public static XthemeDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object obj) {
    return ViewDataBinding.<XthemeDialogCommonBinding>inflateInternal(inflater, R.layout.xtheme_dialog_common, null, false, obj);
  }

  /**
   * With a parent and attachToRoot false, the root takes LayoutParams from that parent without
   * being added to it.
   */
  @NonNull
  public static XthemeDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object obj) {
    return ViewDataBinding.<XthemeDialogCommonBinding>inflateInternal(inflater, R.layout.xtheme_dialog_common, root, attachToRoot, obj);
  }

  /**
   * The view must be the root of this layout, because the result is cast to this binding type.
   */
  public static XthemeDialogCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the given component instead of the default one. The same rule about the root view
   * applies.
   */
  @Deprecated
  public static XthemeDialogCommonBinding bind(@NonNull View view, @Nullable Object obj) {
    return (XthemeDialogCommonBinding) ViewDataBinding.bind(obj, view, R.layout.xtheme_dialog_common);
  }
}
