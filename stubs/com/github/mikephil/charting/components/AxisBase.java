// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here):
// an axis: its range (set or taken from the data), tick spacing, lines and label formatter.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter();
    /**
     * The label count is fixed at 6 here; MPAndroidChart lets each axis set its own label count.
     */
    private static final int LABEL_COUNT = 6;

    private Float customMin;
    private Float customMax;
    private float min;
    private float max;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private float axisLineWidth = 1f;
    private int axisLineColor = Color.GRAY;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private DashPathEffect gridDash;
    private ValueFormatter valueFormatter;

    /** The range of the axis: the one set, else the data's widened by spaceMin and spaceMax. */
    public void calculate(float dataMin, float dataMax, float spaceMin, float spaceMax) {
        min = customMin != null ? customMin : dataMin - spaceMin;
        max = customMax != null ? customMax : dataMax + spaceMax;
        // For an empty range, such as 5 to 5, this gives 5 to 6, whereas MPAndroidChart widens it
        // by 1 on each side to 4 to 6.
        if (max <= min) max = min + 1f;
    }

    public float getAxisMinimum() {
        return min;
    }

    public void setAxisMinimum(float value) {
        customMin = value;
        min = value;
    }

    public void resetAxisMinimum() {
        customMin = null;
    }

    public float getAxisMaximum() {
        return max;
    }

    public void setAxisMaximum(float value) {
        customMax = value;
        max = value;
    }

    /** Tick positions within [from, to]: about six, on round steps no finer than the granularity. */
    public List<Float> ticks(float from, float to) {
        List<Float> ticks = new ArrayList<>();
        float range = to - from;
        if (!(range > 0)) return ticks;
        double step = range / LABEL_COUNT;
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double ratio = step / magnitude;
        step = (ratio > 5 ? 10 : ratio > 2 ? 5 : ratio > 1 ? 2 : 1) * magnitude;
        if (granularityEnabled && step < granularity) step = granularity;
        for (double v = Math.ceil(from / step) * step; v <= to + step * 1e-4; v += step) {
            ticks.add((float) v);
        }
        return ticks;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    /** In dp. */
    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    /** In dp. */
    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public void setGridDashedLine(DashPathEffect effect) {
        gridDash = effect;
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDash;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter == null ? DEFAULT_FORMATTER : valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
