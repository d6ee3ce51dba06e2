/*
 * A search screen that finds a team's workers and their work hours for one project and month.
 * launch puts the team, project and month into the intent; initView copies them into the view
 * model, binds it and this presenter, prepares the list and attaches the keyboard helper to the
 * search box. initData listens to the search text. Empty text cancels the pending subscription and
 * clears the list; any other text calls fetchSearch. Results come back through mSearchResult: an
 * empty worker list shows the empty view, and a non-empty one fills the adapter.
 */
package com.cylemex.worker.ui.work

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.extraStringNotNull
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.view.Presenter
import com.cylemex.android.common.widget.EnhanceRecyclerView
import com.cylemex.worker.R
import com.cylemex.worker.constant.SchemeConstant
import com.cylemex.worker.databinding.ActivitySearchTeamWorkerWorkHoursBinding
import com.cylemex.worker.logic.model.bean.WorkerTeamInfoItem
import com.cylemex.worker.logic.viewmodel.TeamWorkerWorkHoursSearchViewModel
import com.cylemex.worker.utils.TimerShowKeyboard
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter

class TeamWorkerWorkHoursSearchActivity : BaseDataBindingActivity<ActivitySearchTeamWorkerWorkHoursBinding>(), Presenter {
    companion object {
        fun launch(
            context: Context,
            teamId: String,
            projectId: String,
            month: String
        ) {
            val intent = Intent(context, TeamWorkerWorkHoursSearchActivity::class.java)
            intent.apply {
                // These keys must match the ones read by the extraStringNotNull delegates on the
                // screen's properties.
                putExtra("TeamId", teamId)
                putExtra("ProjectId", projectId)
                putExtra("Month", month)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Each value is read from the launching intent's extras under the key that launch wrote.
     */
    val mTeamId: String by extraStringNotNull("TeamId")
    val mProjectId: String by extraStringNotNull("ProjectId")
    val mMonth: String by extraStringNotNull("Month")

    val mViewModel by lazy {
        getViewModel(TeamWorkerWorkHoursSearchViewModel::class.java)
    }

    /**
     * Built lazily, so it is created on the first result or the first clear. Every position uses
     * the same item layout.
     */
    val mAdapter: BaseRecyclerAdapter<WorkerTeamInfoItem> by lazy {
        val adapter = object : BaseRecyclerAdapter<WorkerTeamInfoItem>() {
            override fun getBR(): Int {
                // binding variable id of the item layout
                return 41
            }

            override fun getItemViewType(position: Int, data: WorkerTeamInfoItem?): Int {
                return R.layout.item_team_worker_work_hours_list
            }
        }
        adapter.setOnItemClick { item, _ ->
            item?.apply {
                // Opens the detail screen through a scheme URI, passing the item's baseId and name
                // and this screen's team id as query parameters.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("${SchemeConstant.WORKING_HOURS_DETAIL}?baseId=${baseId}&teamId=${mTeamId}&name=${name}")))
            }
        }
        adapter
    }

    override fun initView() {
        super.initView()
        // Copies the launch filters into the view model before binding, so it holds them before
        // any search starts.
        mViewModel.apply {
            mProjectId = this@TeamWorkerWorkHoursSearchActivity.mProjectId
            mTeamId = this@TeamWorkerWorkHoursSearchActivity.mTeamId
            mMonth = this@TeamWorkerWorkHoursSearchActivity.mMonth
        }
        binding.apply {
            viewModel = mViewModel
            presenter = this@TeamWorkerWorkHoursSearchActivity
        }
        initRecycler()

        val viewSearch = findViewById<EditText>(R.id.et_search_view)
        TimerShowKeyboard(viewSearch)
    }

    override fun initData() {
        super.initData()
        observeViewModel()
    }

    private fun observeViewModel() {
        mViewModel.mEtSearchField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val text = (sender as ObservableField<String>).get()
                // Both null and "" count as empty, because of the `?: true` fallback.
                if (text?.isEmpty() ?: true) {
                    // Drops the in-flight search, empties the list and hides the empty view, so a
                    // cleared box shows neither old rows nor the no-result view.
                    mViewModel.mSubscription?.unsubscribe()
                    mAdapter.clearListAndNotify()
                    findViewById<EnhanceRecyclerView>(R.id.search_team_worker_work_hours_list).hideEmptyView()
                } else {
                    mViewModel.fetchSearch(text!!)
                }
            }

        })
        mViewModel.mSearchResult.observe(this, Observer {
            it?.apply {
                // The result lambda picks between the empty view and the rows. The two-argument
                // lambda only clears the list.
                applyActionWithNetworkData(it, {
                    if (it.workerList.isNullOrEmpty()) {
                        mAdapter.clearListAndNotify()
                        findViewById<EnhanceRecyclerView>(R.id.search_team_worker_work_hours_list).showEmptyView()
                    } else {
                        setupDataToView(it.workerList)
                    }
                }, {_, _ ->
                    mAdapter.clearListAndNotify()
                })
            }
        })
    }

    private fun initRecycler() {
        findViewById<EnhanceRecyclerView>(R.id.search_team_worker_work_hours_list).apply {
            hideAllLoading()
            // A vertical list in normal order, with loading indicators hidden from the start.
            layoutManager = LinearLayoutManager(this@TeamWorkerWorkHoursSearchActivity, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun setupDataToView(list: List<WorkerTeamInfoItem>) {
        findViewById<EnhanceRecyclerView>(R.id.search_team_worker_work_hours_list).hideAllLoading()
        // The rows are replaced before the adapter is attached. The adapter is set only once, on
        // the first non-empty result; later results reuse it.
        mAdapter.replace(list)
        if (findViewById<EnhanceRecyclerView>(R.id.search_team_worker_work_hours_list).adapter == null) {
            findViewById<EnhanceRecyclerView>(R.id.search_team_worker_work_hours_list).adapter = mAdapter
        }
    }

    override fun onClick(v: View) {
        // Only the cancel button is handled, and it closes the screen. Other clicks routed here do
        // nothing.
        if (v == findViewById<TextView>(R.id.btn_cancel)) {
            finish()
        }
    }

    override fun getContentLayoutId(): Int = R.layout.activity_search_team_worker_work_hours
}
