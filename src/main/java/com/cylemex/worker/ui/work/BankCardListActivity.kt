/*
 * Lists one worker's bank cards and sends an update request when a card is tapped. The worker id
 * comes in as an intent extra set by launch. initData asks the view model for the card list and
 * registers the observers. The list observer copies each successful result into mData and hands it
 * to the adapter. A tap builds a BankCardSettingReq from the worker id and the tapped card's id,
 * and the outcome comes back through mResult.
 */
package com.cylemex.worker.ui.work

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.extraStringNotNull
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityBankCardListBinding
import com.cylemex.worker.logic.model.bean.BankCard
import com.cylemex.worker.logic.model.bean.req.BankCardSettingReq
import com.cylemex.worker.logic.viewmodel.BankCardSettingViewModel
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter
import kotlinx.android.synthetic.main.activity_bank_card_list.*

class BankCardListActivity : BaseDataBindingActivity<ActivityBankCardListBinding>() {
    // Read from the launching intent under KEY_WORKER_ID, which launch fills from its workerId
    // argument.
    val mWorkerId: String by extraStringNotNull(KEY_WORKER_ID)

    val mViewModel : BankCardSettingViewModel by lazy {
        getViewModel(BankCardSettingViewModel::class.java)
    }

    var mData = ArrayList<BankCard>()

    // Built on first access, which happens in setupDataToView after the first successful list
    // load.
    val mAdapter: BaseRecyclerAdapter<BankCard> by lazy {
        object : BaseRecyclerAdapter<BankCard>(){
            override fun getItemViewType(position: Int, data: BankCard?): Int {
                return R.layout.item_bank_card_list
            }
            override fun getBR(): Int {
                return 4
            }
        }.apply {
            setOnItemClick { item, position ->
                val req = BankCardSettingReq(mWorkerId, null, item?.id, 2, null)
                mViewModel.fetchUpdateWorkerBankCard(req)
            }
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_bank_card_list
    }

    override fun initView() {
        super.initView()
        initRecycler()
    }

    override fun initData() {
        super.initData()
        mViewModel.fetchBankCardList(mWorkerId)

        observeViewModel()
    }

    private fun observeViewModel(){
        // On success this observer does nothing, and passing null means no error handler runs.
        mViewModel.mResult.observe(this){
            it?.let {
                it.applyActionWithNetworkData({

                }, null)
            }
        }
        mViewModel.mResultBankCardList.observe(this){
            it?.let {
                // On success the list is refilled. On failure the list view shows its error view
                // with the first value the error callback receives.
                it.applyActionWithNetworkData({
                    // Clearing first makes mData match the latest response instead of growing with
                    // each reload.
                    mData.clear()
                    mData.addAll(it)
                    setupDataToView(mData)
                },{r, c ->
                    bank_card_list.showErrorView(r)
                })
            }
        }
    }

    private fun initRecycler() {
        bank_card_list.layoutManager = LinearLayoutManager(bank_card_list.context, LinearLayoutManager.VERTICAL, false)
    }

    private fun setupDataToView(data: List<BankCard>) {
        // Hides the list's loading indicators before the new rows are shown.
        bank_card_list.hideAllLoading()
        mAdapter.replace(data)
        // The adapter is attached only once, so later loads just replace its rows.
        if (bank_card_list.adapter == null)
            bank_card_list.adapter = mAdapter
    }

    companion object {
        private const val KEY_WORKER_ID = "WorkerId"

        fun launch(context: Context, workerId: String) {
            val activity = context as Activity
            val intent = Intent(context, BankCardListActivity::class.java)
            intent.putExtra(KEY_WORKER_ID, workerId)
            context.startActivity(intent)
        }
    }
}
