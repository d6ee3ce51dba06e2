/*
 * Binds the activity_project_entrance layout: tvCurrentProject's text follows the view model's
 * mCurrentProjectName field, and clicks on ivClose and tvChangeProject go to the presenter.
 * mDirtyFlags holds 0x1 for a change of that field, 0x4 for the presenter, 0x8 for the view model
 * and 0x10 for a full invalidation. Setters and the field callback set bits and request a rebind;
 * executeBindings takes the bits, re-registers and re-reads the field when needed and writes the
 * text. setDefaultProject stores its value without marking anything.
 */
package com.cylemex.worker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;

public class ActivityProjectEntranceBindingImpl extends ActivityProjectEntranceBinding implements com.cylemex.worker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 and 5 go to views without binding expressions; slots 0 to 3 hold the root,
        // ivClose, tvCurrentProject and tvChangeProject.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_label, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits set at first; invalidateAll in the constructor replaces the mask with 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * Source id 2 is attached to tvChangeProject and id 1 to ivClose in executeBindings.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback32;
    @NonNull
    private final android.view.View.OnClickListener mCallback31;

    public ActivityProjectEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityProjectEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is tracked, under registration id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChangeProject.setTag(null);
        this.tvCurrentProject.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.cylemex.worker.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.cylemex.worker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in both masks tested by executeBindings, so the first pass
                // sets the listeners and the text.
                mDirtyFlags = 0x10L;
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
        // Ids 10, 25 and 41 are accepted; any other id returns false and changes nothing.
        if (10 == variableId) {
            setDefaultProject((com.cylemex.worker.logic.model.bean.SimpleProjectInfo) variable);
        }
        else if (25 == variableId) {
            setPresenter((com.cylemex.android.common.view.Presenter) variable);
        }
        else if (41 == variableId) {
            setViewmodel((com.cylemex.worker.logic.viewmodel.ProjectEntranceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDefaultProject(@Nullable com.cylemex.worker.logic.model.bean.SimpleProjectInfo DefaultProject) {
        // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
        // never reads mDefaultProject.
        this.mDefaultProject = DefaultProject;
    }
    @Override
    public void setPresenter(@Nullable com.cylemex.android.common.view.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 is in neither mask tested by executeBindings; the click handler reads
            // mPresenter when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.cylemex.worker.logic.viewmodel.ProjectEntranceViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is part of mask 0x19, so a new view model moves registration 0 to its name
            // field and refreshes the text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only registration 0 exists; its callback marks 0x1 on a whole-object change (field id 0)
        // and returns true so the base class rebinds.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMCurrentProjectName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMCurrentProjectName(androidx.databinding.ObservableField<java.lang.String> ViewmodelMCurrentProjectName, int fieldId) {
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
        // Snapshot and clear under one lock so changes made during the pass set new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylemex.android.common.view.Presenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> viewmodelMCurrentProjectName = null;
        com.cylemex.worker.logic.viewmodel.ProjectEntranceViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelMCurrentProjectNameGet = null;

        // 0x19 is 0x10 | 0x8 | 0x1. Example: setting the name field marks 0x1, and 0x1 & 0x19 =
        // 0x1, so it is re-read; a presenter change alone (0x4) gives 0 and skips it.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.mCurrentProjectName
                    viewmodelMCurrentProjectName = viewmodel.getMCurrentProjectName();
                }
                // A null view model leaves the field null, which unregisters slot 0 and writes
                // null text to tvCurrentProject.
                updateRegistration(0, viewmodelMCurrentProjectName);

                if (viewmodelMCurrentProjectName != null) {
                    // read viewmodel.mCurrentProjectName.get()
                    viewmodelMCurrentProjectNameGet = viewmodelMCurrentProjectName.get();
                }
        }
        // Listeners are set only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivClose.setOnClickListener(mCallback31);
            this.tvChangeProject.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentProject, viewmodelMCurrentProjectNameGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both ids forward the clicked view to presenter.onClick unchanged, ignoring the click
        // while mPresenter is null; the presenter tells ivClose and tvChangeProject apart by the
        // view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.cylemex.android.common.view.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.cylemex.android.common.view.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
