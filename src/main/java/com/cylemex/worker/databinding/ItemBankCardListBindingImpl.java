/*
 * Binds one BankCard to a row of four views: the LinearLayout root, an ImageView and two
 * TextViews. The constructor takes the views from the inflated root through mapBindings, clears
 * their tags, and calls invalidateAll so the first frame binds everything. setBankCard, whether
 * called directly or through setVariable, stores the card, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings then copies and clears mDirtyFlags, reads the logo, bank name and card
 * number, and writes them into views 1 to 3. Every read and write of mDirtyFlags is inside
 * synchronized(this), so a setter that runs during a bind pass cannot lose its bit.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows a bank card: bank logo, bank name and card number.
 */
public class ItemBankCardListBindingImpl extends ItemBankCardListBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemBankCardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 4 slots, indexed 0 to 3 to match the
        // four mboundView fields. sIncludes and sViewsWithIds are null because this layout has no
        // included layouts and no views that are looked up by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBankCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is observed, which is why onFieldChange below
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This runs last, after every view field is assigned, because the rebind it schedules
        // dereferences those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: 0x2 is the rebind-everything bit and
                // passes the 0x3 mask in executeBindings. It also replaces the all-ones start
                // value, so mDirtyFlags is exactly 0x2 after construction.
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
        // Only variable id 4 is accepted. A value of the wrong type under that id fails the cast
        // with ClassCastException, and any other id returns false without changing state.
        if (4 == variableId) {
            setBankCard((com.cylemex.worker.logic.model.bean.BankCard) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBankCard(@Nullable com.cylemex.worker.logic.model.bean.BankCard BankCard) {
        this.mBankCard = BankCard;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll. For example, right after construction
            // the flags go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen in one locked step. A setter that runs after this
            // point sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylemex.worker.logic.model.bean.BankCard bankCard = mBankCard;
        java.lang.String bankCardBankLogo = null;
        java.lang.String bankCardOpenBank = null;
        java.lang.String bankCardBankCardNo = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null card leaves all three values null, so the views are cleared instead of
            // keeping the previous card's data.
            if (bankCard != null) {
                // read bankCard.bankLogo
                bankCardBankLogo = bankCard.getBankLogo();
                // read bankCard.openBank
                bankCardOpenBank = bankCard.getOpenBank();
                // read bankCard.bankCardNo
                bankCardBankCardNo = bankCard.getBankCardNo();
            }
        }
        // Flags 0x1 (card set) and 0x2 (invalidated) both give a nonzero result with 0x3, and
        // either one rewrites all three views. Zero skips the writes.
        if ((dirtyFlags & 0x3L) != 0) {
            com.cylemex.android.common.binding.BindingAdaptersKt.bindImage(this.mboundView1, bankCardBankLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bankCardOpenBank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bankCardBankCardNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankCard
        flag 1 (0x2L): null
    flag mapping end*/
}
