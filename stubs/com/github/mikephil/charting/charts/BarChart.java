// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here):
// bars from 0 to each entry's value, barWidth x units wide, in the set's colours, with
// their value texts; the selected bar is shaded.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the bars side by side in groups, see BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Without data this throws NullPointerException, while MPAndroidChart throws a
        // RuntimeException asking for data to be set first.
        getData().groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    /**
     * Half a bar of room is always added on each side here, while MPAndroidChart adds it only
     * after setFitBars(true).
     */
    @Override
    protected float xSpace() {
        return getData().getBarWidth() / 2f;
    }

    @Override
    protected boolean fromZero() {
        return true;
    }

    @Override
    protected float hitHalfWidth() {
        return getData().getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = getData().getBarWidth() / 2f;
        float[] a = new float[2];
        float[] b = new float[2];
        RectF bar = new RectF();
        Highlight h = getHighlighted();
        paint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < getData().getDataSetCount(); s++) {
            BarDataSet set = getData().getDataSetByIndex(s);
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTypeface(set.getValueTypeface());
            textPaint.setTextAlign(isHorizontal() ? Paint.Align.LEFT : Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float y = e.getY() * phaseY;
                toPixels(e.getX() - half, 0f, a);
                toPixels(e.getX() + half, y, b);
                bar.set(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
                paint.setColor(set.getColor(i));
                canvas.drawRect(bar, paint);
                if (h != null && h.getDataSetIndex() == s && h.getEntryIndex() == i) {
                    // The shade is fixed here, while MPAndroidChart uses the set's highlight
                    // colour and alpha from setHighLightColor and setHighLightAlpha.
                    paint.setColor(Color.argb(90, 0, 0, 0));
                    canvas.drawRect(bar, paint);
                }
                if (set.isDrawValuesEnabled() && isVisibleX(e.getX())) {
                    String text = set.getValueFormatter().getFormattedValue(e.getY());
                    toPixels(e.getX(), y, a);
                    if (isHorizontal()) {
                        canvas.drawText(text, a[0] + dp(3), a[1] - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
                    } else {
                        float gap = dp(3);
                        canvas.drawText(text, a[0], e.getY() >= 0 ? a[1] - gap : a[1] + gap - textPaint.ascent(), textPaint);
                    }
                }
            }
        }
    }
}
