/*
 * Backs a bank-card settings screen. Each fetch turns a WorkRepository request into LiveData and
 * passes it to copyLiveData, which feeds the result holder the screen observes. The card update
 * shows a loading indicator and the list fetch does not.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.BankCard
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.req.BankCardSettingReq

class BankCardSettingViewModel : BaseViewModel() {

    var mResult: MediatorLiveData<Resource<EmptyResponseBean>> = MediatorLiveData()
    /**
     * Bound card-number input; neither fetch method reads it, since the update takes its full
     * request as a parameter.
     */
    var mEtBankCardField = ObservableField<String>()
    var mResultBankCardList: MediatorLiveData<Resource<List<BankCard>>> =
        MediatorLiveData()

    /**
     * 更新 工人银行卡
     */
    fun fetchUpdateWorkerBankCard(post: BankCardSettingReq) {
        showLoading()
        val data = WorkRepository.fetchUpdateWorkerBankCard(post)
        copyLiveData(data, mResult) {
            dismissLoading()
        }
    }


    /**
     * 获取银行卡列表
     */
    fun fetchBankCardList(workerId: String) {
        val data = WorkRepository.fetchBankCardList(workerId)
        copyLiveData(data, mResultBankCardList)
    }
}
