/*
 * Binds the web_base_activity layout, which has no variables or expressions. Construction maps the
 * root as webContainer, clears its tag and asks for one rebind. That rebind's executeBindings only
 * resets the dirty flag, and onFieldChange reports no change.
 */
package com.xy.xframework.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class WebBaseActivityBindingImpl extends WebBaseActivityBinding  {

    /**
     * Starts fully dirty; invalidateAll then narrows it to the single flag this layout uses.
     */
    private long mDirtyFlags = -1L;

    public WebBaseActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no includes or ids, mapBindings yields one view, the root, which is the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private WebBaseActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        // Clears the plain tag that DataBinderMapperImpl matched against; setRootTag then records
        // this binding on the root.
        this.webContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; every id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to write to views; clearing the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
}
