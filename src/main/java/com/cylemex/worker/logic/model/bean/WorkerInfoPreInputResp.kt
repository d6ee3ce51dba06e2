/*
 * Holds one worker's pre-filled entry details and passes them between Android components in a
 * Parcel. writeToParcel writes the fourteen fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order into the constructor, so the two
 * sequences must stay aligned.
 */
package com.cylemex.worker.logic.model.bean

import android.os.Parcel
import android.os.Parcelable

data class WorkerInfoPreInputResp(
    val name: String? = "",
    val idCard: String? = "",
    val workerType: Int = 0,
    val workerTypeText: String? = "",
    val projectId: String? = "",
    val projectName: String? = "",
    val departmentId: String? = "",
    val departmentName: String? = "",
    val teamId: String? = "",
    val teamName: String? = "",
    val approachState: String? = "",
    val approachStateText: String? = "",
    val headPhoto: String? = "",
    var workerId: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the wire format: adding or moving a field here without the same change in
     * createFromParcel shifts every later value into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(idCard)
        // workerType is the only Int, so it must stay the third read, via readInt.
        out.writeInt(workerType)
        out.writeString(workerTypeText)
        out.writeString(projectId)
        out.writeString(projectName)
        out.writeString(departmentId)
        out.writeString(departmentName)
        out.writeString(teamId)
        out.writeString(teamName)
        out.writeString(approachState)
        out.writeString(approachStateText)
        out.writeString(headPhoto)
        out.writeString(workerId)
    }

    companion object CREATOR : Parcelable.Creator<WorkerInfoPreInputResp> {
        override fun createFromParcel(parcel: Parcel): WorkerInfoPreInputResp {
            // Strings come back null when null was written; the "" defaults never apply here.
            return WorkerInfoPreInputResp(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WorkerInfoPreInputResp?> {
            return arrayOfNulls(size)
        }
    }
}
