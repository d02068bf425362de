/*
 * Binds the backdrop source detail layout. mapBindings fills five slots, 2–4 from the id table and
 * 0–1 by tag. The constructor passes slots 1–4 to the superclass, keeps slot 0 as rootLayout,
 * clears the two tags and marks the binding dirty. executeBindings consumes the dirty bit and,
 * when it is set, passes backgroundImage to MBBindingAdapterKt.setStatueBarMarginTop with true.
 */
package com.net.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;
import com.net.camera.base.MBBindingAdapterKt;

public class ActivityBackdropSourceDetailBindingImpl extends ActivityBackdropSourceDetailBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewPager, 2);
    sViewsWithIds.put(R.id.tvReplace, 3);
    sViewsWithIds.put(R.id.adContainer, 4);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
  public ActivityBackdropSourceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root at 0, backgroundImage at 1 and the three id-mapped views at 2–4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivityBackdropSourceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // backgroundImage (slot 1) has no id entry; mapBindings found it by its tag, which is cleared
    // now.
    this.backgroundImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }



  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags under the lock, so the call below runs once per invalidation even
    // if another thread invalidates meanwhile.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: the constructor leaves 0x1, so the first pass runs the call; a later pass runs it
    // again only after another invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
      MBBindingAdapterKt.setStatueBarMarginTop(this.backgroundImage, true);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
