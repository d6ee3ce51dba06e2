// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here):
// bar series sharing one bar width (in x units).
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... sets) {
        super(sets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    /**
     * Puts the i-th bar of every set side by side in group i: group i spans
     * [fromX + i * w, fromX + (i + 1) * w) with w = groupSpace + sets * (barWidth + barSpace),
     * half the group space at either end and half the bar space on either side of each bar.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int groups = 0;
        for (BarDataSet set : dataSets) groups = Math.max(groups, set.getEntryCount());
        float width = groupSpace + dataSets.size() * (barWidth + barSpace);
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * width + groupSpace / 2f;
            for (BarDataSet set : dataSets) {
                x += barSpace / 2f;
                if (i < set.getEntryCount()) set.getEntryForIndex(i).setX(x + barWidth / 2f);
                x += barWidth + barSpace / 2f;
            }
        }
    }
}
