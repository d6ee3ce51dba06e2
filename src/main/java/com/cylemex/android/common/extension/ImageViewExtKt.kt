/*
 * Loads a URL into an ImageView through Glide, caching images on disk and showing a placeholder
 * while the load runs. The three variants differ only in how the placeholder is chosen and in an
 * optional rounded-corner transform.
 */
package com.cylemex.android.common.extension

import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cylemex.android.common.R
import com.cylemex.android.common.image.GlideApp

fun ImageView.loadImage(url: String?) {
    // Glide ties the request to the lifecycle of the view's context.
    GlideApp.with(context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.mipmap.ic_default_placeholder)
        .into(this)
}

fun ImageView.loadImage(url: String?, placeHolderResId: Int) {
    GlideApp.with(context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(placeHolderResId)
        .into(this)
}

/**
 * The corner radius is 8dp at the app density, so at density 2.75 it is 22.5, which becomes 22 px.
 */
fun ImageView.loadRoundedImage(
    url: String?,
    @DrawableRes placeHolderResId: Int = R.mipmap.ic_default_placeholder
) {
    GlideApp.with(context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transform(RoundedCorners(dp2px(8f)))
        .placeholder(placeHolderResId)
        .into(this)
}
