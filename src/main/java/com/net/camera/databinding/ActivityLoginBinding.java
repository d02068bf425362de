/*
 * Holds typed references to the login layout's views, plus a bindable LoginViewModel. The views
 * include two ConstraintLayout panels, layoutLoginMain and layoutLoginSms, the phone and code
 * EditTexts, and the image and text controls around them. Instances come from the static inflate
 * overloads or from bind, all through ViewDataBinding with a binding component. The view model is
 * supplied afterwards through setViewModel, while every view field is final and fixed in the
 * constructor.
 */
package com.net.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSendCode;

  @NonNull
  public final android.widget.TextView tvLogin;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutLoginMain;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutLoginSms;

  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.ImageView ivClearPhone;

  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * Typed ImageView, so callers set images or listeners on it, not text.
   */
  @NonNull
  public final android.widget.ImageView tvSmsLogin;

  @NonNull
  public final android.widget.ImageView ivWechatLogin;

  @NonNull
  public final android.widget.ImageView ivSmsBack;

  @NonNull
  public final android.widget.ImageView ivSmsAgree;

  @NonNull
  public final android.widget.ImageView ivMainAgree;

  @NonNull
  public final android.widget.LinearLayout layoutCode;

  @NonNull
  public final android.widget.LinearLayout layoutPhone;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat layoutMainAgree;

  @NonNull
  public final android.widget.TextView tvLoginContent;

  @NonNull
  public final android.widget.TextView tvLoginTip;

  @NonNull
  public final android.widget.TextView tvTips1;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.net.camera.ui.login.LoginViewModel mViewModel;

  /**
   * Twenty views are assigned by position, and types repeat: seven ImageView, six TextView, and
   * two each of EditText, ConstraintLayout and LinearLayout parameters. Swapping two of one kind
   * compiles but binds the wrong view. The view model is not a parameter and starts as null.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvSendCode
      , android.widget.TextView tvLogin
      , androidx.constraintlayout.widget.ConstraintLayout layoutLoginMain
      , androidx.constraintlayout.widget.ConstraintLayout layoutLoginSms
      , android.widget.EditText etCode
      , android.widget.EditText etPhone
      , android.widget.ImageView ivClearPhone
      , android.widget.ImageView ivClose
      , android.widget.ImageView tvSmsLogin
      , android.widget.ImageView ivWechatLogin
      , android.widget.ImageView ivSmsBack
      , android.widget.ImageView ivSmsAgree
      , android.widget.ImageView ivMainAgree
      , android.widget.LinearLayout layoutCode
      , android.widget.LinearLayout layoutPhone
      , androidx.appcompat.widget.LinearLayoutCompat layoutMainAgree
      , android.widget.TextView tvLoginContent
      , android.widget.TextView tvLoginTip
      , android.widget.TextView tvTips1
      , android.widget.TextView tvTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSendCode = tvSendCode;
    this.tvLogin = tvLogin;
    this.layoutLoginMain = layoutLoginMain;
    this.layoutLoginSms = layoutLoginSms;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivClearPhone = ivClearPhone;
    this.ivClose = ivClose;
    this.tvSmsLogin = tvSmsLogin;
    this.ivWechatLogin = ivWechatLogin;
    this.ivSmsBack = ivSmsBack;
    this.ivSmsAgree = ivSmsAgree;
    this.ivMainAgree = ivMainAgree;
    this.layoutCode = layoutCode;
    this.layoutPhone = layoutPhone;
    this.layoutMainAgree = layoutMainAgree;
    this.tvLoginContent = tvLoginContent;
    this.tvLoginTip = tvLoginTip;
    this.tvTips1 = tvTips1;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable com.net.camera.ui.login.LoginViewModel viewModel);

  @Nullable
  public com.net.camera.ui.login.LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component and no parent, with nothing attached; the caller attaches the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same inflation with a caller-supplied component, without a parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Valid only for a view inflated from activity_login; the layout id tells the component which
    // binding to build.
    return (ActivityLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
