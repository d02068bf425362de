/*
 * Wraps the fragment_backdrop_source_detail layout and exposes its one ImageView. Static methods
 * inflate the layout or bind an already inflated view, and the library creates the concrete
 * subclass in either case.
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

public abstract class FragmentBackdropSourceDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgCoverMain;

  /**
   * The subclass passes the image view found in the inflated hierarchy. The other arguments go
   * unchanged to ViewDataBinding.
   */
  public FragmentBackdropSourceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imgCoverMain
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCoverMain = imgCoverMain;
  }

  @NonNull
  public static FragmentBackdropSourceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the deprecated overload with the default component: the layout is inflated with no
    // parent and left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBackdropSourceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a given root only supplies layout parameters to the inflated
    // view.
    return ViewDataBinding.<FragmentBackdropSourceDetailBinding>inflateInternal(inflater, R.layout.fragment_backdrop_source_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBackdropSourceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent here means no container layout parameters are applied to the inflated view.
    return ViewDataBinding.<FragmentBackdropSourceDetailBinding>inflateInternal(inflater, R.layout.fragment_backdrop_source_detail, null, false, component);
  }

  public static FragmentBackdropSourceDetailBinding bind(@NonNull View view) {
    // The view must come from fragment_backdrop_source_detail for the library to return a binding
    // of this type.
    return (FragmentBackdropSourceDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_backdrop_source_detail);
  }
}
