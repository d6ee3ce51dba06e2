// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here):
// the chart view every chart extends. It keeps the data, lays out the content area (padding,
// extra offsets, legend), draws the no-data text, the legend and the marker of the selected
// entry, selects entries on tap and tells the listener, and runs animateY.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    private T data;
    /**
     * The description is kept but never drawn in this stub, while MPAndroidChart draws an enabled
     * description's text in the bottom-right corner.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private String noDataText = "No chart data available.";
    /**
     * MPAndroidChart's default no-data colour is orange, not grey as here.
     */
    private int noDataTextColor = Color.GRAY;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private MarkerView marker;
    private boolean drawMarkers = true;
    private OnChartValueSelectedListener listener;
    private Highlight highlighted;
    private final GestureDetector gestures;
    /** How much of each value is drawn, 0..1 while animateY runs. */
    protected float phaseY = 1f;
    /** The area the data is drawn in, laid out on each draw. */
    protected final RectF content = new RectF();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (highlightPerTapEnabled) tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                onDrag(e2.getX(), e2.getY(), dx, dy);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onDoubleTapAt(e.getX(), e.getY());
                return true;
            }
        });
    }

    public T getData() {
        return data;
    }

    /** Shows data (null: the no-data text) and clears the selection. */
    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /** Extra room around the content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    /**
     * This getter, like getExtraBottomOffset, returns dp as set, while MPAndroidChart converts
     * extra offsets to pixels when set and returns pixels.
     */
    public float getExtraTopOffset() {
        return extraTop;
    }

    public void setExtraTopOffset(float offset) {
        extraTop = offset;
    }

    public float getExtraBottomOffset() {
        return extraBottom;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Grows the drawn values from 0 to their full size over durationMillis. */
    public void animateY(int durationMillis) {
        // ValueAnimator's default accelerate-decelerate timing applies here, while
        // MPAndroidChart's animateY(int) runs linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected Highlight getHighlighted() {
        return highlighted;
    }

    protected Entry entryFor(Highlight h) {
        return data.getDataSetByIndex(h.getDataSetIndex()).getEntryForIndex(h.getEntryIndex());
    }

    /** Draws the data into content, after taking what the chart's own parts need from it. */
    protected abstract void drawChart(Canvas canvas);

    /** The entry drawn at (x, y), or null. */
    protected abstract Highlight highlightAt(float x, float y);

    /** Where the marker of h points, in pixels. */
    protected abstract float[] markerPosition(Highlight h);

    /** The legend's swatch colours and labels. */
    protected abstract void legendEntries(List<Integer> colors, List<String> labels);

    protected void onDrag(float x, float y, float dx, float dy) {
    }

    protected void onDoubleTapAt(float x, float y) {
    }

    private boolean hasEntries() {
        if (data == null) return false;
        for (DataSet<? extends Entry> set : data.getDataSets()) if (set.getEntryCount() > 0) return true;
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            textPaint.setColor(noDataTextColor);
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        content.set(getPaddingLeft() + dp(extraLeft), getPaddingTop() + dp(extraTop),
                getWidth() - getPaddingRight() - dp(extraRight), getHeight() - getPaddingBottom() - dp(extraBottom));
        if (legend.isEnabled()) drawLegend(canvas);
        drawChart(canvas);
        if (drawMarkers && marker != null && highlighted != null) {
            float[] at = markerPosition(highlighted);
            marker.refreshContent(entryFor(highlighted), highlighted);
            marker.draw(canvas, at[0], at[1]);
        }
    }

    /** One row of swatches and labels along the bottom, taken off the content area. */
    private void drawLegend(Canvas canvas) {
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        legendEntries(colors, labels);
        float size = dp(legend.getTextSize());
        textPaint.setTextSize(size);
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float x = content.left;
        float bottom = content.bottom;
        for (int i = 0; i < colors.size(); i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors.get(i));
            canvas.drawRect(x, bottom - size, x + size, bottom, paint);
            x += size + dp(4);
            String label = labels.get(i);
            if (label != null && !label.isEmpty()) {
                canvas.drawText(label, x, bottom - dp(1), textPaint);
                x += textPaint.measureText(label) + dp(8);
            }
        }
        content.bottom -= size + dp(6);
    }

    private void tap(float x, float y) {
        Highlight h = highlightAt(x, y);
        Highlight old = highlighted;
        boolean same = h != null && old != null && h.getDataSetIndex() == old.getDataSetIndex()
                && h.getEntryIndex() == old.getEntryIndex();
        highlighted = same ? null : h;
        if (listener != null) {
            if (highlighted == null) listener.onNothingSelected();
            else listener.onValueSelected(entryFor(highlighted), highlighted);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return false;
        onTouch(event);
        gestures.onTouchEvent(event);
        return true;
    }

    /** Sees every touch event first (pinch zoom). */
    protected void onTouch(MotionEvent event) {
    }
}
