/*
 * Keeps an identity-verification screen's name box, ID-number box and submit button in step with a
 * CertificateVerifyViewModel, and routes three clicks to a Presenter. Setters and observable-field
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose bits are set. Text typed into either EditText flows
 * back into the view model through an inverse listener, and that field write marks the field dirty
 * again. Click listeners and text watchers are attached only on the pass that follows
 * invalidateAll.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylemex.worker.R;

public class ActivityNewCertificateVerifyBindingImpl extends ActivityNewCertificateVerifyBinding implements com.cylemex.worker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_title, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds the name EditText from slot 1, which is bound but is not among the views passed to the
     * superclass constructor.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback17;
    @NonNull
    private final android.view.View.OnClickListener mCallback18;
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Copies etIdcard's current text into viewModel.mIdNumber each time the watcher installed in
     * executeBindings reports an edit; if the view model or its field is null, the text is
     * dropped. The set call notifies the field, which sets flag 0x4 and schedules a rebind of
     * etIdcard.
     */
    private androidx.databinding.InverseBindingListener etIdcardandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mIdNumber.get()
            //         is viewModel.mIdNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIdcard);
            // localize variables for thread safety
            // viewModel
            com.cylemex.worker.logic.viewmodel.CertificateVerifyViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mIdNumber != null
            boolean viewModelMIdNumberJavaLangObjectNull = false;
            // viewModel.mIdNumber
            androidx.databinding.ObservableField<java.lang.String> viewModelMIdNumber = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMIdNumber = viewModel.getMIdNumber();

                viewModelMIdNumberJavaLangObjectNull = (viewModelMIdNumber) != (null);
                if (viewModelMIdNumberJavaLangObjectNull) {




                    viewModelMIdNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for the name box: mboundView1's text goes into viewModel.mIdName, and the
     * resulting notification sets flag 0x2.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mIdName.get()
            //         is viewModel.mIdName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.cylemex.worker.logic.viewmodel.CertificateVerifyViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mIdName
            androidx.databinding.ObservableField<java.lang.String> viewModelMIdName = null;
            // viewModel.mIdName != null
            boolean viewModelMIdNameJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelMIdName = viewModel.getMIdName();

                viewModelMIdNameJavaLangObjectNull = (viewModelMIdName) != (null);
                if (viewModelMIdNameJavaLangObjectNull) {




                    viewModelMIdName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityNewCertificateVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 7-slot array, by tag for bound views and through
        // sViewsWithIds for slot 6; the private constructor then picks the views out of that
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNewCertificateVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is how many observable fields this binding can watch, matching slots 0 to 2 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The tags that let mapBindings locate these views are cleared once the views are held in
        // fields.
        this.btAuthSubmit.setTag(null);
        this.etIdcard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCertificateLogin.setTag(null);
        this.tvCertificateOcr.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback17 = new com.cylemex.worker.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.cylemex.worker.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.cylemex.worker.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting value with only 0x20, so the first executeBindings
        // attaches listeners and, because every field mask includes 0x20, reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: pending field bits are dropped, since 0x20 already
                // forces every branch to run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work remains, including one set after the last executeBindings
            // took its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the id setPresenter announces and 38 the one setViewModel announces; any other id
        // returns false, telling the caller this layout has no such variable.
        if (24 == variableId) {
            setPresenter((com.cylemex.android.common.view.Presenter) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.CertificateVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.cylemex.android.common.view.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No branch of executeBindings tests 0x8, because clicks read mPresenter at the moment
            // they happen; the bit still keeps hasPendingBindings true until the next pass clears
            // it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.CertificateVerifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in the masks 0x31, 0x32 and 0x34, so a new view model makes executeBindings
            // re-read all three fields and move its registrations onto the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for mBtnIsChange, 1 for mIdName,
        // 2 for mIdNumber; false means nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMBtnIsChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMIdName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMIdNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMBtnIsChange(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMBtnIsChange, int fieldId) {
        // Only a whole-object notice counts, which is what ObservableField.set sends; any other
        // property id is ignored.
        if (fieldId == com.cylemex.worker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIdName(androidx.databinding.ObservableField<java.lang.String> ViewModelMIdName, int fieldId) {
        if (fieldId == com.cylemex.worker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIdNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelMIdNumber, int fieldId) {
        if (fieldId == com.cylemex.worker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change that arrives while
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMIdNameGet = null;
        java.lang.String viewModelMIdNumberGet = null;
        com.cylemex.android.common.view.Presenter Presenter = mPresenter;
        boolean viewModelMBtnIsChangeGet = false;
        com.cylemex.worker.logic.viewmodel.CertificateVerifyViewModel viewModel = mViewModel;

        // 0x37 covers every bit except the presenter's 0x8, so a presenter-only change reads no
        // field.
        if ((dirtyFlags & 0x37L) != 0) {



                // Example: a new view model sets 0x10, and 0x10 & 0x31 is nonzero, so mBtnIsChange
                // is re-read; a change to mIdName alone (0x2) skips this block.
                if ((dirtyFlags & 0x31L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMBtnIsChange = null;
                        if (viewModel != null) {
                            // read viewModel.mBtnIsChange
                            viewModelMBtnIsChange = viewModel.getMBtnIsChange();
                        }
                        // Re-registering slot 0 stops listening to the previous field object and
                        // listens to the current one; null simply unregisters.
                        updateRegistration(0, viewModelMBtnIsChange);

                        // read viewModel.mBtnIsChange.get()
                        viewModelMBtnIsChangeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMBtnIsChange != null ? viewModelMBtnIsChange.get() : null);
                    // safeUnbox turns a missing view model, a missing field or a null value into
                    // false, so the button is disabled in each of those cases.
                    this.btAuthSubmit.setEnabled(viewModelMBtnIsChangeGet);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelMIdName = null;
                        if (viewModel != null) {
                            // read viewModel.mIdName
                            viewModelMIdName = viewModel.getMIdName();
                        }
                        // Slot 1 follows the current mIdName so later edits to it reach
                        // onChangeViewModelMIdName.
                        updateRegistration(1, viewModelMIdName);

                        if (viewModelMIdName != null) {
                            // read viewModel.mIdName.get()
                            viewModelMIdNameGet = viewModelMIdName.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelMIdNumber = null;
                        if (viewModel != null) {
                            // read viewModel.mIdNumber
                            viewModelMIdNumber = viewModel.getMIdNumber();
                        }
                        // Slot 2 follows the current mIdNumber; without re-registration a swapped
                        // field object would never trigger a rebind.
                        updateRegistration(2, viewModelMIdNumber);

                        if (viewModelMIdNumber != null) {
                            // read viewModel.mIdNumber.get()
                            viewModelMIdNumberGet = viewModelMIdNumber.get();
                        }
                }
        }
        // Only invalidateAll sets 0x20, so watchers and click listeners are attached once after
        // construction rather than on every rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btAuthSubmit.setOnClickListener(mCallback17);
            // Only the final argument is supplied: after each edit it fires
            // etIdcardandroidTextAttrChanged, which copies the text back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdcard, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdcardandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.tvCertificateLogin.setOnClickListener(mCallback19);
            this.tvCertificateOcr.setOnClickListener(mCallback18);
        }
        // viewModelMIdNumberGet stays null when the view model or its field is absent, so the box
        // is then given null text.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdcard, viewModelMIdNumberGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMIdNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter
        com.cylemex.android.common.view.Presenter Presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // All three ids call the same Presenter.onClick with the clicked view, so the presenter
        // tells the sources apart by the view; with no presenter set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mBtnIsChange
        flag 1 (0x2L): viewModel.mIdName
        flag 2 (0x4L): viewModel.mIdNumber
        flag 3 (0x8L): presenter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
