/*
 * Declares the binding for the activity_data_center layout: final references to its views,
 * including an included header binding, and three bindable variables whose setters are left to a
 * concrete subclass. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding using the default DataBindingComponent. The overloads that take a component are
 * deprecated, and the component-free ones delegate to them.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cylemex.android.common.widget.EmptyView;
import com.cylemex.worker.R;
import com.cylemex.worker.logic.model.bean.DataCenterResp;
import com.cylemex.worker.widget.CostPieChart;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityDataCenterBinding extends ViewDataBinding {

    @Bindable
    protected DataCenterResp mData;

    @Bindable
    protected String mCompanyName;

    @Bindable
    protected Integer mStatus;

    /**
     * Each view reference is final and set once in the constructor from the arguments it receives.
     */
    public final LinearLayout clContent;
    public final ScrollView contentView;
    public final CostPieChart pieChart;
    public final EmptyView placeHolder;
    public final TabLayout tabLayout;
    public final View toolbarLayout;

    public final TextView tvLabelBuildingProject;
    public final TextView tvLabelTotalOutput;

    /**
     * viewTopInfo is itself a binding for an included header layout, carrying its own variables.
     */
    public final HeaderCompanyDataCenterBinding viewTopInfo;
    public final ViewPager viewpager;

    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields
     * the subclass tracks.
     */
    protected ActivityDataCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clContent, ScrollView contentView, CostPieChart pieChart, EmptyView placeHolder, TabLayout tabLayout, View toolbarLayout, TextView tvLabelBuildingProject, TextView tvLabelTotalOutput, HeaderCompanyDataCenterBinding viewTopInfo, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.contentView = contentView;
        this.pieChart = pieChart;
        this.placeHolder = placeHolder;
        this.tabLayout = tabLayout;
        this.toolbarLayout = toolbarLayout;
        this.tvLabelBuildingProject = tvLabelBuildingProject;
        this.tvLabelTotalOutput = tvLabelTotalOutput;
        this.viewTopInfo = viewTopInfo;
        this.viewpager = viewpager;
    }


    /**
     * Abstract so the subclass can store the value and mark its dirty state; getData only returns
     * the stored field.
     */
    public abstract void setData(DataCenterResp data);


    public DataCenterResp getData() {
        return mData;
    }


    public abstract void setCompanyName(String companyName);


    public String getCompanyName() {
        return mCompanyName;
    }


    public abstract void setStatus(Integer status);


    public Integer getStatus() {
        return mStatus;
    }


    /**
     * Uses the default component from DataBindingUtil and inflates activity_data_center into or
     * beside the given parent.
     */
    @NonNull
    public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDataCenterBinding>inflateInternal(inflater, R.layout.activity_data_center, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, using the default component.
     */
    @NonNull
    public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDataCenterBinding>inflateInternal(inflater, R.layout.activity_data_center, null, false, component);
    }

    /**
     * Binds to a view that is already inflated instead of creating new views.
     */
    @NonNull
    public static ActivityDataCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDataCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the returned binding matches activity_data_center, which the
        // cast to this class relies on.
        return (ActivityDataCenterBinding)bind(component, view, R.layout.activity_data_center);
    }
}
