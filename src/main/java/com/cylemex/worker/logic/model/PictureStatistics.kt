/*
 * Parcelable chart point pairing a numeric value and time with a color.
 */
package com.cylemex.worker.logic.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PictureStatistics(
    val value: Double,//数值
    val time: Int,
    val color: String
) : Parcelable
