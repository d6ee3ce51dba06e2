/*
 * Loads the company and project list for the login choice screen. Each fetchList call sets a
 * trigger LiveData, and switchMap turns that into a fresh coroutine that queries MainRepository
 * and emits exactly one Result.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.MainRepository
import com.cylemex.worker.logic.model.bean.LoginChooseBean

/**
 * @describe 选择登录
 */

class LoginChooseModel : BaseViewModel() {
    private var liveData_ = MutableLiveData<Any?>()
    /**
     * Exceptions from the repository are caught and emitted as Result.failure, so observers get an
     * error value instead of a crash.
     */
    val companyLiveData: LiveData<Result<LoginChooseBean>> = Transformations.switchMap(liveData_) {
            liveData {
                val result = try {
                    val data = MainRepository.refreshListCompanyProject()
                    Result.success(data)
                } catch (e: Exception) {
                    Result.failure<LoginChooseBean>(e)
                }
                emit(result)
            }
        }


    fun fetchList() {
        // The null value is ignored; setting it still makes switchMap rerun, because each setValue
        // notifies observers even when the value is unchanged.
        liveData_.value = null
    }
}
