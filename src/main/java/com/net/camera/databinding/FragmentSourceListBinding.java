/*
 * Declares the view fields of the source-list layout and the static ways to get a binding for it.
 * Each inflate overload inflates that layout through ViewDataBinding.inflateInternal, and bind
 * attaches to a view already inflated from it. The concrete subclass fills the three fields once
 * in its constructor.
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

public abstract class FragmentSourceListBinding extends ViewDataBinding {
  /**
   * The fields are final and set only by the constructor, so they keep pointing at the views found
   * when the binding was built.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentSourceListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentSourceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSourceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSourceListBinding>inflateInternal(inflater, R.layout.fragment_source_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSourceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSourceListBinding>inflateInternal(inflater, R.layout.fragment_source_list, null, false, component);
  }

  /**
   * Passes this layout's id so the lookup builds the binding for it; the cast assumes the view
   * really came from fragment_source_list.
   */
  public static FragmentSourceListBinding bind(@NonNull View view) {
    return (FragmentSourceListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_source_list);
  }
}
