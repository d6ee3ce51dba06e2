/*
 * Holds weather, wind power and temperature strings and makes them Parcelable; CREATOR rebuilds a
 * bean by reading the three strings in the order writeToParcel writes them.
 */
package com.cylemex.worker.logic.model.bean

import android.os.Parcel
import android.os.Parcelable

data class WeatherBean(
    val weather: String,
    val windPower: String,
    val temperature: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WeatherBean> {
        override fun createFromParcel(parcel: Parcel): WeatherBean {
            // Reads must follow writeToParcel's order; a null string in the parcel throws here
            // because each read is forced non-null.
            return WeatherBean(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WeatherBean?> {
            return arrayOfNulls(size)
        }
    }// description: 天气

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(weather)
        parcel.writeString(windPower)
        parcel.writeString(temperature)
    }

    override fun describeContents(): Int {
        return 0
    }

}
