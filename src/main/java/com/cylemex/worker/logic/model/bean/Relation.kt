/*
 * Relation holds alias, black, mute and type, and can be passed between Android components as a
 * Parcelable. The Parcel constructor must read fields in the exact order that writeToParcel writes
 * them. CREATOR rebuilds instances through that constructor.
 */
package com.cylemex.worker.logic.model.bean

import android.os.Parcel
import android.os.Parcelable

data class Relation(
    var alias: String? = "",             // 好友备注

    val black: Int?,

    val mute: Int?,

    var type: String?
): Parcelable {

    /**
     * Returns the literal "备注" when alias is null or empty, otherwise alias itself.
     */
    fun showAlias(): String{
        return if (alias.isNullOrEmpty()){
            "备注"
        }else{
            // Because alias is a mutable property it cannot be smart-cast, so the elvis is needed
            // to return a non-null String.
            alias ?: ""
        }
    }
    /**
     * A leading 0 flag yields null and skips the value read, so the ints 1 then 5 give 5.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
        // A flag comes before each nullable Int, because a null Int cannot be written to the
        // parcel directly.
        if (black == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(black)
        }
        if (mute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mute)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Relation> {
        override fun createFromParcel(parcel: Parcel): Relation {
            return Relation(parcel)
        }

        override fun newArray(size: Int): Array<Relation?> {
            return arrayOfNulls(size)
        }
    }
}
