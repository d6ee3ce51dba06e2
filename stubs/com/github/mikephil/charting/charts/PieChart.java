// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here):
// slices as arcs by each value's share of the total, in the set's colours with the set's gap
// between them, from rotationAngle clockwise; a hole with a translucent ring and the centre
// text in it; entry labels and value texts (inside, or outside on a line); a tap selects a
// slice and pushes it out, a drag turns the pie when rotation is on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private boolean drawHole = true;
    private boolean drawSlicesUnderHole;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private boolean drawEntryLabels = true;
    private boolean usePercentValues;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private float cx, cy, radius;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** In percent of the pie's radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** In percent of the pie's radius. */
    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** true: slices are whole sectors with the hole painted over them; false: rings. */
    public void setDrawSlicesUnderHole(boolean enabled) {
        drawSlicesUnderHole = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /** Plain or styled (spanned) text, on as many lines as it has. */
    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** true: the value texts get each slice's percentage of the total instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    private float total(PieDataSet set) {
        float total = 0f;
        for (PieEntry e : set.getEntries()) total += Math.abs(e.getValue());
        return total;
    }

    private boolean hasHole() {
        return drawHole && holeRadius > 0f;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = getData().getDataSet();
        boolean outside = set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        // A selected slice is pushed out by a fixed 6 dp here; MPAndroidChart takes this distance
        // from the data set's selection shift.
        float shift = dp(6);
        cx = content.centerX();
        cy = content.centerY();
        radius = Math.min(content.width(), content.height()) / 2f - shift
                - (outside ? dp(set.getValueTextSize()) + dp(12) : 0f);
        if (radius <= 0f) return;
        float total = total(set);
        float inner = hasHole() ? radius * holeRadius / 100f : 0f;
        boolean rings = hasHole() && !drawSlicesUnderHole;
        int slices = 0;
        for (PieEntry e : set.getEntries()) if (e.getValue() != 0f) slices++;
        float gap = slices > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        Highlight h = getHighlighted();
        Path path = new Path();
        RectF oval = new RectF();
        paint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        for (int i = 0; total > 0f && i < set.getEntryCount(); i++) {
            // The slices always fill a full 360 degrees here; MPAndroidChart scales their sweeps
            // by the chart's max angle (setMaxAngle).
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * phaseY;
            float drawn = Math.min(sweep - gap, 359.99f);
            if (drawn > 0f) {
                float mid = (float) Math.toRadians(angle + sweep / 2f);
                boolean selected = h != null && h.getEntryIndex() == i;
                float ox = selected ? (float) Math.cos(mid) * shift : 0f;
                float oy = selected ? (float) Math.sin(mid) * shift : 0f;
                path.reset();
                oval.set(cx + ox - radius, cy + oy - radius, cx + ox + radius, cy + oy + radius);
                if (rings) {
                    path.arcTo(oval, angle + gap / 2f, drawn);
                    oval.set(cx + ox - inner, cy + oy - inner, cx + ox + inner, cy + oy + inner);
                    path.arcTo(oval, angle + gap / 2f + drawn, -drawn);
                } else {
                    path.moveTo(cx + ox, cy + oy);
                    path.arcTo(oval, angle + gap / 2f, drawn);
                }
                path.close();
                paint.setColor(set.getColor(i));
                canvas.drawPath(path, paint);
            }
            angle += sweep;
        }
        if (hasHole()) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(105);
            if (transparentCircleRadius > holeRadius) canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, inner, paint);
        }
        drawTexts(canvas, set, total, inner);
        if (drawCenterText && centerText.length() > 0) {
            TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            tp.setTextSize(dp(centerTextSize));
            tp.setColor(centerTextColor);
            // The centre text box is fixed here at 90% of the hole's diameter, or at the radius
            // when there is no hole; MPAndroidChart sizes it by the centre text radius percent.
            int width = (int) (hasHole() ? inner * 2f * 0.9f : radius);
            if (width <= 0) return;
            StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), tp, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            int save = canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    /** Entry labels and value texts at each slice's middle angle. */
    private void drawTexts(Canvas canvas, PieDataSet set, float total, float inner) {
        boolean values = set.isDrawValuesEnabled();
        if (total <= 0f || !(values || drawEntryLabels)) return;
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float size = dp(set.getValueTextSize());
        float at = inner > 0f ? (inner + radius) / 2f : radius * 0.6f;
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (e.getValue() == 0f) continue;
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            boolean label = drawEntryLabels && e.getLabel() != null && !e.getLabel().isEmpty();
            if (label) {
                // Entry labels are always 10 dp, white and in the default typeface here;
                // MPAndroidChart has chart setters for the entry label size, colour and typeface.
                textPaint.setTextSize(dp(10));
                textPaint.setColor(Color.WHITE);
                textPaint.setTypeface(null);
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), cx + cos * at, cy + sin * at - (values && !outside ? size / 2f : 0f), textPaint);
            }
            if (!values) continue;
            float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
            String text = set.getValueFormatter().getFormattedValue(value);
            textPaint.setTextSize(size);
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTypeface(set.getValueTypeface());
            float half = (textPaint.ascent() + textPaint.descent()) / 2f;
            if (outside) {
                // Both parts of the leader line are a fixed 8 dp here; MPAndroidChart takes their
                // lengths from the data set's value line settings.
                float ex = cx + cos * (radius + dp(8));
                float ey = cy + sin * (radius + dp(8));
                float end = ex + (cos >= 0 ? dp(8) : -dp(8));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1));
                paint.setColor(set.getValueLineColor());
                canvas.drawLine(cx + cos * radius, cy + sin * radius, ex, ey, paint);
                canvas.drawLine(ex, ey, end, ey, paint);
                paint.setStyle(Paint.Style.FILL);
                textPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(text, end + (cos >= 0 ? dp(2) : -dp(2)), ey - half, textPaint);
            } else {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, cx + cos * at, cy + sin * at - half + (label ? size / 2f : 0f), textPaint);
            }
        }
    }

    /** Degrees clockwise from 3 o'clock of (x, y) around the centre, 0..360. */
    private float angleOf(float x, float y) {
        float a = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
        return a < 0 ? a + 360f : a;
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        double distance = Math.hypot(x - cx, y - cy);
        PieDataSet set = getData().getDataSet();
        if (distance > radius || (hasHole() && distance < radius * holeRadius / 100f) || !set.isHighlightEnabled()) return null;
        float total = total(set);
        float a = ((angleOf(x, y) - rotationAngle) % 360f + 360f) % 360f;
        for (int i = 0; i < set.getEntryCount() && total > 0f; i++) {
            PieEntry e = set.getEntryForIndex(i);
            a -= Math.abs(e.getValue()) / total * 360f;
            if (a < 0f) return new Highlight(i, e.getValue(), 0, i);
        }
        return null;
    }

    @Override
    protected float[] markerPosition(Highlight h) {
        PieDataSet set = getData().getDataSet();
        float total = total(set);
        float angle = rotationAngle;
        for (int i = 0; i < h.getEntryIndex(); i++) angle += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
        double mid = Math.toRadians(angle + Math.abs(h.getY()) / total * 180f);
        return new float[] {cx + (float) Math.cos(mid) * radius * 0.75f, cy + (float) Math.sin(mid) * radius * 0.75f};
    }

    @Override
    protected void legendEntries(List<Integer> colors, List<String> labels) {
        PieDataSet set = getData().getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            colors.add(set.getColor(i));
            labels.add(set.getEntryForIndex(i).getLabel());
        }
    }

    @Override
    protected void onDrag(float x, float y, float dx, float dy) {
        if (!rotationEnabled) return;
        rotationAngle = (rotationAngle + angleOf(x, y) - angleOf(x + dx, y + dy) + 360f) % 360f;
        invalidate();
    }
}
