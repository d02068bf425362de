/*
 * Two-way binds a login screen's code and phone EditTexts to ObservableField<String> values on a
 * LoginViewModel. Four dirty bits track the state: code (0x1), phone (0x2), viewModel (0x4) and a
 * full-invalidate bit (0x8). Model changes arrive through onFieldChange and setViewModel, which
 * set bits and request a rebind. executeBindings then reads the fields and pushes text into the
 * views. In the other direction, the two InverseBindingListeners copy typed text back into the
 * model's fields. The text watchers that fire those listeners are installed only on a full
 * invalidate.
 */
package com.net.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.artcamera.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdIndexes;

    static {
        includedLayouts = null;
        viewIdIndexes = new android.util.SparseIntArray();
        viewIdIndexes.put(R.id.imgCloseLogin, 4);
        viewIdIndexes.put(R.id.clLoginMain, 5);
        viewIdIndexes.put(R.id.imgLoginWeChat, 6);
        viewIdIndexes.put(R.id.imgLoginPhone, 7);
        viewIdIndexes.put(R.id.llTip, 8);
        viewIdIndexes.put(R.id.ivCheckBoxOutSide, 9);
        viewIdIndexes.put(R.id.tvTips1, 10);
        viewIdIndexes.put(R.id.tv_login_tip, 11);
        viewIdIndexes.put(R.id.clSmsLoginRoot, 12);
        viewIdIndexes.put(R.id.imgSmBack, 13);
        viewIdIndexes.put(R.id.layout_phone, 14);
        viewIdIndexes.put(R.id.imgClear, 15);
        viewIdIndexes.put(R.id.layout_code, 16);
        viewIdIndexes.put(R.id.btn_send_code, 17);
        viewIdIndexes.put(R.id.btnSmLogin, 18);
        viewIdIndexes.put(R.id.ivCheckBox, 19);
        viewIdIndexes.put(R.id.tvLoginContent, 20);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener codeTextListener = new androidx.databinding.InverseBindingListener() {
        // Called after etCode's text changes. It reads the current text and writes it into
        // viewModel.code. If the view model or its code field is null, the text is dropped instead
        // of throwing.
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // viewModel
            com.net.camera.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.code
            androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel is read once into a local, so a setViewModel running at the same time
            // cannot swap it between the null check and the use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.getCode();

                boolean viewModelCodeJavaLangObjectNull = false;



                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    // Setting the field notifies its observers. That reaches onFieldChange slot 0
                    // and marks bit 0x1, so the next executeBindings writes the same text back
                    // into etCode.
                    viewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of codeTextListener for etPhone and viewModel.phone, with the same null handling.
     */
    public androidx.databinding.InverseBindingListener phoneTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // viewModel
            com.net.camera.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: 0 is the root, 1 to 3 are the tagged tvTitle, etPhone and etCode, and 4 to 20
        // come from viewIdIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIdIndexes));
    }

    /**
     * fieldId 0 means the whole observable changed, which is what ObservableField.set reports. It
     * marks bit 0x1 and returns true so a rebind is requested. Other field ids are ignored.
     */
    public final boolean onChangeCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeCode but for the phone field, marking bit 0x2.
     */
    public final boolean onChangePhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 falls inside both masks 0xd and 0xe, so a new view model re-reads both code and
     * phone and re-registers their observers. notifyPropertyChanged(2) uses the same variable id
     * that setVariable accepts.
     */
    public void setViewModel(@Nullable com.net.camera.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. Changes that arrive during binding then set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCodeGet = null;
        java.lang.String viewModelPhoneGet = null;
        com.net.camera.ui.login.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone1 = null;

        // 0xf covers all four bits, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1 | 0x4 | 0x8: the code field changed, the view model changed, or
                // everything was invalidated.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.code
                            viewModelCode = viewModel.getCode();
                        }
                        // Registers viewModelCode as observed field 0, which routes its changes to
                        // onChangeCode. Registration happens even when the value is null, so a
                        // code field that later becomes null is no longer tracked.
                        updateRegistration(0, viewModelCode);


                        if (viewModelCode != null) {
                            // read viewModel.code.get()
                            viewModelCodeGet = viewModelCode.get();
                        }
                }
                // 0xe is 0x2 | 0x4 | 0x8: the phone field changed, the view model changed, or
                // everything was invalidated.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone1 = viewModel.getPhone();
                        }
                        // Observed field 1 maps to onChangePhone in onFieldChange.
                        updateRegistration(1, viewModelPhone1);


                        if (viewModelPhone1 != null) {
                            // read viewModel.phone.get()
                            viewModelPhoneGet = viewModelPhone1.get();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null viewModelCodeGet still calls setText, for example when the view model is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCodeGet);
        }
        // Only the full-invalidate bit installs the watchers and the title font, so they are set
        // up once per invalidateAll, not on every text change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextListener);

            com.net.camera.base.MBBindingAdapterKt.setAliSansBoldText(this.tvTitle, true);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Uses the same 0xe mask as the phone read above, so etPhone is written only when
            // viewModelPhoneGet was refreshed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGet);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Setting just 0x8 still drives both fields, because 0x8 & 0xd = 0x8 and 0x8 & 0xe
                // = 0x8 are both nonzero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is code and 1 is phone. Any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model. Any other id returns false and is not stored.
        if (2 == variableId) {
            setViewModel((com.net.camera.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves the two observed-field slots used by updateRegistration for
        // code and phone.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // The four tagged views (etCode, etPhone, root, tvTitle) have their binding tags cleared
        // after being captured.
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.code
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
