/*
 * Describes a selectable project and passes it between Android components as a Parcelable, while
 * Gson maps projectId and projectName onto id and name. writeToParcel writes strings directly and
 * puts a 1/0 presence marker before each nullable Boolean, Int and list. createFromParcel reads
 * the same sequence back in the same order, so both methods must change together.
 */
package com.cylemex.worker.logic.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SimpleProjectInfo(
    @SerializedName("projectId")
    val id: String,
    @SerializedName("projectName")
    val name: String,
    val fullName: String?="",
    val tenantId: String,
    var isSelect: Boolean?=false,
    val companyId: String,
    val positionIdNames: List<PositionIdNames>? = null,
    val type: Int?=0,
    val managementType: Int?=0,
    val projectLeader: String?="",
    val leaderPhone: String?=""
) : Parcelable {

    /**
     * Strings need no marker because Parcel.writeString records null itself; only the non-string
     * nullable fields get one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(fullName)
        parcel.writeString(tenantId)
        // isSelect becomes one int (0 for null) or two ints (1, then 1 for true or 0 for false).
        if (isSelect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelect!!) 1 else 0)
        }
        parcel.writeString(companyId)
        // Each item is written by its own writeToParcel, so PositionIdNames must read back exactly
        // what it writes, or every later field is read from the wrong position.
        if (positionIdNames == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(positionIdNames.size)
            positionIdNames.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        if (managementType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(managementType)
        }
        parcel.writeString(projectLeader)
        parcel.writeString(leaderPhone)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleProjectInfo> {
        override fun createFromParcel(parcel: Parcel): SimpleProjectInfo {
            val id = parcel.readString()
            val name = parcel.readString()
            val fullName = parcel.readString()
            val tenantId = parcel.readString()
            // The first readInt is the marker, and a second int is read only when the marker is
            // non-zero; e.g. the ints 1 then 0 give false, and a lone 0 gives null.
            val isSelect = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val companyId = parcel.readString()
            // A leading 0 marks a null list, otherwise the size and the items follow
            val positionIdNames = if (parcel.readInt() == 0) null else ArrayList<PositionIdNames>().apply {
                repeat(parcel.readInt()) {
                    add(PositionIdNames.CREATOR.createFromParcel(parcel))
                }
            }
            val type = if (parcel.readInt() == 0) null else parcel.readInt()
            val managementType = if (parcel.readInt() == 0) null else parcel.readInt()
            val projectLeader = parcel.readString()
            val leaderPhone = parcel.readString()
            // id, name, tenantId and companyId are asserted non-null to match their non-null
            // constructor types, so a null in any of them throws.
            return SimpleProjectInfo(
                id!!, name!!, fullName, tenantId!!,
                isSelect, companyId!!, positionIdNames, type,
                managementType, projectLeader, leaderPhone
            )
        }

        override fun newArray(size: Int): Array<SimpleProjectInfo?> {
            return arrayOfNulls(size)
        }
    }
}
