/*
 * Binds the work-hours search screen to a TeamWorkerWorkHoursSearchViewModel and a Presenter. The
 * screen includes a custom search layout whose own binding becomes a child of this one. The view
 * model's search text is pushed into that child's query, and query changes in the child are
 * written back to the view model through an inverse listener. The presenter is passed down to the
 * child. Dirty bits in mDirtyFlags decide which of these pushes run. Refresh, pending checks,
 * lifecycle owner and execution are all forwarded to the child binding.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylemex.worker.R;

public class ActivitySearchTeamWorkerWorkHoursBindingImpl extends ActivitySearchTeamWorkerWorkHoursBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 holds one include: the custom_search layout, placed at bindings index 1,
        // where its binding becomes searchLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"custom_search"},
            new int[] {1},
            new int[] {R.layout.custom_search});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list has no bound expressions, so it is located by id into slot 2.
        sViewsWithIds.put(R.id.search_team_worker_work_hours_list, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private InverseBindingListener mOldEventQuery14696447 ;
    // Inverse Binding Event Handlers
    private ViewDataBinding.PropertyChangedInverseListener searchLayoutquery = new ViewDataBinding.PropertyChangedInverseListener(28) {
        // Runs when the included search binding reports the property change this listener was
        // built with. It copies the child's query into mEtSearchField, which fires slot 0 (bit
        // 0x1) and pushes the value back down.
        @Override
        public void onChange() {
            // Inverse of viewModel.mEtSearchField.get()
            //         is viewModel.mEtSearchField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = searchLayout.getQuery();
            // localize variables for thread safety
            // viewModel.mEtSearchField != null
            boolean viewModelMEtSearchFieldJavaLangObjectNull = false;
            // viewModel
            com.cylemex.worker.logic.viewmodel.TeamWorkerWorkHoursSearchViewModel viewModel = mViewModel;
            // viewModel.mEtSearchField
            androidx.databinding.ObservableField<java.lang.String> viewModelMEtSearchField = null;



            // A null view model or field drops the query change.
            viewModelMEtSearchFieldJavaLangObjectNull = (viewModel) != (null);
            if (viewModelMEtSearchFieldJavaLangObjectNull) {




                viewModelMEtSearchField = viewModel.getMEtSearchField();

                viewModelMEtSearchFieldJavaLangObjectNull = (viewModelMEtSearchField) != (null);
                if (viewModelMEtSearchFieldJavaLangObjectNull) {




                    viewModelMEtSearchField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    public ActivitySearchTeamWorkerWorkHoursBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the included search binding and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySearchTeamWorkerWorkHoursBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 is the view model's search field, 1 is the included binding.
        super(bindingComponent, root, 2
            , (com.cylemex.worker.databinding.CustomSearchBinding) bindings[1]
            , (com.cylemex.android.common.widget.EnhanceRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child so that its lifecycle and rebinding are tied to this binding.
        setContainedBinding(this.searchLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Dirty bits: 0x1 search field, 0x2 included binding, 0x4 presenter, 0x8 view model,
            // 0x10 full refresh. Setting 0x10 is enough because each mask below includes it.
            mDirtyFlags = 0x10L;
        }
        // The child is refreshed as well, so a full refresh rebinds the search layout's own views.
        searchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the child also counts, even if this binding is clean.
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Same variable ids as the other screens' bindings: 24 for the presenter and 38 for the
        // view model.
        if (24 == variableId) {
            setPresenter((com.cylemex.android.common.view.Presenter) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.TeamWorkerWorkHoursSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.cylemex.android.common.view.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Unlike a pure click handler, the presenter here is stored in the child, so bit 0x4
            // (mask 0x14) makes executeBindings pass the new one down.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.TeamWorkerWorkHoursSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in mask 0x19, so a new view model makes the search field be re-read and
            // re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child observes the same lifecycle as this binding.
        searchLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMEtSearchField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSearchLayout((com.cylemex.worker.databinding.CustomSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMEtSearchField(androidx.databinding.ObservableField<java.lang.String> ViewModelMEtSearchField, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchLayout(com.cylemex.worker.databinding.CustomSearchBinding SearchLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during binding set bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylemex.android.common.view.Presenter presenter = mPresenter;
        com.cylemex.worker.logic.viewmodel.TeamWorkerWorkHoursSearchViewModel viewModel = mViewModel;
        java.lang.String viewModelMEtSearchFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEtSearchField = null;

        // 0x19 combines the search field, view model and full-refresh bits. Example: typing into
        // the search box sets 0x1, so only this read and the setQuery below run.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mEtSearchField
                    viewModelMEtSearchField = viewModel.getMEtSearchField();
                }
                // Re-points observer slot 0 at the current view model's field, or drops it when
                // the field is null.
                updateRegistration(0, viewModelMEtSearchField);


                if (viewModelMEtSearchField != null) {
                    // read viewModel.mEtSearchField.get()
                    viewModelMEtSearchFieldGet = viewModelMEtSearchField.get();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                this.searchLayout.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // A null view model gives a null query to the child.
                this.searchLayout.setQuery(viewModelMEtSearchFieldGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Swaps the previously attached query listener for searchLayoutquery on the child; the
            // first time there is no previous listener to remove.
            setBindingInverseListener(this.searchLayout, mOldEventQuery14696447, searchLayoutquery);
        }
        // Set new value of inverse binding event handler.
        if ((dirtyFlags & 0x10L) != 0) {
            // Remembered so the next full refresh removes this instance before attaching again.
            mOldEventQuery14696447 = (searchLayoutquery);
        }
        // Runs the child's pending bindings last, after this pass has given it the presenter and
        // query, so the search layout shows them in the same frame.
        executeBindingsOn(searchLayout);
    }

}
