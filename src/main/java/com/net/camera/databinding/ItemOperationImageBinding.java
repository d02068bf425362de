/*
 * Abstract binding for item_operation_image that holds the main image, two CommonImageView buttons
 * and the bottom LinearLayout as final fields, each set once in the constructor. It also offers
 * static inflate helpers.
 */
package com.net.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;
import com.net.camera.view.CommonImageView;

public abstract class ItemOperationImageBinding extends ViewDataBinding {
    @NonNull
    public final CommonImageView image;
    @NonNull
    public final CommonImageView ivLeftBtn;
    @NonNull
    public final CommonImageView ivRightBtn;
    @NonNull
    public final LinearLayout bottomLayout;

    public ItemOperationImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonImageView image
        , CommonImageView ivLeftBtn
        , CommonImageView ivRightBtn
        , LinearLayout bottomLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.ivLeftBtn = ivLeftBtn;
        this.ivRightBtn = ivRightBtn;
        this.bottomLayout = bottomLayout;
    }

    //initialization
    @NonNull
    public static ItemOperationImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes DataBindingUtil's default component, which may be null, to the two-argument
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemOperationImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned root is detached until the
        // caller adds it to a container.
        return ViewDataBinding.<ItemOperationImageBinding>inflateInternal(inflater, R.layout.item_operation_image, null, false, component);
    }
}
