/*
 * Tracks a nickname edit field and keeps a trimmed copy in mNickName. It uses that copy to toggle
 * a clear button's visibility. It then submits the edit through the repository while a loading
 * indicator shows.
 */
package com.cylemex.worker.logic.viewmodel

import android.util.Log
import android.view.View

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.req.UserDetailSetReq

class NickNameSettingViewModel : BaseViewModel() {

    var mNickName = ""

    val mResultEditSuc = MediatorLiveData<Resource<EmptyResponseBean>>()

    /**
     * Starts INVISIBLE because mNickName starts empty.
     */
    var mVisibility = ObservableField<Int>(View.INVISIBLE)
    var mEtNickNameField: ObservableField<String>

    init {
        val field = ObservableField<String>()
        field.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Trims the field text, so "  Tom " becomes "Tom"; a null text becomes an empty
                // string.
                mNickName = (sender as ObservableField<String>).get()?.trim() ?: ""
                mVisibility.set(isShowClearBtn())
            }
        })
        mEtNickNameField = field
    }

    //是否要显示清空按钮
    fun isShowClearBtn(): Int {
        // Logs the trimmed length at error level on every text change.
        Log.e("NickNameSetting", mNickName.length.toString())
        if (mNickName.isNotEmpty()) {
            return View.VISIBLE
        } else {
            return View.INVISIBLE
        }
    }

    fun fetchEditNickName(post: UserDetailSetReq) {
        showLoading()
        copyLiveData(UserRepository.fetchEditUserDetail(post), mResultEditSuc) { dismissLoading() }
    }

    fun checkNickName():Boolean {
        // A whitespace-only entry trims to empty, so it fails this check.
        return mNickName.isNotEmpty()
    }
}
