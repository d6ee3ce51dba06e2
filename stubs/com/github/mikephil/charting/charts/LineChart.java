// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here):
// each set as a line through its points (straight or smoothed), with circles on the points
// and value texts; the selected point gets a vertical line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float[] p = new float[2];
        Highlight h = getHighlighted();
        for (int s = 0; s < getData().getDataSetCount(); s++) {
            LineDataSet set = getData().getDataSetByIndex(s);
            int n = set.getEntryCount();
            float[] xs = new float[n];
            float[] ys = new float[n];
            Path path = new Path();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                toPixels(e.getX(), e.getY() * phaseY, p);
                xs[i] = p[0];
                ys[i] = p[1];
                if (i == 0) {
                    path.moveTo(p[0], p[1]);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // Here both control points sit at the x midpoint; MPAndroidChart places them
                    // using the set's cubic intensity.
                    float mid = (xs[i - 1] + p[0]) / 2f;
                    path.cubicTo(mid, ys[i - 1], mid, p[1], p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            // Here the highlight is only a vertical line in the set's line colour; MPAndroidChart
            // also draws a horizontal one by default, in the set's highlight colour.
            if (h != null && h.getDataSetIndex() == s) {
                paint.setStrokeWidth(dp(1));
                float x = xs[h.getEntryIndex()];
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            float r = dp(set.getCircleRadius());
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTypeface(set.getValueTypeface());
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < n; i++) {
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(xs[i], ys[i], r, paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // The hole is always white here; MPAndroidChart takes the set's circle
                        // hole colour.
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(xs[i], ys[i], r / 2f, paint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    String text = set.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY());
                    canvas.drawText(text, xs[i], ys[i] - r - dp(3), textPaint);
                }
            }
        }
    }
}
