/*
 * Holds the two views of the backdrop AI progress tips dialog, the PAG view and the cancel label,
 * each set once from the subclass's constructor.
 */
package com.net.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import org.libpag.PAGView;

public abstract class DialogBackdropAiProgressTipsBinding extends ViewDataBinding {
  @NonNull
  public final PAGView pagBackdrop;

  @NonNull
  public final TextView tvCancelMake;

  public DialogBackdropAiProgressTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PAGView pagBackdrop, TextView tvCancelMake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagBackdrop = pagBackdrop;
    this.tvCancelMake = tvCancelMake;
  }
}
