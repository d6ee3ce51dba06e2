/*
 * Data-binding adapters that turn layout attributes into view state: badge visibility and text
 * from counts, visibility from a boolean, and Glide image loads with disk caching, rounded corners
 * or circle crop, and placeholders. The binding framework picks an adapter by which attributes a
 * layout sets, so the two imageUrl plus placeholder overloads differ only in the placeholder type.
 */
package com.cylemex.android.common.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cylemex.android.common.R
import com.cylemex.android.common.extension.dp2px
import com.cylemex.android.common.image.GlideApp

// numShowType: 0 为红点，1 为数字
@BindingAdapter("isRedDot", "num", "numShowType", "isEdit")
fun redDotVisibleGone(text: TextView, isRedDot: Boolean, num: Int?, numShowType: Int?, mIsEdit: Boolean) {
    // Red-dot mode shows the view without setting text; e.g. isRedDot=true, numShowType=0, num=3
    // and not editing gives VISIBLE, while num=0 or isEdit=true hides it.
    if (isRedDot) {
        if (numShowType == 0 && num != null && num > 0 && !mIsEdit) {
            text.visibility = View.VISIBLE
        } else {
            text.visibility = View.GONE
        }
    } else {
        // Number mode needs numShowType 1 and also writes the count as text; any other type value
        // hides the view.
        if (numShowType == 1 && num != null && num > 0 && !mIsEdit) {
            text.visibility = View.VISIBLE
            text.text = num.toString()
        } else {
            text.visibility = View.GONE
        }
    }
}

@BindingAdapter("num")
fun redDotVisibleGone(text: TextView, num: Int?) {
    // Null or non-positive counts hide the badge; e.g. num=5 shows "5".
    if (num != null && num > 0) {
        text.visibility = View.VISIBLE
        text.text = num.toString()
    } else {
        text.visibility = View.GONE
    }
}


// 用于根据布尔值决定View显隐性
@BindingAdapter("visibleGone")
fun showHide(view: View, show: Boolean) {
    view.visibility = if (show) View.VISIBLE else View.GONE
}

// 用于根据URL加载网络图片
@BindingAdapter("imageUrl")
fun bindImage(imageView: ImageView, url: String?) {
    GlideApp.with(imageView.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.mipmap.ic_default_placeholder)
        .into(imageView)
}

// 用于根据URL加载圆角网络图片
@BindingAdapter("roundedImageUrl")
fun bindRoundedImage(imageView: ImageView, url: String) {
    GlideApp.with(imageView.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transform(RoundedCorners(dp2px(8f)))
        .placeholder(R.mipmap.ic_default_placeholder)
        .into(imageView)
}

// 用于根据URL加载圆圈网络图片
@BindingAdapter("circleImageUrl")
fun bindCircleImage(imageView: ImageView, url: String?) {
    // Null or empty URLs skip loading entirely, leaving whatever image the view already shows.
    if (!url.isNullOrEmpty()) {
        GlideApp.with(imageView.context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .circleCrop()
            .into(imageView)
    }
}

// 用于根据URL加载网络圆圈图片并设置占位图
@BindingAdapter("circleImageUrl", "placeholder")
fun bindCircleImageWithPlaceHolder(imageView: ImageView, url: String?, drawable: Drawable) {
    // Unlike the single-attribute circle adapter, this passes null URLs to Glide as well.
    GlideApp.with(imageView.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .circleCrop()
        .placeholder(drawable)
        .into(imageView)
}

// 用于根据URL加载网络图片并设置占位图
@BindingAdapter("imageUrl", "placeholder")
fun bindImageWithPlaceHolder(imageView: ImageView, url: String?, drawable: Drawable?) {
    GlideApp.with(imageView.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(drawable)
        .into(imageView)
}

// 用于根据URL加载网络图片并设置占位图
@BindingAdapter("imageUrl", "placeholder")
fun bindImageWithPlaceHolder(imageView: ImageView, url: String?, @DrawableRes redId: Int) {
    // Takes the placeholder as a resource id rather than a Drawable.
    GlideApp.with(imageView.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(redId)
        .into(imageView)
}

/**
 * 根据drawableId加载图片
 */
@BindingAdapter("drawableId")
fun bindImageWithDrawableId(imageView: ImageView, drawableId:Int){
    imageView.setImageResource(drawableId)
}
