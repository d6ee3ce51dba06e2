/*
 * Passes a position id and name through an Android Parcel: writeToParcel writes the id and then
 * the name, and the CREATOR companion rebuilds the object.
 */
package com.cylemex.worker.logic.model.bean

import android.os.Parcel
import android.os.Parcelable

class PositionIdNames(val positionId: String, val positionName: String) : Parcelable {

    // 写入数据 进行序列化
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(positionId)
        out.writeString(positionName)
    }

    // 内容描述
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PositionIdNames> {
        override fun createFromParcel(parcel: Parcel): PositionIdNames {
            // 读取数据 进行反序列化
            return PositionIdNames(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PositionIdNames?> {
            return arrayOfNulls(size)
        }
    }
}
