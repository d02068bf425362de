/*
 * Holds typed references to the second loading dialog layout: a message text, a constraint layout
 * and a PAG animation view. Callers get an instance either by inflating the layout or by wrapping
 * a view already inflated from it. Each overload without a component argument passes the default
 * binding component to the overload that takes one, so every path ends in a ViewDataBinding helper
 * called with this layout's resource id.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import org.libpag.PAGView;

/**
 * Typed references to the views of R.layout.xtheme_dialog_loading2.
 */
public abstract class XthemeDialogLoading2Binding extends ViewDataBinding {

  /**
   * The text view that shows the loading message, set once by the constructor.
   */
  @NonNull
  public final TextView baseLoadingTvMessage;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * The view from the libpag library that plays the animation.
   */
  @NonNull
  public final PAGView pagView;

  /**
   * The parameters follow the field names alphabetically, so a subclass must pass each view in the
   * matching position.
   */
  public XthemeDialogLoading2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseLoadingTvMessage,
      ConstraintLayout clRoot,
      PAGView pagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLoadingTvMessage = baseLoadingTvMessage;
    this.clRoot = clRoot;
    this.pagView = pagView;
  }

  /**
   * Equivalent to the three-argument inflate with a null parent and attachToRoot false.
   */
  @NonNull
  public static XthemeDialogLoading2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the root comes back detached and gets no layout
   * params from a parent.
   */
  @NonNull
  @Deprecated
  public static XthemeDialogLoading2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
    return ViewDataBinding.<XthemeDialogLoading2Binding>inflateInternal(inflater, R.layout.xtheme_dialog_loading2, null, false, obj);
  }

  @NonNull
  public static XthemeDialogLoading2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogLoading2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object obj) {
    return ViewDataBinding.<XthemeDialogLoading2Binding>inflateInternal(inflater, R.layout.xtheme_dialog_loading2, root, attachToRoot, obj);
  }

  /**
   * The view must be the root of this layout, because the lookup is keyed by this layout's
   * resource id.
   */
  public static XthemeDialogLoading2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeDialogLoading2Binding bind(@NonNull View view, @Nullable Object obj) {
    return (XthemeDialogLoading2Binding) ViewDataBinding.bind(obj, view, R.layout.xtheme_dialog_loading2);
  }
}
