/*
 * Holds an application message with an optional origin and creation time, and flattens it into an
 * Android Parcel; CREATOR rebuilds it by reading the same fields in the same order writeToParcel
 * writes them, so both sides must change together.
 */
package com.cylemex.worker.logic.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ApplyInfo(
    var applyMsg: String = "默认验证信息",
    var applyOrigin: Int?,
    var createTime: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(applyMsg)
        // A leading 0/1 marks whether applyOrigin is present
        val origin = applyOrigin
        if (origin == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(origin)
        }
        writeString(createTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyInfo> =
            object : Parcelable.Creator<ApplyInfo> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    // Kotlin evaluates arguments left to right, so the flag is read before the
                    // origin value. The !! holds because applyMsg is never written as null.
                    ApplyInfo(readString()!!, if (readInt() == 0) null else readInt(), readString())
                }

                override fun newArray(size: Int) = arrayOfNulls<ApplyInfo>(size)
            }
    }
}
