/*
 * Binds the delete-account layout, which has no variables or expressions. The static table places
 * thirteen views by id into slots 1–13 of a fourteen-slot array that mapBindings fills. The
 * constructor hands them to the superclass, keeps slot 0 as rootLayout, tags the root and marks
 * the binding dirty. executeBindings only resets mDirtyFlags, so hasPendingBindings is true just
 * between an invalidateAll and the next pass.
 */
package com.net.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public class ActivityDeleteAccountBindingImpl extends ActivityDeleteAccountBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vAt, 1);
    // R.id.tv1 through R.id.tv8 take slots 2–9 and become line1Text through line8Text.
    sViewsWithIds.put(R.id.tv1, 2);
    sViewsWithIds.put(R.id.tv2, 3);
    sViewsWithIds.put(R.id.tv3, 4);
    sViewsWithIds.put(R.id.tv4, 5);
    sViewsWithIds.put(R.id.tv5, 6);
    sViewsWithIds.put(R.id.tv6, 7);
    sViewsWithIds.put(R.id.tv7, 8);
    sViewsWithIds.put(R.id.tv8, 9);
    sViewsWithIds.put(R.id.tvContinueBg, 10);
    sViewsWithIds.put(R.id.tvContinue, 11);
    sViewsWithIds.put(R.id.imgCheck, 12);
    sViewsWithIds.put(R.id.tvAgree, 13);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
  public ActivityDeleteAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array length: slot 0 for the root plus slots 1–13 from the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public ActivityDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts run in the superclass's parameter order, not slot order; for example, slot 12
    // (R.id.imgCheck) comes first. A slot that holds a different view type fails with
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[12]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[11]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value means pending; 0x1 is the only bit this class sets.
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
    // With nothing to bind, the pass only clears the flag under the same lock that invalidateAll
    // uses.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
