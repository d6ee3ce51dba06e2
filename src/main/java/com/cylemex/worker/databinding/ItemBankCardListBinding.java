/*
 * Declares a typed holder for the item_bank_card_list layout that keeps a BankCard model in
 * mBankCard. The setter is abstract, so a subclass decides how a new card reaches the views. The
 * inflate overloads create the layout and its binding in one call, and the bind overloads wrap
 * existing views. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones that take it.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;

/**
 * Shows a bank card: bank logo, bank name and card number.
 */
public abstract class ItemBankCardListBinding extends ViewDataBinding {
    @Bindable
    protected com.cylemex.worker.logic.model.bean.BankCard mBankCard;

    protected ItemBankCardListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the card and request a rebind, so the views show it only after the
     * next pass.
     */
    public abstract void setBankCard(@Nullable com.cylemex.worker.logic.model.bean.BankCard bankCard);

    @Nullable
    public com.cylemex.worker.logic.model.bean.BankCard getBankCard() {
        // Returns null until setBankCard has been called.
        return mBankCard;
    }

    @NonNull
    public static ItemBankCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root contributes only layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBankCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemBankCardListBinding>inflateInternal(inflater, R.layout.item_bank_card_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBankCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no container layout parameters and is not
        // attached.
        return ViewDataBinding.<ItemBankCardListBinding>inflateInternal(inflater, R.layout.item_bank_card_list, null, false, component);
    }

    public static ItemBankCardListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBankCardListBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of an item_bank_card_list layout; the binding is looked up
        // by that id and then cast.
        return (ItemBankCardListBinding) bind(component, view, R.layout.item_bank_card_list);
    }
}
