/*
 * Parcelable bar chart entry holding its label, value and color as strings.
 */
package com.cylemex.worker.logic.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BarChartItem(
    val label: String,
    val value: String,
    val color: String
) : Parcelable
