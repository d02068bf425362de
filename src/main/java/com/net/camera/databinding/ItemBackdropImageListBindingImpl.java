/*
 * Binds the backdrop image-list item: mapBindings walks the item's view tree once into a six-slot
 * array, with slot 0 the LinearLayout root and slots 1 to 5 the ids listed in sViewsWithIds. The
 * private constructor casts them into fields. The layout declares no variables, so setVariable
 * stores nothing. The dirty flag is the only state shared by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.net.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public class ItemBackdropImageListBindingImpl extends ItemBackdropImageListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here follow the same alphabetical order as the base constructor's parameters,
    // so bindings[1] to bindings[5] pass straight through in sequence.
    sViewsWithIds.put(R.id.endView, 1);
    sViewsWithIds.put(R.id.imgHy, 2);
    sViewsWithIds.put(R.id.imgMainCov, 3);
    sViewsWithIds.put(R.id.mainCoverImage, 4);
    sViewsWithIds.put(R.id.startView, 5);
  }

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public ItemBackdropImageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemBackdropImageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        );
    // The root is a LinearLayout in this layout; if the XML root type changes without this cast
    // changing, construction throws ClassCastException.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
