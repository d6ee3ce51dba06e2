/*
 * Hosts the workbench header as a LinearLayout whose content is inflated through data binding and
 * attached to itself. Property initializers run in declaration order before the init block, so the
 * binding exists once construction ends. assembleData2View computes derived fields from the
 * current username, then hands the response to the binding.
 */
package com.cylemex.worker.ui.tabs.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.cylemex.worker.R
import com.cylemex.worker.databinding.HeaderWorkbenchBinding
import com.cylemex.worker.logic.model.bean.WorkbenchTopInfoResp
import com.cylemex.worker.provider.model.AccountManager

import org.jetbrains.anko.layoutInflater

class WorkTopInfoContainer(context: Context, attrs: AttributeSet) : LinearLayout(context,attrs) {

    val theContext: Context
        get() = this@WorkTopInfoContainer.context

    private fun initHeader() {

    }

    fun assembleData2View(workbenchTopInfo: WorkbenchTopInfoResp) {
        workbenchTopInfo.setupComputedProp(AccountManager.getUsername())
        mHeaderBinding.topInfo = workbenchTopInfo
    }

    private val mHeaderBinding = DataBindingUtil.inflate<HeaderWorkbenchBinding>(context.layoutInflater,R.layout.header_workbench,this,true)


    init {
        initHeader()
    }

}
