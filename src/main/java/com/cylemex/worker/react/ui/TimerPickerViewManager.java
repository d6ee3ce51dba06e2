/*
 * Registers RCTTimePicker with React Native and turns its props into calls on the view. typeInfo
 * sets the unit type and shows or hides the picker, and show toggles visibility. defaultSelect and
 * defaultValue store the starting positions, and getData asks the picker to report its selection.
 * Selections come back through the onSelectValue direct event.
 */
package com.cylemex.worker.react.ui;

import android.util.Log;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import javax.annotation.Nonnull;

public class TimerPickerViewManager extends SimpleViewManager<RCTTimePicker> {
    public static final String REACT_CLASS = "RCTTimePicker";

    @Nonnull
    @Override
    protected RCTTimePicker createViewInstance(@Nonnull ThemedReactContext reactContext) {
        return new RCTTimePicker(reactContext);
    }

    @Nonnull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactProp(name = "src")
    public void setSrc(RCTTimePicker view, String sources) {
        // Only logs the value and changes nothing on the view.
        Log.d("setSrc", sources);
    }

    @ReactProp(name = "defaultSelect")
    public void setDefaultSelect(RCTTimePicker timePicker, String defaultValue) {
        timePicker.setDefaultSelect(defaultValue);
    }

    @ReactProp(name = "defaultValue")
    public void setDefaultValue(RCTTimePicker timePicker, String defaultValue) {
        timePicker.setDefaultSelectValue(defaultValue);
    }


    @ReactProp(name = "show")
    public void show(RCTTimePicker timePicker, Boolean isShow) {
        // Both null and false dismiss the picker.
        if (Boolean.TRUE.equals(isShow)) {
            timePicker.show();
        } else {
            timePicker.dismiss();
        }
    }

    /**
     * 设置选择器类型并控制显示或隐藏
     */
    @ReactProp(name = "typeInfo")
    public void show(RCTTimePicker timePicker, ReadableMap map) {
        if (map != null) {
            // unitType is optional and is set before showing, so a picker built by show() uses it.
            // The "show" key is read without a hasKey check, so it has to be present.
            if (map.hasKey("unitType")) {
                timePicker.setUnitType(map.getInt("unitType"));
            }
            if (map.getBoolean("show")) {
                timePicker.show();
            } else {
                timePicker.dismiss();
            }
        }
    }

    @ReactProp(name = "getData")
    public void getData(RCTTimePicker timePicker, int getData) {
        // Zero and negative values do nothing. Because the setter runs when the prop changes,
        // JavaScript has to pass a new positive number to request data again.
        if (getData > 0) {
            timePicker.returnValue();
        }
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        return MapBuilder.of("onSelectValue", MapBuilder.of("registrationName","onSelectValue"));
    }
}
