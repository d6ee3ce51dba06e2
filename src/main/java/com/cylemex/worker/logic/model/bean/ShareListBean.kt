/*
 * Carries one shared material line between Android components and renders it as a one-line
 * quantity text. writeToParcel and CREATOR.createFromParcel work as a pair: all fields go out as
 * strings and come back in the same fixed order. Any field added to one must be added at the same
 * position in the other.
 */
package com.cylemex.worker.logic.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ShareListBean(
    val arrivalDate: String,//到场日期
    val inquiryCount: String? = null,
    val applyCount: String? = null,
    val materialName: String,
    val supplierMaterial: String,
    val unitName: String,
    val specification: String? = null//规格
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(arrivalDate)
        parcel.writeString(inquiryCount)
        parcel.writeString(applyCount)
        parcel.writeString(materialName)
        parcel.writeString(supplierMaterial)
        parcel.writeString(unitName)
        parcel.writeString(specification)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareListBean> {
        override fun createFromParcel(parcel: Parcel): ShareListBean {
            // Arrival date, material name, supplier material and unit are rebuilt with !!, so a
            // parcel holding null in any of those slots throws here.
            return ShareListBean(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareListBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * applyCount is shown when it is non-empty, otherwise inquiryCount is shown; e.g.
     * specification "M8", applyCount "5" and unitName "pcs" give "规格:M8 / 数量:5pcs".
     */
    fun shareItemInfo() = if (applyCount.isNullOrEmpty()) {
        if (specification == null) {
            "数量:" + inquiryCount + unitName
        } else {
            "规格:" + specification + " / " + "数量:" + inquiryCount + unitName
        }
    } else {
        if (specification == null) {
            "数量:" + applyCount + unitName
        } else {
            "规格:" + specification + " / " + "数量:" + applyCount + unitName
        }
    }
}
