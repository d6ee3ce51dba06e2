// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here):
// a candle point; its y is the high.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    public CandleEntry(float x, float high) {
        super(x, high);
    }

    public float getHigh() {
        return getY();
    }
}
