/*
 * Mutable, parcelable entry for a stored worker with name, photo, type, alpha and pinyin strings,
 * and a selection flag mirrored into an ObservableField for data binding; parceling round-trips
 * the constructor fields.
 */
package com.cylemex.worker.logic.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField

data class WorkerStorageListItem(
    var headPhoto: String? = "",
    var name: String? = "",
    var type: Int = 0,
    var baseId: String? = "",
    var alpha: String? = "",
    var fullPinYin: String? = "",
    var firstPinYin: String? = "",
    var isSelecte: Boolean = false,
): Parcelable {


    /**
     * Declared in the body, so equals, hashCode and copy ignore it; seeded once from isSelecte,
     * not kept in step.
     */
    var isSelectBinding: ObservableField<Boolean> = ObservableField<Boolean>(isSelecte)

    /**
     * Swaps in a new field, so views still bound to the old one see no change.
     */
    fun initIsSelected() {
        isSelectBinding = ObservableField<Boolean>(isSelecte)

    }

    fun showStar(): Boolean {
        return type == 1
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the reads in createFromParcel; only isSelecte is written, as 1 or 0,
     * never the binding's value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headPhoto)
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeString(baseId)
        parcel.writeString(alpha)
        parcel.writeString(fullPinYin)
        parcel.writeString(firstPinYin)
        parcel.writeInt(if (isSelecte) 1 else 0)

    }

    companion object CREATOR : Parcelable.Creator<WorkerStorageListItem> {
        override fun createFromParcel(parcel: Parcel): WorkerStorageListItem {
            return WorkerStorageListItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WorkerStorageListItem?> {
            return arrayOfNulls(size)
        }
    }


}
