/*
 * Resolves fifteen identified views and the root ConstraintLayout of an inflated view tree into
 * the fields of ActivityPhotoshopMargeBinding. The static sViewsWithIds table gives each view id a
 * slot. The public constructor has mapBindings fill a 16-slot array from the root view, and the
 * private constructor casts each slot to its view type and hands it to the superclass. No
 * variables or observed fields exist, so the rebind cycle only sets and clears a single dirty bit.
 */
package com.net.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public class ActivityPhotoshopMargeBindingImpl extends ActivityPhotoshopMargeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must stay below the 16 passed to mapBindings. Slot 0 holds the root, so ids
    // start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backBtn, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.imgCoverTest, 3);
    sViewsWithIds.put(R.id.imgBehind, 4);
    sViewsWithIds.put(R.id.stickerMain, 5);
    sViewsWithIds.put(R.id.imgForGround, 6);
    sViewsWithIds.put(R.id.imgBehind11, 7);
    sViewsWithIds.put(R.id.aiTipView, 8);
    sViewsWithIds.put(R.id.guideToggle, 9);
    sViewsWithIds.put(R.id.guideClose, 10);
    sViewsWithIds.put(R.id.tabList, 11);
    sViewsWithIds.put(R.id.imageList, 12);
    sViewsWithIds.put(R.id.addImageBtn, 13);
    sViewsWithIds.put(R.id.shareBtn, 14);
    sViewsWithIds.put(R.id.saveBtn, 15);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityPhotoshopMargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root and puts each listed view in its slot; for example,
    // addImageBtn goes to slot 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityPhotoshopMargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass constructor, not slot order: the first view passed is
    // slot 13 (addImageBtn) and the last is slot 2 (titleText). The 0 means no observable fields
    // are watched.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (com.net.camera.view.stickerView.StickerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared, and setRootTag then stores this binding on root so a later lookup
    // from that view finds it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Java runs the mDirtyFlags initializer when super returns, so its all-ones start value is
    // replaced by 1 here before the scheduled rebind.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is reported as accepted while nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
