// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here):
// a chart with an x axis and left/right value axes. It fits the axes to the data (or to the
// range set on them), shows at most the visible x range, draws grid lines, axis lines and tick
// labels through the axes' formatters, and pans and zooms by touch as allowed. Subclasses draw
// the data with toPixels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float zoomX = 1f;
    private float zoomY = 1f;
    /** The visible window: x from viewX over visX, y from viewY over visY. */
    private float viewX = -Float.MAX_VALUE;
    private float visX = 1f;
    private float viewY;
    private float visY = 1f;
    private final ScaleGestureDetector scaler;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float fx = d.getScaleFactor();
                float fy = fx;
                if (!pinchZoom) {
                    fx = d.getPreviousSpanX() > 0 ? d.getCurrentSpanX() / d.getPreviousSpanX() : 1f;
                    fy = d.getPreviousSpanY() > 0 ? d.getCurrentSpanY() / d.getPreviousSpanY() : 1f;
                }
                zoom(isHorizontal() ? fy : fx, isHorizontal() ? fx : fy, d.getFocusX(), d.getFocusY());
                return true;
            }
        });
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    /** true: a pinch zooms both axes alike; false: each axis by the pinch's spread along it. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    /** At most this many x units are shown at once; dragging reaches the rest. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        invalidate();
    }

    @Override
    public void setData(T data) {
        zoomX = 1f;
        zoomY = 1f;
        viewX = -Float.MAX_VALUE;
        super.setData(data);
    }

    /** Whether x runs up the view and values across it. */
    protected boolean isHorizontal() {
        return false;
    }

    /** Room left of the lowest and right of the highest x, in x units. */
    protected float xSpace() {
        return 0f;
    }

    /** Whether the value axes take in 0 (bars grow from it). */
    protected boolean fromZero() {
        return false;
    }

    /** How far from an entry's x a tap still selects it, in x units. */
    protected float hitHalfWidth() {
        return Float.MAX_VALUE;
    }

    protected abstract void drawData(Canvas canvas);

    /** Pixel position of the data point (x, y) in out. */
    protected void toPixels(float x, float y, float[] out) {
        float fx = (x - viewX) / visX;
        float fy = (y - viewY) / visY;
        if (isHorizontal()) {
            out[0] = content.left + fy * content.width();
            out[1] = content.bottom - fx * content.height();
        } else {
            out[0] = content.left + fx * content.width();
            out[1] = content.bottom - fy * content.height();
        }
    }

    private float xAt(float px, float py) {
        float f = isHorizontal() ? (content.bottom - py) / content.height() : (px - content.left) / content.width();
        return viewX + f * visX;
    }

    protected boolean isVisibleX(float x) {
        return x >= viewX - visX * 1e-4f && x <= viewX + visX * 1.0001f;
    }

    private void fitAxes() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : getData().getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (fromZero()) {
            yMin = Math.min(yMin, 0f);
            yMax = Math.max(yMax, 0f);
        }
        float space = (yMax - yMin) * 0.1f;
        float below = fromZero() && yMin == 0f ? 0f : space;
        xAxis.calculate(xMin, xMax, xSpace(), xSpace());
        axisLeft.calculate(yMin, yMax, below, space);
        axisRight.calculate(yMin, yMax, below, space);
        float fullX = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        visX = Math.min(fullX / zoomX, visibleXRangeMaximum);
        if (!(visX > 0)) visX = fullX;
        viewX = Math.max(xAxis.getAxisMinimum(), Math.min(viewX, xAxis.getAxisMaximum() - visX));
        YAxis values = axisLeft.isEnabled() || !axisRight.isEnabled() ? axisLeft : axisRight;
        viewY = values.getAxisMinimum();
        visY = (values.getAxisMaximum() - viewY) / zoomY;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        fitAxes();
        List<Float> xTicks = xAxis.ticks(viewX, viewX + visX);
        List<Float> leftTicks = axisLeft.ticks(viewY, viewY + visY);
        List<Float> rightTicks = axisRight.ticks(viewY, viewY + visY);
        float gap = dp(4);
        boolean xLow = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (isHorizontal()) {
            float w = xAxis.isEnabled() ? labelWidth(xAxis, xTicks) + gap : 0f;
            if (xLow) content.left += w;
            else content.right -= w;
            if (axisLeft.isEnabled()) content.top += labelHeight(axisLeft) + gap;
            if (axisRight.isEnabled()) content.bottom -= labelHeight(axisRight) + gap;
        } else {
            float h = xAxis.isEnabled() ? labelHeight(xAxis) + gap : 0f;
            if (xLow) content.bottom -= h;
            else content.top += h;
            if (axisLeft.isEnabled()) content.left += labelWidth(axisLeft, leftTicks) + gap;
            if (axisRight.isEnabled()) content.right -= labelWidth(axisRight, rightTicks) + gap;
        }
        drawAxis(canvas, xAxis, xTicks, true, xLow);
        drawAxis(canvas, axisLeft, leftTicks, false, true);
        drawAxis(canvas, axisRight, rightTicks, false, false);
        int save = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restoreToCount(save);
    }

    private void labelPaint(AxisBase axis) {
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTypeface(null);
    }

    private float labelWidth(AxisBase axis, List<Float> ticks) {
        labelPaint(axis);
        float w = 0f;
        for (float t : ticks) w = Math.max(w, textPaint.measureText(axis.getValueFormatter().getFormattedValue(t)));
        return w;
    }

    private float labelHeight(AxisBase axis) {
        labelPaint(axis);
        return textPaint.descent() - textPaint.ascent();
    }

    /**
     * Grid lines, axis line and labels of one axis. isX: the x axis; low: its labels go on the
     * low side (below, or left when horizontal) for x, on the left (top when horizontal) for y.
     */
    private void drawAxis(Canvas canvas, AxisBase axis, List<Float> ticks, boolean isX, boolean low) {
        if (!axis.isEnabled()) return;
        // whether the axis runs across the view (its ticks are x positions on the screen)
        boolean across = isX != isHorizontal();
        float[] p = new float[2];
        float gap = dp(4);
        paint.setStyle(Paint.Style.STROKE);
        labelPaint(axis);
        float half = (textPaint.descent() + textPaint.ascent()) / 2f;
        for (float t : ticks) {
            if (isX) toPixels(t, viewY, p);
            else toPixels(viewX, t, p);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                paint.setStrokeWidth(dp(axis.getGridLineWidth()));
                paint.setPathEffect(axis.getGridDashPathEffect());
                if (across) canvas.drawLine(p[0], content.top, p[0], content.bottom, paint);
                else canvas.drawLine(content.left, p[1], content.right, p[1], paint);
                paint.setPathEffect(null);
            }
            String label = axis.getValueFormatter().getFormattedValue(t);
            if (across) {
                // horizontal labels: for x "low" is below; for y on a horizontal chart "low" (left axis) is above
                boolean below = isX == low;
                textPaint.setTextAlign(Paint.Align.CENTER);
                float y = below ? content.bottom + gap - textPaint.ascent() : content.top - gap - textPaint.descent();
                // kept inside the view at its ends
                float w = textPaint.measureText(label) / 2f;
                canvas.drawText(label, Math.max(w, Math.min(p[0], getWidth() - w)), y, textPaint);
            } else {
                textPaint.setTextAlign(low ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(label, low ? content.left - gap : content.right + gap, p[1] - half, textPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            paint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            if (across) {
                float y = isX == low ? content.bottom : content.top;
                canvas.drawLine(content.left, y, content.right, y, paint);
            } else {
                float x = low ? content.left : content.right;
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
    }

    @Override
    protected Highlight highlightAt(float px, float py) {
        if (!content.contains(px, py)) return null;
        float x = xAt(px, py);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends DataSet<? extends Entry>> sets = getData().getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            DataSet<? extends Entry> set = sets.get(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(e.getX() - x);
                if (d <= hitHalfWidth() && d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), s, i);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] markerPosition(Highlight h) {
        float[] p = new float[2];
        toPixels(h.getX(), h.getY() * phaseY, p);
        return p;
    }

    @Override
    protected void legendEntries(List<Integer> colors, List<String> labels) {
        for (DataSet<? extends Entry> set : getData().getDataSets()) {
            colors.add(set.getColor());
            labels.add(set.getLabel());
        }
    }

    @Override
    protected void onTouch(MotionEvent event) {
        scaler.onTouchEvent(event);
    }

    @Override
    protected void onDrag(float x, float y, float dx, float dy) {
        if (!dragEnabled || scaler.isInProgress()) return;
        viewX += isHorizontal() ? -dy / content.height() * visX : dx / content.width() * visX;
        invalidate();
    }

    @Override
    protected void onDoubleTapAt(float x, float y) {
        if (doubleTapToZoomEnabled) zoom(1.4f, 1.4f, x, y);
    }

    /** Zooms x by fx (around the x under the focus) and values by fy, as far as allowed. */
    private void zoom(float fx, float fy, float focusX, float focusY) {
        if (scaleXEnabled) {
            float at = xAt(focusX, focusY);
            float old = visX;
            zoomX = Math.max(1f, zoomX * fx);
            visX = Math.min((xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) / zoomX, visibleXRangeMaximum);
            viewX = at - (at - viewX) * visX / old;
        }
        if (scaleYEnabled) zoomY = Math.max(1f, zoomY * fy);
        invalidate();
    }
}
