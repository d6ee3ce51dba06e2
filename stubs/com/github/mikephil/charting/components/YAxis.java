// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here):
// a value axis (the left or the right one).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** true: the axis starts at 0; false: it goes back to the data's minimum. */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) setAxisMinimum(0f);
        else resetAxisMinimum();
    }
}
