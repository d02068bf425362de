/*
 * Exposes the fifteen views of R.layout.fragment_main_mine as public final fields, filled once by
 * the constructor. The views include a NestedScrollView, a RecyclerView, several TextViews and two
 * plain Views, tvVipBtnBg and vIcon. The inflate overloads create the view tree from the layout,
 * and bind attaches to one that already exists. Both go through ViewDataBinding with the default
 * component.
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

public abstract class FragmentMainMineBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clVip;

  @NonNull
  public final android.widget.ImageView ivLogin;

  @NonNull
  public final android.widget.ImageView ivUserHead;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvMineItem;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.TextView tvBang;

  @NonNull
  public final android.widget.TextView tvBubble;

  @NonNull
  public final android.widget.TextView tvDay;

  @NonNull
  public final android.widget.TextView tvUserId;

  @NonNull
  public final android.widget.TextView tvUserName;

  @NonNull
  public final android.widget.TextView tvVipBtn;

  /**
   * Typed only as View, so callers get no TextView methods on it despite the tv prefix.
   */
  @NonNull
  public final android.view.View tvVipBtnBg;

  @NonNull
  public final android.widget.TextView tvVipDesc;

  @NonNull
  public final android.view.View vIcon;

  @NonNull
  public final android.widget.TextView vtxz;

  /**
   * Stores each view in the field of the same position. The caller must supply all fifteen views
   * in this order, since many share the type TextView and a swap would still compile.
   */
  public FragmentMainMineBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clVip
      , android.widget.ImageView ivLogin
      , android.widget.ImageView ivUserHead
      , androidx.recyclerview.widget.RecyclerView rcvMineItem
      , androidx.core.widget.NestedScrollView scrollView
      , android.widget.TextView tvBang
      , android.widget.TextView tvBubble
      , android.widget.TextView tvDay
      , android.widget.TextView tvUserId
      , android.widget.TextView tvUserName
      , android.widget.TextView tvVipBtn
      , android.view.View tvVipBtnBg
      , android.widget.TextView tvVipDesc
      , android.view.View vIcon
      , android.widget.TextView vtxz
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVip = clVip;
    this.ivLogin = ivLogin;
    this.ivUserHead = ivUserHead;
    this.rcvMineItem = rcvMineItem;
    this.scrollView = scrollView;
    this.tvBang = tvBang;
    this.tvBubble = tvBubble;
    this.tvDay = tvDay;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvVipBtn = tvVipBtn;
    this.tvVipBtnBg = tvVipBtnBg;
    this.tvVipDesc = tvVipDesc;
    this.vIcon = vIcon;
    this.vtxz = vtxz;
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is typed Object, so this overload forwards to the deprecated one,
    // which uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, along with this layout id and the default
    // component.
    return ViewDataBinding.<FragmentMainMineBinding>inflateInternal(inflater, R.layout.fragment_main_mine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false for any component passed in.
    return ViewDataBinding.<FragmentMainMineBinding>inflateInternal(inflater, R.layout.fragment_main_mine, null, false, component);
  }

  public static FragmentMainMineBinding bind(@NonNull View view) {
    // Casts the binding found for the given view under this layout id. It is not marked @NonNull,
    // unlike the inflate methods.
    return (FragmentMainMineBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_main_mine);
  }
}
