/*
 * Native view that shows a one-, two- or three-column wheel of strings inside its inflated
 * container and sends each scroll change to JavaScript. The setters only store the column type,
 * option lists and default text. show() builds the options picker from that stored state on first
 * use, moves the wheels to the default entries and displays it. The change listener maps wheel
 * indexes back to strings, joins them with "～" and emits them through onReceiveNativeEvent as the
 * onSelectValue event.
 */
package com.cylemex.worker.react.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cylemex.worker.R;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 多列选择器
 */
public class RCTMultiPicker extends LinearLayout implements View.OnClickListener {

    private FrameLayout mFrameLayout;
    private Context context;
    /**
     * Read by show() to choose the column count. The picker keeps the count it was first built
     * with, because show() only builds it while multiPickerView is null.
     */
    private int pickViewType = 0; //2：双选 3：三选 其他：单选
    //条件选择器
    private OptionsPickerView multiPickerView;
    //选项
    private ArrayList<String> optionsList1=new ArrayList();
    /**
     * Each list is created once and refilled in place by its setter, so the lists are never null
     * and stay the same objects handed to setNPicker.
     */
    private ArrayList<String> optionsList2=new ArrayList();
    private ArrayList<String> optionsList3=new ArrayList();
    /**
     * Text of the entries to preselect, joined by "～" in multi-column modes, e.g. "A～B". While it
     * is null, show() leaves the wheel positions alone.
     */
    private String defaultValueString;


    public RCTMultiPicker(Context context) {
        super(context, null);
        this.context = context;
        Log.d("RCTMultiPicker", toString());
        initView(context);
    }

    public RCTMultiPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // The FrameLayout found next becomes the picker's decor view, so it has to be looked up
        // before initOptionsPicker runs.
        LayoutInflater.from(context).inflate(R.layout.layout_rct_timepicker, this, true);
        mFrameLayout=(FrameLayout)findViewById(R.id.time_picker_container);
    }

    /**
     * 发送给RN处理方法
     */
    public void onReceiveNativeEvent(String string) {
        WritableMap event = Arguments.createMap();
        event.putString("value", string);
        // The cast holds because the view manager creates this view with a ThemedReactContext. The
        // event is keyed by this view's id, which routes it to the matching onSelectValue prop,
        // with the text under "value".
        ReactContext reactContext = (ReactContext) getContext();
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(getId(), "onSelectValue", event);
    }

    @Override
    public void onClick(View v) {
        // Needs show() to have built the picker already, otherwise multiPickerView is still null.
        multiPickerView.show(v,false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOptions1(List lstOptions){
        // Clears and refills the existing list rather than replacing it, so the reference already
        // passed to setNPicker is kept.
        optionsList1.clear();
        optionsList1.addAll(lstOptions);
    }
    public void setOptions2(List lstOptions){
        optionsList2.clear();
        optionsList2.addAll(lstOptions);
    }
    public void setOptions3(List lstOptions){
        optionsList3.clear();
        optionsList3.addAll(lstOptions);
    }
    public void setDefaultSelectValue(String value){
        this.defaultValueString = value;
    }

    public void dismiss() {
        // Only valid after show() has built the picker.
        multiPickerView.dismiss();
    }

    /**
     * 设置选择器的列数类型
     */
    public void setUnitType(int unitType) {
        this.pickViewType = unitType;
    }
    //条件选择器
    private void initOptionsPicker(Context context, int type) {
        // The confirm callback is empty, so events come only from the change listener below while
        // the wheels scroll.
        multiPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
            }
        })
                .setDecorView(mFrameLayout)
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .setOutSideColor(context.getResources().getColor(R.color.red_dark))
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)
                .setLayoutRes(R.layout.picker_view_half_day_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                       Log.e("options", "" + options1 + option2 + options3);
                        // The type is fixed when the picker is built, and each index is looked up
                        // in its own list. For example, indexes 1 and 0 over ["a","b"] and ["x"]
                        // send "b～x".
                        if( type==1){//单选
                            String tx1 = RCTMultiPicker.this.optionsList1.get(options1);
                            RCTMultiPicker.this.onReceiveNativeEvent(tx1);
                        }
                        if( type==2){//双选
                            String tx1 = RCTMultiPicker.this.optionsList1.get(options1);
                            String tx2 = RCTMultiPicker.this.optionsList2.get(option2);
                            RCTMultiPicker.this.onReceiveNativeEvent(tx1 + "～" + tx2);
                        }
                        if( type==3){//三选
                            String tx1 = RCTMultiPicker.this.optionsList1.get(options1);
                            String tx2 = RCTMultiPicker.this.optionsList2.get(option2);
                            String tx3 = RCTMultiPicker.this.optionsList3.get(options3);
                            RCTMultiPicker.this.onReceiveNativeEvent(tx1 + "～" + tx2 + "～" + tx3);
                        }
                    }
                })
                .build();
        // Columns beyond the chosen type are passed to setNPicker as null.
        if(type==3){
            ArrayList lst1 = optionsList1 == null? null: optionsList1;
            ArrayList lst2 = optionsList2 == null? null: optionsList2;
            ArrayList lst3 = optionsList3 == null? null: optionsList3;
            multiPickerView.setNPicker(lst1, lst2, lst3);
        }else if(type==2){
            ArrayList lst1 = optionsList1 == null? null: optionsList1;
            ArrayList lst2 = optionsList2 == null? null: optionsList2;
            multiPickerView.setNPicker(lst1, lst2, null);
        }else{
            ArrayList lst1 = optionsList1 == null? null: optionsList1;
            multiPickerView.setNPicker(lst1, null, null);
        }
    }

    public void returnValue() {
        // Does nothing until show() has built the picker.
        if (multiPickerView != null) {
            multiPickerView.returnData();
        }
    }
    public void show() {
        if (pickViewType == 3) {//三选
            if (multiPickerView == null) {
                initOptionsPicker(context,3);
            }
            if (defaultValueString != null) {
                // A default with the wrong number of parts, e.g. "A" in three-column mode, leaves
                // every index at 0. A part missing from its list also falls back to 0.
                String[] parts = defaultValueString.split("～");
                int idx1=0;
                int idx2=0;
                int idx3=0;
                if (parts.length == 3) {
                    idx1 = optionsList1.contains(parts[0]) ? optionsList1.indexOf(parts[0]) : 0;
                    idx2 = optionsList2.contains(parts[1]) ? optionsList2.indexOf(parts[1]) : 0;
                    idx3 = optionsList3.contains(parts[2]) ? optionsList3.indexOf(parts[2]) : 0;
                }
                multiPickerView.setSelectOptions(idx1,idx2,idx3);
            }
            multiPickerView.show(this, false);
        } else if (pickViewType == 2) {//双选
            if (multiPickerView == null) {
                initOptionsPicker(context, 2);
            }
            if (defaultValueString != null) {
                String[] parts = defaultValueString.split("～");
                int idx1=0;
                int idx2=0;
                if (parts.length == 2) {
                    idx1 = optionsList1.contains(parts[0])? optionsList1.indexOf(parts[0]) : 0;
                    idx2 = optionsList2.contains(parts[1])? optionsList2.indexOf(parts[1]) : 0;
                }
                multiPickerView.setSelectOptions(idx1,idx2);
            }
            multiPickerView.show(this, false);
        }else {
            if(multiPickerView==null){
                initOptionsPicker(context, 1);
            }
            if (defaultValueString != null) {
                String[] parts = defaultValueString.split("～");
                int idx1=0;
                if (parts.length == 1) {
                    // Unlike the multi-column modes, an unknown single value starts at the middle
                    // entry. With 5 options, 5 / 2 gives index 2, and an empty list gives 0.
                    idx1 = optionsList1.contains(parts[0]) ? optionsList1.indexOf(parts[0]) : (int)(optionsList1.size() / 2);
                }
                multiPickerView.setSelectOptions(idx1);
            }
            multiPickerView.show(this, false);
        }

    }
}
