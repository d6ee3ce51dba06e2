/*
 * Draws the chart's pop-up marker for a highlighted entry. Each redraw sets the label from the
 * entry and, on Lollipop and later, tints the background when the entry's data is an Integer. The
 * offset places the marker centred above the touched point.
 */
package com.cylemex.worker.widget.markview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cylemex.worker.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class ChartMarkerView extends MarkerView {

    private final TextView tvContent;
    private final View mBackground;

    /**
     * Both views are looked up in the inflated layout, and setBgColor tolerates a layout without a
     * bg view.
     */
    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
        mBackground = findViewById(R.id.bg);
    }

    private void setBgColor(final int color) {
        if (mBackground != null) {
            Drawable bgDrawable = mBackground.getBackground();
            // Only a BitmapDrawable background is tinted; other drawable types keep their own
            // colour.
            if (bgDrawable instanceof BitmapDrawable) {
                ((BitmapDrawable)bgDrawable).setTint(color);
            }
            Log.d("DrawableBg", bgDrawable.toString());
        }
    }

    // callbacks everytime the MarkedView is re-drawn, can be used to update the content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Drawable tinting needs API 21, so older devices skip the tint and keep the layout's
        // colour.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // lollipop and above

            Object data = e.getData();
            if(data instanceof Integer) {
                Integer v = (Integer)data;
                setBgColor(v);
            }
        }
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            // Candle entries show their high, formatted with no decimals and with grouped
            // thousands; other entries show their raw y value.
            tvContent.setText(Utils.formatNumber(ce.getHigh(), 0, true));
        } else {

            tvContent.setText("" + e.getY());
        }

        // The parent call comes after the text is set, so the marker is measured and laid out with
        // the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so a 120x60 marker
        // gets offset (-60, -60) and sits centred above the point. Integer division drops the half
        // pixel for odd widths.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
