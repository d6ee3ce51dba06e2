/*
 * Carries one named, colored value through an Android Parcel, writing it and reading it back field
 * by field in one fixed order.
 */
package com.cylemex.worker.logic.model.bean

import android.os.Parcel
import android.os.Parcelable

// 付款结构分布数据
data class DistributeItem(
    val name: String,
    val value: Double,
    val color: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeDouble(value)
        parcel.writeString(color)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DistributeItem> {
        /**
         * This throws if either string reads back as null, because both reads are asserted
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel): DistributeItem = DistributeItem(
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<DistributeItem?> = arrayOfNulls(size)
    }
}
