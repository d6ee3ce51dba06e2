/*
 * Carries one team's IDs and names, and implements Parcelable by hand. writeToParcel writes the
 * five strings in constructor order, and CREATOR.createFromParcel reads them back in that same
 * order. Adding, removing or reordering a field means changing both methods together.
 */
package com.cylemex.worker.logic.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * desc 团队列表元素
 */
data class TeamAllListItem(
    val teamId: String,
    val teamName: String,
    val departmentName: String,
    val projectName: String,
    val projectId: String
):Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(teamId)
        out.writeString(teamName)
        out.writeString(departmentName)
        out.writeString(projectName)
        out.writeString(projectId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamAllListItem> {
        /**
         * If a string is missing, the !! on readString throws a NullPointerException, so no
         * partial item is built.
         */
        override fun createFromParcel(parcel: Parcel): TeamAllListItem {
            return TeamAllListItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<TeamAllListItem?> {
            return arrayOfNulls(size)
        }
    }
}
