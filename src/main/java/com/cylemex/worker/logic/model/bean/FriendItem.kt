/*
 * Holds one friend entry and converts it to and from an Android Parcel. The Parcel constructor
 * must read fields in the same order that writeToParcel writes them. Each nullable object or Int
 * is preceded by an int flag: 1 if present, 0 if absent. CREATOR reads through that constructor.
 */
package com.cylemex.worker.logic.model.bean

import android.os.Parcel
import android.os.Parcelable

data class FriendItem(
    var applyInfo: ApplyInfo?,
    var relation: Relation?,
    var avatar: String?,
    var mobile: String?,
    var nickName: String,
    var alpha: String?,
    var prop: String?,
    var showName: String?,
    var type: Int?,
    var userId: String,
    var isSelecte: Boolean = false,
) : Parcelable {
    /**
     * nickName and userId are read with !!, so a parcel holding null for either throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else ApplyInfo.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else Relation.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag followed by the value
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    fun isCatButtonShow() = type == 1

    /**
     * Uses the relation's alias, or nickName when relation or its alias is null.
     */
    fun getDisplayName() = relation?.alias ?: nickName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null applyInfo writes only 0, so the reader returns null without reading further.
        applyInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        relation?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(avatar)
        parcel.writeString(mobile)
        parcel.writeString(nickName)
        parcel.writeString(alpha)
        parcel.writeString(prop)
        parcel.writeString(showName)
        type?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(userId)
        // Stored as 1 or 0; reading treats any non-zero value as true.
        parcel.writeInt(if (isSelecte) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FriendItem> {
        override fun createFromParcel(parcel: Parcel): FriendItem {
            return FriendItem(parcel)
        }

        override fun newArray(size: Int): Array<FriendItem?> {
            return arrayOfNulls(size)
        }
    }
}
