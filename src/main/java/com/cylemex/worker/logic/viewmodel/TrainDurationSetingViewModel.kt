/*
 * Keeps a training-duration text field in step with a clear-button visibility flag. Each change to
 * mEtTrainDurationField's value is copied into mTrainDuration, and mVisibility is then recomputed
 * from it. mVisibility is VISIBLE for any non-empty text and INVISIBLE otherwise.
 */
package com.cylemex.worker.logic.viewmodel

import android.util.Log
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.cylemex.android.common.viewmodel.BaseViewModel

class TrainDurationSetingViewModel : BaseViewModel() {
    var mTrainDuration: String = ""
    /**
     * Assigned in init, which attaches the change callback.
     */
    var mEtTrainDurationField: ObservableField<String>


    var mVisibility = ObservableField(View.INVISIBLE)

    init {
        mEtTrainDurationField = ObservableField<String>().apply {
            addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    // A null value becomes "", so mTrainDuration is never null.
                    mTrainDuration = (sender as ObservableField<String>).get() ?: ""
                    // Runs after mTrainDuration is updated, because isShowClearBtn reads that
                    // field. For example, "30" has length 2 and gives VISIBLE, while "" gives
                    // INVISIBLE.
                    mVisibility.set(
                        isShowClearBtn()
                    )
                }
            })
        }

    }

    fun isShowClearBtn(): Int {
        Log.e("yrc", mTrainDuration.length.toString()+"")
        return if (mTrainDuration.length > 0) View.VISIBLE else View.INVISIBLE
    }
}
