/*
 * Turns two trigger LiveData values into network calls. Setting configTrigger makes switchMap
 * start a coroutine liveData that calls MainRepository.refreshSuperviseConfig, and setting
 * editLiveData_ does the same with the edit parameters through refreshSuperviseEdit. Observers of
 * detailLiveData and editLiveData get a Result: success with the data, or failure carrying the
 * caught exception.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import com.cylemex.android.common.net.RequestStatusEntity
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.MainRepository
import com.cylemex.worker.logic.model.bean.SuperviseConfig

import kotlin.Result

class SuperviceSettingModel : BaseViewModel() {

    private var configTrigger = MutableLiveData<Any?>()//创建网络请求用的livedata

    //转换liveData，为外部的detailLiveData进行赋值开权限
    //这个就相当于在外部提供一个拓展的ui通知
    //当configLiveData被通知时，回调里的switchMap就会被调用，进而进行相关的网络请求等
    val detailLiveData = Transformations.switchMap(configTrigger) {
        liveData {
            val result = try {
                val data = MainRepository.refreshSuperviseConfig()
                Result.success(data)
            } catch (e: Exception) {
                Result.failure<SuperviseConfig>(e)
            }
            emit(result)
        }
    }

    //发送申请网络请求的方法，主要是生命datalivedata通知网络请求
    fun fetchSuperviseConfig() {
        // Setting null still counts as a change, so every call builds a new inner liveData and
        // sends the config request again; it must be called on the main thread.
        configTrigger.value = null
    }


    //监听编辑请求
    private var editLiveData_ = MutableLiveData<Map<String, String>>()

    val editLiveData = Transformations.switchMap(editLiveData_) {
        liveData {
            val result = try {
                val data = MainRepository.refreshSuperviseEdit(it)
                Result.success(data)
            } catch (e: Exception) {
                Result.failure<RequestStatusEntity>(e)
            }
            emit(result)
        }
    }

    fun fetchSuperviseEdit(params: Map<String, String>) {
        // Each new map replaces the previous inner liveData, so observers only follow the latest
        // edit request.
        editLiveData_.value = params
    }

}
