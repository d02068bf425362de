/*
 * Abstract binding for the item_operation_h5 layout that exposes its single FrameLayout and offers
 * static inflate helpers, while ItemOperationH5BindingImpl supplies the view lookup.
 */
package com.net.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public abstract class ItemOperationH5Binding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    public ItemOperationH5Binding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

    //initialization
    @NonNull
    public static ItemOperationH5Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent registered on DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemOperationH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root view to a container itself.
        return ViewDataBinding.<ItemOperationH5Binding>inflateInternal(inflater, R.layout.item_operation_h5, null, false, component);
    }
}
