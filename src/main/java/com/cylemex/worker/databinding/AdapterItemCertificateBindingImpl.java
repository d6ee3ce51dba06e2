/*
 * Fills a certificate row: the certificate name goes to the first TextView and its number to the
 * second. setCertificateListResp stores the row, sets flag 0x1, notifies property 6 and requests a
 * rebind. executeBindings then copies both strings when flag 0x1 or the invalidate flag 0x2 is
 * set. The view model is accepted through setVariable but is only stored: no flag is raised and no
 * binding reads it.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows a certificate row: name and number.
 */
public class AdapterItemCertificateBindingImpl extends AdapterItemCertificateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups are used; all three slots are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AdapterItemCertificateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, and slots 1 and 2 are the name and number TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterItemCertificateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the base class, so the two text views stay private to this class;
        // zero local fields means nothing observable is watched.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces both texts to be written on the next pass, as null if no row has been
                // set.
                mDirtyFlags = 0x2L;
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
        // Id 6 goes to the row setter and id 38 to the view model; any other id returns false.
        if (6 == variableId) {
            setCertificateListResp((com.cylemex.worker.logic.model.bean.CertificateListResp) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.CertificateListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCertificateListResp(@Nullable com.cylemex.worker.logic.model.bean.CertificateListResp CertificateListResp) {
        this.mCertificateListResp = CertificateListResp;
        synchronized(this) {
            // The flag is ORed in, so several sets before one pass cause a single write of the
            // latest row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.CertificateListViewModel ViewModel) {
        // The value is stored without a flag or a rebind, so this call does not refresh the row.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock keeps a setter that runs concurrently from
            // having its flag wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylemex.worker.logic.model.bean.CertificateListResp certificateListResp = mCertificateListResp;
        java.lang.String certificateListRespCertificateName = null;
        java.lang.String certificateListRespCertificateNo = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null row leaves both strings null, which clears both texts.
            if (certificateListResp != null) {
                // read certificateListResp.certificateName
                certificateListRespCertificateName = certificateListResp.getCertificateName();
                // read certificateListResp.certificateNo
                certificateListRespCertificateNo = certificateListResp.getCertificateNo();
            }
        }
        // Worked example: after one set and one pass, dirtyFlags is 0 again, so a later pass with
        // no new set writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, certificateListRespCertificateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, certificateListRespCertificateNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): certificateListResp
        flag 1 (0x2L): null
    flag mapping end*/
}
