/*
 * Finds the 22 id-bearing views of one layout and hands them, cast to their types, to
 * DevelopToolBinding. The static table gives each view id a slot from 1 to 22 in the array that
 * mapBindings fills, and slot 0 holds the root ConstraintLayout. The private constructor reads
 * those slots into the superclass constructor. The layout has no variables and no observed fields,
 * so the rebind cycle tracks a single dirty bit: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.net.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public class DevelopToolBindingImpl extends DevelopToolBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots must be unique and below the 23 passed to mapBindings, because slot 0 is kept for the
    // root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvVersion, 1);
    sViewsWithIds.put(R.id.tvUserId, 2);
    sViewsWithIds.put(R.id.tvCopyUserId, 3);
    sViewsWithIds.put(R.id.tvDeviceId, 4);
    sViewsWithIds.put(R.id.tvCopyDeviceId, 5);
    sViewsWithIds.put(R.id.tvToken, 6);
    sViewsWithIds.put(R.id.tvCopyToken, 7);
    sViewsWithIds.put(R.id.tvTrackStatus, 8);
    sViewsWithIds.put(R.id.llEditDomain, 9);
    sViewsWithIds.put(R.id.etDomain, 10);
    sViewsWithIds.put(R.id.tvSaveDomain, 11);
    sViewsWithIds.put(R.id.testDomain, 12);
    sViewsWithIds.put(R.id.releaseDomain, 13);
    sViewsWithIds.put(R.id.llEditChannel, 14);
    sViewsWithIds.put(R.id.etChannel, 15);
    sViewsWithIds.put(R.id.tvSaveChannel, 16);
    sViewsWithIds.put(R.id.llEditTrackChannel, 17);
    sViewsWithIds.put(R.id.etTrackChannel, 18);
    sViewsWithIds.put(R.id.tvSaveTrackChannel, 19);
    sViewsWithIds.put(R.id.tvNoTrack, 20);
    sViewsWithIds.put(R.id.tvOpenTest, 21);
    sViewsWithIds.put(R.id.tvAd, 22);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public DevelopToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root's view tree and returns a 23-entry array with the root at index 0 and
    // each view found by id at its table slot; for example R.id.etChannel lands in bindings[15],
    // and an id missing from the layout leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private DevelopToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the alphabetical order of the id names (etChannel 15, etDomain 10,
    // etTrackChannel 18 … tvVersion 1) and must match the superclass parameter order; because most
    // are TextViews, a swapped index still runs and wires the wrong view, while a wrong type
    // throws ClassCastException here. The 0 is the count of observable fields.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[15]
        , (android.widget.EditText) bindings[10]
        , (android.widget.EditText) bindings[18]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the marker tag that mapBindings used to find the root, and setRootTag then links the
    // root view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Must run last, after every field is set, so that the first scheduled pass sees a fully built
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag used; the lock keeps this write and the clear in executeBindings
      // from racing when they run on different threads.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the initial all-ones value, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is accepted, the value is ignored, and true is
    // returned.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observable fields no change can arrive, so a rebind is never requested from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so the pass only clears the flag, and
      // hasPendingBindings turns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, meaning pending; the constructor's invalidateAll replaces it with
   * 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
