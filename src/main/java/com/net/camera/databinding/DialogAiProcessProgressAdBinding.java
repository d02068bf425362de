/*
 * Gives typed access to eighteen views of the dialog_ai_process_progress_ad layout and provides
 * the ways to obtain a binding for it. A concrete subclass maps the layout's views, casts them and
 * passes them in one fixed parameter order to the constructor, which only copies each into a final
 * field. Callers either inflate through one of three inflate overloads or wrap an already inflated
 * root through bind, and all of them resolve R.layout.dialog_ai_process_progress_ad through
 * ViewDataBinding. Apart from construction the class holds no state, so the field values never
 * change for a binding's lifetime.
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

public abstract class DialogAiProcessProgressAdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final com.net.camera.view.AiProgressBar aiPbar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clProgress;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clVideo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clVideo2;

  @NonNull
  public final com.net.camera.view.CommonImageView jzVideo;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat lyKface;

  @NonNull
  public final org.libpag.PAGView pagRunEdge;

  @NonNull
  public final com.bytedance.msdk.api.format.TTNativeAdView ttAd;

  @NonNull
  public final android.widget.TextView tvOpenVip;

  @NonNull
  public final android.widget.TextView tvProgress1;

  @NonNull
  public final android.widget.TextView tvProgress2;

  @NonNull
  public final android.widget.TextView tvProgress3;

  @NonNull
  public final android.widget.ImageView vClose;

  /**
   * vSpeed, vHeader, cardVideo and vAdBg are declared as plain View, so callers can only use View
   * methods on them without a cast.
   */
  @NonNull
  public final android.view.View vSpeed;

  @NonNull
  public final android.view.View vHeader;

  @NonNull
  public final android.view.View cardVideo;

  @NonNull
  public final android.view.View vAdBg;

  public DialogAiProcessProgressAdBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout adContainer
      , com.net.camera.view.AiProgressBar aiPbar
      , androidx.constraintlayout.widget.ConstraintLayout clProgress
      , androidx.constraintlayout.widget.ConstraintLayout clVideo
      , androidx.constraintlayout.widget.ConstraintLayout clVideo2
      , com.net.camera.view.CommonImageView jzVideo
      , androidx.appcompat.widget.LinearLayoutCompat lyKface
      , org.libpag.PAGView pagRunEdge
      , com.bytedance.msdk.api.format.TTNativeAdView ttAd
      , android.widget.TextView tvOpenVip
      , android.widget.TextView tvProgress1
      , android.widget.TextView tvProgress2
      , android.widget.TextView tvProgress3
      , android.widget.ImageView vClose
      , android.view.View vSpeed
      , android.view.View vHeader
      , android.view.View cardVideo
      , android.view.View vAdBg
  ) {
    // The base class gets the count of observable fields before any view is stored; the
    // assignments that follow only copy the arguments, in the same order as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.aiPbar = aiPbar;
    this.clProgress = clProgress;
    this.clVideo = clVideo;
    this.clVideo2 = clVideo2;
    this.jzVideo = jzVideo;
    this.lyKface = lyKface;
    this.pagRunEdge = pagRunEdge;
    this.ttAd = ttAd;
    this.tvOpenVip = tvOpenVip;
    this.tvProgress1 = tvProgress1;
    this.tvProgress2 = tvProgress2;
    this.tvProgress3 = tvProgress3;
    this.vClose = vClose;
    this.vSpeed = vSpeed;
    this.vHeader = vHeader;
    this.cardVideo = cardVideo;
    this.vAdBg = vAdBg;
  }

  @NonNull
  public static DialogAiProcessProgressAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component, which inflates with a null
    // parent and no attach, so the caller must place getRoot() in its own container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAiProcessProgressAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout parameters; with attachToRoot
    // true the inflated view is added to root.
    return ViewDataBinding.<DialogAiProcessProgressAdBinding>inflateInternal(inflater, R.layout.dialog_ai_process_progress_ad, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAiProcessProgressAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The component argument is typed Object and reaches inflateInternal as given, so a mistyped
    // component is not caught here.
    return ViewDataBinding.<DialogAiProcessProgressAdBinding>inflateInternal(inflater, R.layout.dialog_ai_process_progress_ad, null, false, component);
  }

  public static DialogAiProcessProgressAdBinding bind(@NonNull View view) {
    // Works only on a view whose layout is dialog_ai_process_progress_ad; the cast assumes that
    // the binding found for it is of this type.
    return (DialogAiProcessProgressAdBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_ai_process_progress_ad);
  }
}
