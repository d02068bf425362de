/*
 * Maps an eight-slot view array onto the parent's countdown fields and, on each bind pass, calls
 * setDinATextView with true on five of the text views. The constructor fills the fields, clears
 * tags, attaches the binding to the root and calls invalidateAll. That call sets dirty bit 0x1 and
 * asks for a rebind. executeBindings then takes and clears the bit under the lock and applies the
 * adapter only when the bit was set.
 */
package com.net.camera.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.xad.R;

public class ItemOperationCountDownBindingImpl extends ItemOperationCountDownBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the two views looked up by id need this table. Slots 1 to 5 are located by
        // mapBindings without it and slot 0 is the root, so eight slots span indices 0 to 7.
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(com.zalrotia.artcamera.R.id.tvDay, 7);
    }

    public ItemOperationCountDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemOperationCountDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.cyvozo.component.view.NoPaddingSingleLineTextView) bindings[2]
            , (com.cyvozo.component.view.NoPaddingSingleLineTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags of the root and of slots 1 to 5 once they are mapped. The two id-only
        // views in slots 6 and 7 are not touched.
        this.rootLayout.setTag(null);
        this.tvUnit1.setTag(null);
        this.tvUnit2.setTag(null);
        this.tvHour.setTag(null);
        this.tvMinute.setTag(null);
        this.tvSecond.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a concurrent invalidateAll sets
            // the bit again for the next pass instead of having it wiped after the check.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x1, so the five adapter calls run once.
        // A second pass with no invalidateAll in between sees 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            com.net.camera.base.MBBindingAdapterKt.setDinATextView(this.tvUnit1, true);
            com.net.camera.base.MBBindingAdapterKt.setDinATextView(this.tvUnit2, true);
            com.net.camera.base.MBBindingAdapterKt.setDinATextView(this.tvHour, true);
            com.net.camera.base.MBBindingAdapterKt.setDinATextView(this.tvMinute, true);
            com.net.camera.base.MBBindingAdapterKt.setDinATextView(this.tvSecond, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
