/*
 * Shows one chart legend entry made of a colored square, a label and a value. The color and label
 * come from XML attributes when the view is inflated, and the setters can replace them later; the
 * value is set only through code.
 */
package com.cylemex.worker.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cylemex.android.common.extension.roundIntStrElsePlaceHolder
import com.cylemex.worker.R

class LegendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var mRoot: View
    private var mPieceColor: Int = Color.BLACK
    private lateinit var mLabel: String

    private lateinit var tvLegendLabel: TextView
    private lateinit var tvLegendValue: TextView
    private lateinit var colorPiece: View

    init {
        mRoot = inflate(context, R.layout.view_chart_legend, this)
        findViews(mRoot)
        // Read after findViews so that the setters at the end of init can write straight into the
        // found views.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.LegendView)
        // index 1: piece color, index 0: label
        mPieceColor = attributes.getColor(1, Color.BLACK)
        // A missing label attribute leaves the label blank instead of leaving the lateinit field
        // unset.
        mLabel = attributes.getString(0) ?: ""
        attributes.recycle()
        setLabelContent(mLabel)
        setPieceColor(mPieceColor)
    }

    private fun findViews(mRoot: View) {
        colorPiece = mRoot.findViewById(R.id.color_piece)
        tvLegendLabel = mRoot.findViewById(R.id.tv_legend_label)
        tvLegendValue = mRoot.findViewById(R.id.tv_legend_value)
    }

    fun setValueContent(value: String) {
        tvLegendValue.text = value.roundIntStrElsePlaceHolder()
    }

    fun setLabelContent(label: String) {
        tvLegendLabel.text = label
    }

    fun setPieceColor(color: String) {
        // Color.parseColor throws IllegalArgumentException for any string it cannot parse.
        colorPiece.setBackgroundColor(Color.parseColor(color))
    }

    fun setPieceColor(color: Int) {
        colorPiece.setBackgroundColor(color)
    }
}
