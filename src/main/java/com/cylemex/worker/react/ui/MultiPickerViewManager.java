/*
 * Bridges the native multi-column picker to React Native under the name RCTMultiPicker. Each
 * update of the params prop copies the column type, default text and option lists into the view,
 * then shows it. Selections come back to JavaScript through the onSelectValue direct event.
 */
package com.cylemex.worker.react.ui;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import javax.annotation.Nonnull;

public class MultiPickerViewManager extends SimpleViewManager<RCTMultiPicker> {
    public static final String REACT_CLASS = "RCTMultiPicker";

    @Nonnull
    @Override
    protected RCTMultiPicker createViewInstance(@Nonnull ThemedReactContext reactContext) {
        return new RCTMultiPicker(reactContext);
    }

    @Nonnull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * The lists are copied before show() because the picker is built from them on its first show.
     * show() runs even when the map is null, so each params update redisplays the picker.
     */
    @ReactProp(name = "params")
    public void setParams(final RCTMultiPicker pickerView, ReadableMap p){
        if(p!=null){
            final int type = p.getInt("type");
            pickerView.setUnitType(type);
            if(p.getString("defaultValue")!=null){ pickerView.setDefaultSelectValue(p.getString("defaultValue")); }
            if(p.getArray("options2")!=null){
                pickerView.setOptions2(p.getArray("options2").toArrayList());
            }
            if(p.getArray("options1")!=null){
                pickerView.setOptions1(p.getArray("options1").toArrayList());
            }
        }
        pickerView.show();
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        // Maps the native event name used by the view to the JavaScript prop onSelectValue.
        return MapBuilder.of("onSelectValue", MapBuilder.of("registrationName","onSelectValue"));
    }
}
