/*
 * Abstract binding holding the banner item's single ImageView in a final field set by the
 * constructor.
 */
package com.net.camera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPlayBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    public ItemPlayBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

}
