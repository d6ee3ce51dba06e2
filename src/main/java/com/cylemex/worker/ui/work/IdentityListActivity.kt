/*
 * Shows a list of Identity items fetched through IdentityListViewModel and returns the one the
 * user taps to the fragment that launched it. initView binds this activity as the click presenter
 * and gives the list a vertical layout manager. initData starts the fetch and observes mResult.
 * Success fills the adapter, and failure shows an error view whose retry fetches again. Tapping an
 * item puts it in the result Intent and finishes.
 */
package com.cylemex.worker.ui.work

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.view.Presenter
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityIdentityListBinding
import com.cylemex.worker.logic.model.bean.Identity
import com.cylemex.worker.logic.viewmodel.IdentityListViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter
import com.dravadex.market.provider.view.BaseFragment
import kotlinx.android.synthetic.main.activity_identity_list.*
import java.io.Serializable

class IdentityListActivity : BaseDataBindingActivity<ActivityIdentityListBinding>(), Presenter {

    val mViewModel by lazy { getViewModel(IdentityListViewModel::class.java) }

    val mAdapter by lazy {
        object : BaseRecyclerAdapter<Identity>() {
            // data binding variable id of the item layout
            override fun getBR() = 11
            override fun getItemViewType(position: Int, data: Identity?) = R.layout.item_identity_list
        }.apply {
            // The tapped item goes back under KEY_IDENTIFY_SELECT_RESULT with RESULT_OK; the cast
            // throws if an item is not Serializable.
            setOnItemClick { any, _ ->
                val intent = Intent()
                intent.putExtra(KEY_IDENTIFY_SELECT_RESULT, any as Serializable)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    companion object {
        val KEY_IDENTIFY_SELECT_RESULT = "identitySelectResult"

        /**
         * Started for a result with request code 1, so the fragment receives the chosen Identity
         * in its onActivityResult.
         */
        fun launch(fragment: BaseFragment) {
            fragment.startActivityForResult(
                Intent(
                    fragment.context,
                    IdentityListActivity::class.java
                ),
                1
            )
        }
    }

    override fun onClick(v: View) {
        // Only the close button finishes the activity; every click, including that one, is still
        // reported to the tracking helper.
        if (v == findViewById<ImageView>(R.id.btn_close)) finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initView() {
        super.initView()
        binding.run {
            presenter = this@IdentityListActivity
        }
        initRecycler()
    }

    override fun initData() {
        super.initData()
        // Observing after the fetch call still gets the result, because LiveData hands a new
        // observer its latest value once the activity is active.
        fetchData()
        observeViewModel()
    }

    private fun fetchData() {
        mViewModel.fetchIdentityList()
    }

    private fun observeViewModel() {
        mViewModel.run {
            mResult.observe(this@IdentityListActivity, Observer {
                // A null result is ignored; on failure the list shows the message, and its retry
                // lambda calls fetchData again.
                it?.applyActionWithNetworkData({ data ->
                    setupDataToView(data)
                }, { errorMsg, _ ->
                    renderErrorRecyclerView(
                        identity_list,
                        mAdapter,
                        errorMsg
                    ) { fetchData() }
                })
            })
        }
    }

    private fun initRecycler() {
        identity_list.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    fun setupDataToView(it: List<Identity>) {
        identity_list.hideAllLoading()
        mAdapter.run {
            replace(it)
            // The adapter is attached on the first successful result only, so later results just
            // replace the items in the same adapter.
            if (identity_list.adapter == null) {
                identity_list.adapter = mAdapter
            }
        }
    }

    override fun getContentLayoutId() = R.layout.activity_identity_list
}
