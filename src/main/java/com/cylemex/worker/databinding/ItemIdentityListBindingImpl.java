/*
 * Renders an Identity into the item_identity_list row. The icon string and the ic_default_avatar
 * drawable go to bindImageWithPlaceHolder for the RoundAngleImageView, while name and desc fill
 * two TextViews. setIdentity and invalidateAll raise bits in mDirtyFlags (0x1 for a new model, 0x2
 * for a full invalidation) and request a rebind. executeBindings then copies and clears the flags
 * under the lock and rewrites all three views when either bit is set. Because no fields are
 * observed, edits made inside an Identity after it is set appear only after another setIdentity or
 * invalidateAll.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylemex.worker.R;

public class ItemIdentityListBindingImpl extends ItemIdentityListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.cylemex.android.common.widget.RoundAngleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemIdentityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the ConstraintLayout root, 1 the image view, and 2 and 3 the name and
        // desc TextViews; every view is found through its binding tag, so the id map is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemIdentityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cylemex.android.common.widget.RoundAngleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Requests an initial pass so that the image adapter and both texts are applied even
        // before any Identity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending 0x1, which does no harm because the
                // 0x3 mask reacts to either bit in the same way.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted, matching the id that setIdentity passes to
        // notifyPropertyChanged; any other id returns false, and a value of another type fails
        // with ClassCastException at the cast.
        if (11 == variableId) {
            setIdentity((com.cylemex.worker.logic.model.bean.Identity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIdentity(@Nullable com.cylemex.worker.logic.model.bean.Identity Identity) {
        this.mIdentity = Identity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // The pass is scheduled, not run here, so repeated sets before the next frame collapse
        // into one executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor declared zero local fields, so there is no field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock lets a concurrent setIdentity re-mark
        // the binding for another pass instead of being overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field identity != null
        boolean identityJavaLangObjectNull = false;
        // field identity.name
        java.lang.String identityName = null;
        // field identity.icon
        java.lang.String identityIcon = null;
        // field identity
        com.cylemex.worker.logic.model.bean.Identity identity = mIdentity;
        // field identity.desc
        java.lang.String identityDesc = null;

        // The null test is made once and reused for all three reads. With a null identity, name,
        // icon and desc all become null, so the image adapter receives a null icon together with
        // the placeholder and both TextViews are set to null.
        if ((dirtyFlags & 0x3L) != 0) {


                // read identity != null
                identityJavaLangObjectNull = (identity) != (null);


                // read identity != null ? identity.name : null
                identityName = ((identityJavaLangObjectNull) ? (identity.getName()) : (null));
                // read identity != null ? identity.icon : null
                identityIcon = ((identityJavaLangObjectNull) ? (identity.getIcon()) : (null));
                // read identity != null ? identity.desc : null
                identityDesc = ((identityJavaLangObjectNull) ? (identity.getDesc()) : (null));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder drawable is loaded again from the image view's own context on every
            // pass, through AppCompatResources.
            com.cylemex.android.common.binding.BindingAdaptersKt.bindImageWithPlaceHolder(this.mboundView1, identityIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_default_avatar));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, identityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, identityDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
