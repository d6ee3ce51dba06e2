/*
 * Describes one workbench entry, which may hold nested child entries, and writes it to an Android
 * Parcel so it can be passed between components. writeToParcel and the Parcel constructor must
 * handle the fields in the same order: code, showNum as 1 or 0, the two counts, icon, name,
 * scheme, children, id, then resId. Children are encoded recursively, so a whole tree of entries
 * travels in one parcel.
 */
package com.cylemex.worker.logic.model.bean

import android.os.Parcel
import android.os.Parcelable

data class WorkbenchItem(
    val code: String?,
    val showNum: Boolean,
    val businessNum: Int,
    val redNum: Int,
    val icon: String,
    val name: String,
    val scheme: String,
    val children: List<WorkbenchItem>?,
    val id: String,
    val resId: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else {
            val list = mutableListOf<WorkbenchItem>()
            val size = parcel.readInt()
            repeat(size) {
                list.add(CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeInt(if (showNum) 1 else 0)
        parcel.writeInt(businessNum)
        parcel.writeInt(redNum)
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeString(scheme)
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            children.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(id)
        parcel.writeString(resId)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Parcelable mechanism looks it up
         * by name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkbenchItem> {
            override fun createFromParcel(parcel: Parcel) = WorkbenchItem(parcel)
            override fun newArray(size: Int) = arrayOfNulls<WorkbenchItem>(size)
        }
    }
}
