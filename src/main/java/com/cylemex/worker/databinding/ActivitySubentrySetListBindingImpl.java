/*
 * Implements the two-way text binding between the EditText in slot 1 and the view model's
 * mEditField string field. Model to view: setViewModel or a change on mEditField sets a dirty bit
 * and requests a rebind, and executeBindings reads the field and sets the EditText's text. View to
 * model: the inverse listener installed on the first binding pass copies every edit back into
 * mEditField, which in turn marks the field dirty. The constructor must run invalidateAll so that
 * first pass sees bit 0x4, the only bit that attaches the listener.
 */
package com.cylemex.worker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cylemex.worker.R;
import com.cylemex.worker.logic.viewmodel.TeamInfoSubentryViewModel;

public class ActivitySubentrySetListBindingImpl extends ActivitySubentrySetListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views in slots 2 to 4 are found by id; slots 0 and 1 are not listed and get their tags
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 2);
        sViewsWithIds.put(R.id.btn_search, 3);
        sViewsWithIds.put(R.id.subentry_list, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    /**
     * Created during field initialization, so it already exists when the constructor body calls
     * invalidateAll.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.mEditField
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel.getMEditField()
            ObservableField<String> viewModelMEditField = null;
            // viewModel
            TeamInfoSubentryViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMEditField() != null
            boolean viewModelMEditFieldJavaLangObjectNull = false;

            // If the view model or its field is missing, the typed text is dropped and nothing is
            // written back.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMEditField = viewModel.getMEditField();

                viewModelMEditFieldJavaLangObjectNull = (viewModelMEditField) != (null);
                if (viewModelMEditFieldJavaLangObjectNull) {

                    // Setting the field notifies slot 0, sets bit 0x1 and makes the next pass call
                    // setText again with the same string.
                    viewModelMEditField.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivitySubentrySetListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySubentrySetListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by updateRegistration(0, ...) for mEditField.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (View) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is set only here; it refreshes the text and also attaches the text
                // watcher.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38: id of the viewModel variable
        if (38 == variableId) {
            setViewModel((TeamInfoSubentryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TeamInfoSubentryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x2, so the next pass reads the new view model's field, or passes null to
            // setText when the view model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMEditField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMEditField(ObservableField<String> ViewModelMEditField, int fieldId) {
        // Only field id 0 marks bit 0x1; other property ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelMEditFieldGet = null;
        TeamInfoSubentryViewModel viewModel = mViewModel;
        ObservableField<String> viewModelMEditField = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mEditField
                    viewModelMEditField = viewModel.getMEditField();
                }
                // Registering null when there is no field drops the observation of any previous
                // field in slot 0.
                updateRegistration(0, viewModelMEditField);

                if (viewModelMEditField != null) {
                    // read viewModel.mEditField.get()
                    viewModelMEditFieldGet = viewModelMEditField.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText compares with the current text and skips equal
            // values, which keeps the listener's write-back from looping into the view.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelMEditFieldGet);
        }
        // Example: the constructor leaves 0x4, so the first pass attaches the listener; a later
        // setViewModel leaves only 0x2, so the text is refreshed but the listener is not attached
        // again.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    mboundView1androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mEditField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
