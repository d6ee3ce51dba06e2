/*
 * Holds a data key, a component type and a label, and passes them through an Android Parcel as
 * three strings in one fixed order.
 */
package com.cylemex.worker.logic.model.bean

import android.os.Parcel
import android.os.Parcelable

data class FormItemBean(
    val dataKey: String,
    val comType: String,
    val label: String
) : Parcelable {

    /**
     * createFromParcel reads the strings back by position, so this write order must match its read
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataKey)
        parcel.writeString(comType)
        parcel.writeString(label)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FormItemBean> {
        /**
         * Any string that reads back from the parcel as null throws here, because each read is
         * asserted non-null.
         */
        override fun createFromParcel(parcel: Parcel): FormItemBean = FormItemBean(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<FormItemBean?> = arrayOfNulls(size)
    }
}
