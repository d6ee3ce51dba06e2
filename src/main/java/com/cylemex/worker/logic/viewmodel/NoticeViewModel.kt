/*
 * Loads forced-reminder timeline entries from WorkRepository into mResult, and tells the
 * repository when a forced reminder or an ordinary message with a given sequence id has been read.
 * Each call starts its own coroutine in viewModelScope and hands exceptions to
 * ErrorHandler.onError.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.cylemex.android.common.error.ErrorHandler
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.helper.doCoroutineWithCatchException
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.TimelineEntryResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NoticeViewModel : BaseViewModel() {

    val mResult = MediatorLiveData<Resource<List<TimelineEntryResp>>>()

    fun fetchForceRemindMessage() {
        viewModelScope.launch(Dispatchers.Main) {
            // The repository result is awaited inside the wrapper, so a failure goes to
            // ErrorHandler.onError rather than to the caller.
            val data = doCoroutineWithCatchException({ ErrorHandler.onError(it) }) {
                WorkRepository.fetchForceRemindMessage().await()
            }
            // A success Resource is posted with whatever value the wrapper returned; no error
            // Resource is posted here.
            mResult.postValue(Resource.success(data))
        }
    }

    fun fetchReadForceRemindMessage(sequenceId: Int) {
        // The read reports run on the IO dispatcher and post nothing back, so mResult is not
        // updated by them.
        viewModelScope.launch(Dispatchers.IO) {
            doCoroutineWithCatchException({ ErrorHandler.onError(it) }) {
                WorkRepository.fetchReadForceRemindMessage(sequenceId)
            }
        }
    }

    fun fetchReadMessage(sequenceId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            doCoroutineWithCatchException({ ErrorHandler.onError(it) }) {
                WorkRepository.fetchReadMessage(sequenceId)
            }
        }
    }
}
