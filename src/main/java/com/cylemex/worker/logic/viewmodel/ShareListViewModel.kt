package com.cylemex.worker.logic.viewmodel

import androidx.databinding.ObservableField

import com.cylemex.android.common.viewmodel.BaseViewModel

/**
 * 创建description: 内部分享列表
 */
class ShareListViewModel : BaseViewModel() {

    // 成功或分享状态，默认false
    val mSuccessOrShare = ObservableField(false)

}
