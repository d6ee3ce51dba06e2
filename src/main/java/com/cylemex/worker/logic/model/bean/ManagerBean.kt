/*
 * Carries a user id and name through Android parcels, writing and reading both strings in the same
 * order.
 */
package com.cylemex.worker.logic.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ManagerBean(val userId: String, val userName: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int){
        parcel.writeString(userId)
        parcel.writeString(userName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ManagerBean> {
        override fun createFromParcel(parcel: Parcel): ManagerBean {
            // Reads must match the write order, userId then userName; the !! throws if either
            // string comes back null.
            return ManagerBean(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ManagerBean?>{
            return arrayOfNulls(size)
        }
    }
}
