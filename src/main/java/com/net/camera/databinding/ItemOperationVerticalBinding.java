/*
 * Abstract binding that holds two CommonImageView fields, button and icon, assigned once in the
 * constructor, with no inflate helpers of its own.
 */
package com.net.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.net.camera.view.CommonImageView;

public abstract class ItemOperationVerticalBinding extends ViewDataBinding {
    @NonNull
    public final CommonImageView button;
    @NonNull
    public final CommonImageView icon;

    public ItemOperationVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonImageView button
        , CommonImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
    }

}
