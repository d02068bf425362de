/*
 * Holds typed references for R.layout.xtheme_item_operation_text: a LinearLayout root exposed as
 * clRoot, two CommonImageView buttons, and title and content text views. The static inflate
 * overloads create a new tree, and the bind overloads wrap one that has already been inflated.
 * Overloads without a component argument fill in DataBindingUtil's default component and delegate.
 * Every path then reaches inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.CommonImageView;
import com.zalrotia.xtheme.R;

/**
 * Typed references to the views of R.layout.xtheme_item_operation_text.
 */
public abstract class XthemeItemOperationTextBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final CommonImageView ivLeftBtn;

  @NonNull
  public final CommonImageView ivRightBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * clRoot comes first and is the root view itself; the subclass passes bindings[0] for it.
   */
  public XthemeItemOperationTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clRoot,
      CommonImageView ivLeftBtn,
      CommonImageView ivRightBtn,
      TextView tvContent,
      TextView tvTitle) {
    // ViewDataBinding stores the root and the observable field count; this constructor only keeps
    // the view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivLeftBtn = ivLeftBtn;
    this.ivRightBtn = ivRightBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static XthemeItemOperationTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemOperationTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
    return ViewDataBinding.<XthemeItemOperationTextBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_text, null, false, obj);
  }

  @NonNull
  public static XthemeItemOperationTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemOperationTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object obj) {
    return ViewDataBinding.<XthemeItemOperationTextBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_text, root, attachToRoot, obj);
  }

  /**
   * Uses the default component; the view should be the clRoot LinearLayout of an inflated text
   * item.
   */
  public static XthemeItemOperationTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeItemOperationTextBinding bind(@NonNull View view, @Nullable Object obj) {
    return (XthemeItemOperationTextBinding) ViewDataBinding.bind(obj, view, R.layout.xtheme_item_operation_text);
  }
}
