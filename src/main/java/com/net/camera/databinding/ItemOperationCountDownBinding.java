/*
 * Holds the views of the item_operation_count_down layout: a LinearLayout root, two
 * NoPaddingSingleLineTextViews named as units, and TextViews for day, hour, minute, second and a
 * title. rootLayout is one of the constructor's arguments, so the subclass passes the LinearLayout
 * in along with the other views. Static inflate and bind methods resolve the layout through
 * DataBindingUtil, using the default component unless one is given.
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

public abstract class ItemOperationCountDownBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final com.cyvozo.component.view.NoPaddingSingleLineTextView tvUnit1;

  @NonNull
  public final com.cyvozo.component.view.NoPaddingSingleLineTextView tvUnit2;

  @NonNull
  public final android.widget.TextView tvDay;

  @NonNull
  public final android.widget.TextView tvHour;

  @NonNull
  public final android.widget.TextView tvMinute;

  @NonNull
  public final android.widget.TextView tvSecond;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Views are passed by position. rootLayout, tvUnit1 and tvUnit2 come before tvDay through
   * tvSecond and tvTitle, and the subclass's casts must follow that order.
   */
  public ItemOperationCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout rootLayout
      , com.cyvozo.component.view.NoPaddingSingleLineTextView tvUnit1
      , com.cyvozo.component.view.NoPaddingSingleLineTextView tvUnit2
      , android.widget.TextView tvDay
      , android.widget.TextView tvHour
      , android.widget.TextView tvMinute
      , android.widget.TextView tvSecond
      , android.widget.TextView tvTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemOperationCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOperationCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Passing a parent with attachToRoot false gives the root that
    // parent's layout params without adding it.
    return ViewDataBinding.<ItemOperationCountDownBinding>inflateInternal(inflater, R.layout.item_operation_count_down, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOperationCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOperationCountDownBinding>inflateInternal(inflater, R.layout.item_operation_count_down, null, false, component);
  }

  public static ItemOperationCountDownBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from item_operation_count_down.
    return (ItemOperationCountDownBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_operation_count_down);
  }
}
