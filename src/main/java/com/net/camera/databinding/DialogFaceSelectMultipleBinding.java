/*
 * Holds typed references to the views of the dialog_face_select_multiple layout and offers static
 * factories that either inflate that layout or attach to a view tree that already exists. Each
 * factory passes the layout id to ViewDataBinding, which builds the concrete subclass and hands
 * the matched views to this constructor. Callers then reach the close image, the two
 * RecyclerViews, the frame and the two text views through final fields, with no id lookups at run
 * time.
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

public abstract class DialogFaceSelectMultipleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeImage;

  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView selectedRecyclerView;

  @NonNull
  public final android.widget.TextView sureText;

  @NonNull
  public final android.widget.TextView tvAddFace;

  /**
   * Stores each view exactly as the subclass resolved it; parameters follow field-name order
   * rather than layout order, so arguments must be matched by name.
   */
  public DialogFaceSelectMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView closeImage
      , android.widget.FrameLayout frameLayout
      , androidx.recyclerview.widget.RecyclerView rcv
      , androidx.recyclerview.widget.RecyclerView selectedRecyclerView
      , android.widget.TextView sureText
      , android.widget.TextView tvAddFace
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.frameLayout = frameLayout;
    this.rcv = rcv;
    this.selectedRecyclerView = selectedRecyclerView;
    this.sureText = sureText;
    this.tvAddFace = tvAddFace;
  }

  @NonNull
  public static DialogFaceSelectMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, so the new tree has no
    // parent and is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFaceSelectMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; a null root means nothing is
    // attached whatever the flag says.
    return ViewDataBinding.<DialogFaceSelectMultipleBinding>inflateInternal(inflater, R.layout.dialog_face_select_multiple, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFaceSelectMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Lets the caller pass its own binding component; the inflated tree is never attached to a
    // parent here.
    return ViewDataBinding.<DialogFaceSelectMultipleBinding>inflateInternal(inflater, R.layout.dialog_face_select_multiple, null, false, component);
  }

  public static DialogFaceSelectMultipleBinding bind(@NonNull View view) {
    // The layout id tells the base class which binding to build for the view, which is why the
    // result can be cast to this type.
    return (DialogFaceSelectMultipleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_face_select_multiple);
  }
}
