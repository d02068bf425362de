/*
 * Binds the AI photo production layout, which has no variables. The static table maps ten view ids
 * to slots 1–10 of an eleven-slot array that mapBindings fills, and the constructor hands every
 * slot to the superclass with one cast per view type. After that the binding only keeps a dirty
 * flag: invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * touching any view.
 */
package com.net.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public class ActivityAiPhotoProductionBindingImpl extends ActivityAiPhotoProductionBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each entry pairs a view id with its slot in the bindings array; for example,
    // R.id.imgFaceMain goes to slot 1, and slot 0 has no id entry.
    sViewsWithIds.put(R.id.imgFaceMain, 1);
    sViewsWithIds.put(R.id.civ, 2);
    sViewsWithIds.put(R.id.clBottomRoot, 3);
    sViewsWithIds.put(R.id.rvFunctionList, 4);
    sViewsWithIds.put(R.id.tvLeftShare, 5);
    sViewsWithIds.put(R.id.tvRightSave, 6);
    sViewsWithIds.put(R.id.llReset, 7);
    sViewsWithIds.put(R.id.tvAiTip, 8);
    sViewsWithIds.put(R.id.clLoading, 9);
    sViewsWithIds.put(R.id.whiteCirclePro, 10);
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
  public ActivityAiPhotoProductionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array length, one more than the highest slot in sViewsWithIds, so slot 0 also has
    // room.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ActivityAiPhotoProductionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type found in that slot, or construction fails with
    // ClassCastException; the observed-field count is 0 because nothing is observed.
    super(bindingComponent, root, 0
        , (com.net.camera.view.ComparisonImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.net.camera.view.CircleProgress) bindings[10]
        );
    this.d.setTag(null);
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
