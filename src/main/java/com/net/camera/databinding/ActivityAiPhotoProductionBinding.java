/*
 * Holds typed references to the views of layout activity_ai_photo_production, so an activity
 * reaches them without findViewById. A binding comes from the static inflate overloads, which
 * build the view tree from the layout, or from bind, which wraps a tree already built from it.
 * Both paths go through ViewDataBinding with a binding component, and each view stays in a final
 * field for the binding's life.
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

public abstract class ActivityAiPhotoProductionBinding extends ViewDataBinding {
  @NonNull
  public final com.net.camera.view.ComparisonImageView a;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout b;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout c;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout d;

  @NonNull
  public final android.widget.ImageView e;

  @NonNull
  public final android.widget.LinearLayout f;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView g;

  @NonNull
  public final android.widget.TextView h;

  @NonNull
  public final android.widget.TextView i;

  @NonNull
  public final android.widget.TextView j;

  @NonNull
  public final com.net.camera.view.CircleProgress k;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments map by position onto the
   * fields, and types repeat: three ConstraintLayout and three TextView parameters sit side by
   * side. Reordering them compiles but binds the wrong view.
   */
  public ActivityAiPhotoProductionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.net.camera.view.ComparisonImageView a
      , androidx.constraintlayout.widget.ConstraintLayout b
      , androidx.constraintlayout.widget.ConstraintLayout c
      , androidx.constraintlayout.widget.ConstraintLayout d
      , android.widget.ImageView e
      , android.widget.LinearLayout f
      , androidx.recyclerview.widget.RecyclerView g
      , android.widget.TextView h
      , android.widget.TextView i
      , android.widget.TextView j
      , com.net.camera.view.CircleProgress k
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
  }

  @NonNull
  public static ActivityAiPhotoProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the deprecated overload, which inflates with no parent and
    // attaches nothing. The caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiPhotoProductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; when false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ActivityAiPhotoProductionBinding>inflateInternal(inflater, R.layout.activity_ai_photo_production, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiPhotoProductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same inflation with a caller-chosen component in place of the default one; root is null and
    // nothing is attached.
    return ViewDataBinding.<ActivityAiPhotoProductionBinding>inflateInternal(inflater, R.layout.activity_ai_photo_production, null, false, component);
  }

  public static ActivityAiPhotoProductionBinding bind(@NonNull View view) {
    // The layout id tells the component which binding to build. The view must be the root of a
    // tree inflated from activity_ai_photo_production for the cast to hold.
    return (ActivityAiPhotoProductionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ai_photo_production);
  }
}
