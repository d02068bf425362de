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

/**
 * Views of item_operation_text: the root ConstraintLayout, two image buttons, a bottom
 * LinearLayout, and content and title text views. All fields are final.
 */
public abstract class ItemOperationTextBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CommonImageView leftButton;
    @NonNull
    public final CommonImageView rightButton;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView title;

    /**
     * Parameter order differs from the slot order. For example, title is slot 1 but the last
     * argument, so the subclass call must follow this order.
     */
    public ItemOperationTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , CommonImageView leftButton
        , CommonImageView rightButton
        , LinearLayout bottomLayout
        , TextView content
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.bottomLayout = bottomLayout;
        this.content = content;
        this.title = title;
    }

    //initialization
    @NonNull
    public static ItemOperationTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemOperationTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated detached, with a null parent. The caller is responsible for adding the root to
        // a container.
        return ViewDataBinding.<ItemOperationTextBinding>inflateInternal(inflater, R.layout.item_operation_text, null, false, component);
    }
}
