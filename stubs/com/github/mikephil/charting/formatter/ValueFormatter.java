// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here):
// turns a value (a bar's, a slice's or an axis tick's) into the text drawn for it.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("0.##");

    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
