/*
 * Holds final references to four views of the backdrop source detail screen, assigned once in the
 * constructor after ViewDataBinding is set up with the component, the root and the observed-field
 * count.
 */
package com.net.camera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class ActivityBackdropSourceDetailBinding extends ViewDataBinding {

  /**
   * Filled from the slot that the subclass maps to R.id.adContainer.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final MediumBoldTextView tvReplace;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityBackdropSourceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer, MediumBoldTextView tvReplace,
      ImageView backgroundImage, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.tvReplace = tvReplace;
    this.backgroundImage = backgroundImage;
    this.viewPager = viewPager;
  }
}
