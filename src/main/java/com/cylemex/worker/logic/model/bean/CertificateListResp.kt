/*
 * Certificate record that Android can pass between components by flattening it into a Parcel.
 * writeToParcel and createFromParcel must keep the same field order, because the strings are read
 * back by position only.
 */
package com.cylemex.worker.logic.model.bean

import android.os.Parcel
import android.os.Parcelable

data class CertificateListResp(
    var baseId: String = "",
    var certificateId: String = "",
    var certificateName: String = "",
    var certificateNo: String = "",
    var trainingAddress: String? = "",
    var trainingEndDate: String? = "",
    var trainingStartDate: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseId)
        parcel.writeString(certificateId)
        parcel.writeString(certificateName)
        parcel.writeString(certificateNo)
        parcel.writeString(trainingAddress)
        parcel.writeString(trainingEndDate)
        parcel.writeString(trainingStartDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CertificateListResp> {
        override fun createFromParcel(parcel: Parcel): CertificateListResp {
            // The first four values are asserted non-null with !!, matching their non-null types,
            // while the three training fields may come back as null.
            return CertificateListResp(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<CertificateListResp?> {
            return arrayOfNulls(size)
        }
    }
}
