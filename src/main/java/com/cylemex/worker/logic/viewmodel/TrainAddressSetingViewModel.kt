/*
 * Shows or hides a clear button for the training address input. A property-change callback on
 * mEtTrainAddressField copies the text into mTrainAddress and then sets mVisibility to VISIBLE if
 * the text is non-empty, otherwise INVISIBLE.
 */
package com.cylemex.worker.logic.viewmodel

import android.util.Log
import android.view.View

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.cylemex.android.common.viewmodel.BaseViewModel

class TrainAddressSetingViewModel : BaseViewModel() {
    /**
     * Starts INVISIBLE because the input starts empty.
     */
    var mVisibility: ObservableField<Int> = ObservableField<Int>(View.INVISIBLE)
    var mEtTrainAddressField: ObservableField<String> = ObservableField<String>()

    var mTrainAddress: String = ""

    fun isShowClearBtn(): Int {
        Log.e("dev", mTrainAddress.length.toString())
        return if (mTrainAddress.length > 0) View.VISIBLE else View.INVISIBLE
    }

    init {
        mEtTrainAddressField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // get() can return null, and falling back to an empty string keeps the length
                // check in isShowClearBtn valid.
                mTrainAddress = (sender as ObservableField<String>).get() ?: ""
                mVisibility.set(isShowClearBtn())
            }
        })
    }

}
