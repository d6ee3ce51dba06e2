/*
 * Native view that shows either a two-entry half-day wheel or a date/time wheel inside its
 * inflated container, chosen by the stored unit type. Each change is sent to JavaScript as an
 * onSelectValue event with the text under "time". The setters store the type, the default half-day
 * index and the default date. show() builds the matching picker from that state on first use and
 * displays it, while dismiss(), onClick() and returnValue() act on the picker that already exists.
 * getTime formats dates with the same type code the time picker was built with.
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cylemex.worker.R;
import com.cylemex.worker.react.bean.HalfDayTimeBean;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RCTTimePicker extends LinearLayout implements View.OnClickListener {
    private Context context;
    private FrameLayout mFrameLayout;
    private TimePickerView pvCustomTime;
    private OptionsPickerView pvHalfDay;
    private ArrayList<HalfDayTimeBean> halfDayTimeOptions = new ArrayList<>();
    /**
     * Updated by the half-day change listener and by setDefaultSelect, so show() reopens the wheel
     * at the last chosen or default entry.
     */
    private int halfDayTimeSelectOptionIndex = 0;
    /**
     * show() passes 3 and 4 through to initCustomTimePicker unchanged. Any value other than 1, 3
     * or 4 is passed as 1, which means hours and minutes.
     */
    private int pickViewType = 0; //1:上午/下午 3：年月 4：年月日 其他：时分
    /**
     * Only read when the time picker is first built, so setting it afterwards does not move the
     * wheel.
     */
    private Calendar defaultDate;

    public RCTTimePicker(Context context) {
        super(context, null);
        this.context = context;
        Log.d("RCTTimePicker", toString());
        initView(context);
    }

    public RCTTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_rct_timepicker, this, true);
        mFrameLayout=(FrameLayout)findViewById(R.id.time_picker_container);
    }

    /**
     * 发送给RN处理方法
     */
    public void onReceiveNativeEvent(String string) {
        WritableMap event = Arguments.createMap();
        event.putString("time", string);
        // The cast holds because the manager creates this view with a ThemedReactContext.
        ReactContext reactContext = (ReactContext) getContext();
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(getId(), "onSelectValue", event);
    }

    @Override
    public void onClick(View v) {
        // Shows whichever picker matches the current type; show() must already have built it.
        if (pickViewType == 1) {
            pvHalfDay.show(v,false);
        } else {
            pvCustomTime.show(v,false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void show() {
        // Each picker is built once and then reused. A time picker built for one type keeps its
        // columns and format even if setUnitType later switches between 3, 4 and other values.
        if (pickViewType == 1) {
            if (pvHalfDay == null) {
                initHalfDayPicker(context);
            }
            pvHalfDay.setSelectOptions(halfDayTimeSelectOptionIndex);
            pvHalfDay.show(this, false);

        } else if(pickViewType==4){
            if (pvCustomTime == null) {
                initCustomTimePicker(context,4);
            }
            pvCustomTime.show(this, false);
        } else if (pickViewType == 3) {
            if (pvCustomTime == null) {
                initCustomTimePicker(context, 3);
            }
            pvCustomTime.show(this, false);
        } else {
            if(pvCustomTime==null){
                initCustomTimePicker(context, 1);
            }
            pvCustomTime.show(this, false);
        }

    }

    public void dismiss() {
        // The picker for the current type must already exist. Before any show() with that type it
        // is still null.
        if (pickViewType == 1) {
            pvHalfDay.dismiss();
        } else {
            pvCustomTime.dismiss();
        }
    }

    // 时间选择器，type 决定显示的年月日时分秒列
    private void initCustomTimePicker(final Context context, final int type) {
        // The flags follow the column order year, month, day, hour, minute, second. So type 3
        // shows year and month, and type 1 shows hour and minute.
        boolean[] mType = null;
        if(type == 1){
            mType = new boolean[]{false, false, false, true, true, false};
        }else if (type == 3) {
            mType = new boolean[]{true, true, false, false, false, false};
        }else if(type == 4){
            mType = new boolean[]{true, true, true, false, false, false};
        }
        Calendar selectedDate = defaultDate;
        if (selectedDate==null) {
            selectedDate = Calendar.getInstance();
        }
        //起始时间
        Calendar startDate = Calendar.getInstance();
        String temp =String.valueOf(startDate.get(Calendar.YEAR));
        // Calendar months are zero-based, so month 1 is February. The range runs from 23 February
        // twenty years before the current year to 28 March twenty years after it.
        startDate.set(Integer.parseInt(temp)-20, 1, 23);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.parseInt(temp)+20, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Confirming and scrolling both send the same formatted text, so JavaScript sees
                // every intermediate change as well as the final choice.
                RCTTimePicker.this.onReceiveNativeEvent(getTime(date,type));
            }
        })
                .setDecorView(mFrameLayout)
                .setOutSideCancelable(false)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        RCTTimePicker.this.onReceiveNativeEvent(getTime(date,type));
                    }
                })
                .setContentTextSize(24)
                .setType(mType)
                .setItemVisibleCount(5)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    //条件选择器
    private void initHalfDayPicker(Context context) {
        // Built once. The two half-day beans are added after build() and handed to the wheel by
        // setPicker.
        pvHalfDay = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
            }
        })
                .setDecorView(mFrameLayout)
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .setSelectOptions(halfDayTimeSelectOptionIndex)
                .setOutSideColor(context.getResources().getColor(R.color.red_dark))
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)
                .setLayoutRes(R.layout.picker_view_half_day_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                        // Stores the index before emitting, so the next show() restores this
                        // position. The bean's value is what gets sent.
                        RCTTimePicker.this.halfDayTimeSelectOptionIndex = options1;
                        String tx = RCTTimePicker.this.halfDayTimeOptions.get(options1).getValue();
                        RCTTimePicker.this.onReceiveNativeEvent(tx);
                    }
                })
                .build();

        // 上午 and 下午 take indexes 0 and 1, which matches getHalfDayTimeSelectOptionIndex.
        halfDayTimeOptions.add(new HalfDayTimeBean("上午", "上午"));
        halfDayTimeOptions.add(new HalfDayTimeBean("下午", "下午"));
        pvHalfDay.setPicker(halfDayTimeOptions);
    }

    public void returnValue() {
        // Only the time picker is asked to return data, so in half-day mode this does nothing.
        if (pvCustomTime != null) {
            pvCustomTime.returnData();
        }
    }

    private String getTime(Date date ,int type ) {//可根据需要自行截取数据显示
        // A new formatter is created per call with the default locale. Type 4 falls through to
        // yyyy-MM-dd.
        SimpleDateFormat format=null;
        if(type==1){
            format= new SimpleDateFormat("HH:mm");
        }else if (type == 3) {
            format= new SimpleDateFormat("yyyy-MM");
        }else{
            format= new SimpleDateFormat("yyyy-MM-dd");
        }
        return format.format(date);
    }

    /**
     * 设置选择器类型
     */
    public void setUnitType(int unitType) {
        this.pickViewType = unitType;
    }

    public void setDefaultSelect(String value) {
        this.halfDayTimeSelectOptionIndex = getHalfDayTimeSelectOptionIndex(value);
    }

    public void setDefaultSelectValue(String dateString) {
        //至少包含年、月两段时才处理
        String[] parts = dateString.split("-");
        if (parts.length >= 2) {
            String year = parts[0];
            String month = parts[1];
            int year_i = Integer.parseInt(year);
            int month_i = Integer.parseInt(month);
            int day_i = 0;
            Calendar calendar = Calendar.getInstance();
            calendar.set(year_i, month_i, day_i);
            this.defaultDate = calendar;
        }
    }


    /**
     * Any value other than the exact 上午 label, null included, selects index 1.
     */
    private int getHalfDayTimeSelectOptionIndex(String value) {
        if ("上午".equals(value)) {
            return 0;
        }
        return 1;
    }
}
