/*
 * Data-binding adapters that turn layout attribute values into view updates. Boolean flags pick
 * one of two text colors or backgrounds, an integer status picks a background image, numeric
 * strings pick a text color by sign or zero, and nullable summaries reach the custom charts only
 * when present. Each function is stateless, and the binding library calls it whenever its bound
 * expression changes.
 */
package com.cylemex.worker.binding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cylemex.android.common.extension.dp2px
import com.cylemex.android.common.image.GlideApp
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.CostSummary
import com.cylemex.worker.logic.model.bean.IncomePaymentSummary
import com.cylemex.worker.widget.BOPStatisticsChart
import com.cylemex.worker.widget.CircleProgressBar
import com.cylemex.worker.widget.CostPieChart
import com.dueeeke.videoplayer.player.VideoView

@BindingAdapter("setAssignmentTextColor")
fun showTextColor(textView: TextView, show: Boolean) {
    if (show) {
        textView.setTextColor(Color.parseColor("#0289DC"))
    } else {
        textView.setTextColor(Color.parseColor("#272C45"))
    }
}

@BindingAdapter("setAssignmentRlBgColor")
fun showRlBgColor(linearLayout: LinearLayout, show: Boolean) {
    if (show) {
        linearLayout.setBackgroundResource(R.drawable.shape_filter_check_on)
    } else {
        linearLayout.setBackgroundResource(R.drawable.shape_filter_check_off)
    }
}

@BindingAdapter("setTextBG")
fun showTextBG(textView: TextView, status: Int) {
    // Only statuses 0, 1 and 2 have a branch, so any other value leaves the background the view
    // already had.
    when (status) {
        0, -> {
            textView.setBackgroundResource(R.mipmap.icon_status_yellow)
        }
        1, -> {
            textView.setBackgroundResource(R.mipmap.icon_status_blue)
        }
        2, -> {
            textView.setBackgroundResource(R.mipmap.icon_status_green)
        }
    }
}

@BindingAdapter("setVideoUrl")
fun showCamera(view: VideoView, url: String) {
    view.setUrl(url)
}


@BindingAdapter("circleBorderImageUrl", "placeholder")
fun bindCircleBorderImageWithPlaceHolder(imageView: ImageView, url: String?, drawable: Drawable) {
    // The 4dp radius is converted to pixels by dp2px, and DiskCacheStrategy.ALL caches both the
    // source and the transformed result.
    GlideApp.with(imageView.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transform(RoundedCorners(dp2px(4f)))
        .placeholder(drawable) //加载中的图片
        .into(imageView)
}

@BindingAdapter("bindProgress")
fun bindCircleProgressBar(view: CircleProgressBar, progress: Double) {
    view.setProgress(progress)
}

@BindingAdapter("bindData")
fun bindCostPieChart(view: CostPieChart, costSummary: CostSummary?) {
    // A null summary leaves the chart as it was instead of calling setup.
    if (costSummary != null) {
        view.setup(costSummary)
    }
}

/**
 * This adapter shares the bindData attribute with the pie chart adapter, and the binding compiler
 * picks between them by view type.
 */
@BindingAdapter("bindData")
fun bindBOPStatisticsChart(view: BOPStatisticsChart, data: IncomePaymentSummary?) {
    if (data != null) {
        view.setup(data)
    }
}

@BindingAdapter("dataCenterColor")
fun bindDataCenterColor(textView: TextView, dataValue: String?) {
    // Only a parsed value above zero takes the first color. For example, "12.5" gives the first
    // color, while "-3", "0", "abc" or null give the second.
    dataValue?.toDoubleOrNull()?.let { value ->
        if (value > 0) {
            textView.setTextColor(Color.parseColor("#BE180C"))
        } else {
            textView.setTextColor(Color.parseColor("#212121"))
        }
    } ?: textView.setTextColor(Color.parseColor("#212121"))

}

@BindingAdapter("dataCenterColorLess")
fun bindDataCenterColorLess(textView: TextView, dataValue: String?) {
    // This is the mirror of dataCenterColor: only a value below zero takes the first color, and
    // unparseable or null input falls back to the second.
    dataValue?.toDoubleOrNull()?.let { value ->
        if (value < 0) {
            textView.setTextColor(Color.parseColor("#BE180C"))
        } else {
            textView.setTextColor(Color.parseColor("#FFFFFF"))
        }
    } ?: textView.setTextColor(Color.parseColor("#FFFFFF"))

}

@BindingAdapter("remainingDayColor")
fun bindDataCenterRemainingDayColor(textView: TextView, dataValue: String?) {
    // The value is parsed as an integer, so "0" takes the first color, while "0.0" fails
    // toIntOrNull and takes the second, like null or any nonzero count.
    dataValue?.toIntOrNull()?.let { value ->
        if (value == 0) {
            textView.setTextColor(Color.parseColor("#BE180C"))
        } else {
            textView.setTextColor(Color.parseColor("#FFAA1D"))
        }
    } ?: textView.setTextColor(Color.parseColor("#FFAA1D"))

}
