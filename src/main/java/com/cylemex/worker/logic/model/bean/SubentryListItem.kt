/*
 * Parcelable subentry row with name, id, worker count and salary rate, plus an isSelected flag
 * mirrored into an observable boolean for data binding; helpers format the count and rate as
 * display text.
 */
package com.cylemex.worker.logic.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import com.cylemex.android.common.extension.defaultMoneyFormat

data class SubentryListItem(
    val name: String,
    val id: String,
    val workerCount: Int,
    val salaryUnit: String,
    val salaryRule: Double,
    var isSelected: Int
  ) : Parcelable {


  /**
   * True only when isSelected is exactly 1; any other value shows as unselected.
   */
  var isSelectedBinding: ObservableField<Boolean> = ObservableField(isSelected == 1)

  /**
   * Swaps in a new field object, so bindings still holding the old one see nothing;
   * setupIsSelectet updates the existing field instead.
   */
  fun initIsSelected() {
    isSelectedBinding = ObservableField(isSelected == 1)
  }

  fun setupIsSelectet() {
    isSelectedBinding.set(isSelected == 1)
  }

  fun workerCountText(): String {
    return "${workerCount}人"
  }

  fun showUnit(): String {
    return "${salaryRule.defaultMoneyFormat()}/${salaryUnit}"
  }

  companion object CREATOR : Parcelable.Creator<SubentryListItem> {
    override fun createFromParcel(parcel: Parcel): SubentryListItem {
      return SubentryListItem(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<SubentryListItem?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Write order must match the read order in createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      writeString(name)
      writeString(id)
      writeInt(workerCount)
      writeString(salaryUnit)
      writeDouble(salaryRule)
      writeInt(isSelected)
    }
  }
}
