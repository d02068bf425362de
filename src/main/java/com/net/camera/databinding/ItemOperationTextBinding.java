/*
 * Abstract binding for item_operation_text that exposes the ConstraintLayout root, title and
 * content TextViews, the bottom LinearLayout and two CommonImageView buttons. Each is a final
 * field assigned once in the constructor, and the static inflate helpers build the binding from
 * the layout resource.
 */
package com.net.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;
import com.net.camera.view.CommonImageView;

public abstract class ItemOperationTextBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final CommonImageView ivLeftBtn;
    @NonNull
    public final CommonImageView ivRightBtn;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    public ItemOperationTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clRoot
        , CommonImageView ivLeftBtn
        , CommonImageView ivRightBtn
        , LinearLayout bottomLayout
        , TextView tvContent
        , TextView tvTitle
    ) {
        // The super call comes first as Java requires, and the six views are stored after it in
        // the order they are passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivLeftBtn = ivLeftBtn;
        this.ivRightBtn = ivRightBtn;
        this.bottomLayout = bottomLayout;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    //initialization
    @NonNull
    public static ItemOperationTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component from DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemOperationTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the caller attaches the returned root
        // view.
        return ViewDataBinding.<ItemOperationTextBinding>inflateInternal(inflater, R.layout.item_operation_text, null, false, component);
    }
}
