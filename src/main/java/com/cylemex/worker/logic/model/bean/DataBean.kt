/*
 * Bundles a titled record with its manager, weather, date and address so it can be passed through
 * Android Parcels. writeToParcel writes the fields in a fixed order, and CREATOR reads them back
 * in that same order. The nested manager and weather objects are handled by their own parcel code.
 */
package com.cylemex.worker.logic.model.bean

import android.os.Parcel
import android.os.Parcelable

data class DataBean(
    val title: String,
    val position: String,
    val content: String,
    val manager: ManagerBean,
    val weather: WeatherBean,
    val date: String,
    val address: String
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataBean> {
            override fun createFromParcel(parcel: Parcel): DataBean {
                // Reads must follow writeToParcel's order exactly, or fields land in the wrong
                // slots; a null string read here throws because of the non-null assertions.
                return DataBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    ManagerBean.CREATOR.createFromParcel(parcel)!!,
                    WeatherBean.CREATOR.createFromParcel(parcel)!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DataBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(position)
        out.writeString(content)
        manager.writeToParcel(out, flags)
        weather.writeToParcel(out, flags)
        out.writeString(date)
        out.writeString(address)
    }
}
