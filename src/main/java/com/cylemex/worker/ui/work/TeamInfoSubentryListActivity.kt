/*
 * Lets the user pick subitems for one worker in a project, filter them by text and save the picks.
 * On start the view model is asked for the list, and the response fills mSubentryList (every
 * loaded item) and mAdapterData (the items shown), which setupSubentryList hands to the adapter.
 * Taps flip an item's isSelected flag, and the view model's edit field rebuilds the shown subset
 * from the full list. Confirm sends the selected ids and keeps an Intent with the selected items,
 * which is returned only when the save result reports success.
 */
package com.cylemex.worker.ui.work

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.extraStringNotNull
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.toastWithOverride
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivitySubentrySetListBinding
import com.cylemex.worker.logic.model.bean.SubentryListItem
import com.cylemex.worker.logic.model.bean.req.AddSubitemListReq
import com.cylemex.worker.logic.model.bean.req.SubitemListReq
import com.cylemex.worker.logic.viewmodel.TeamInfoSubentryViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter

class TeamInfoSubentryListActivity : BaseDataBindingActivity<ActivitySubentrySetListBinding>() {
    /**
     * Both are read from the extras written by launch and feed the list request and the save
     * request.
     */
    val mProjectId: String by extraStringNotNull("ProjectId")
    val mWorkerId: String by extraStringNotNull("WorkerId")

    val mViewModel: TeamInfoSubentryViewModel by lazy {
        getViewModel(TeamInfoSubentryViewModel::class.java)
    }
    val mAdapter: BaseRecyclerAdapter<SubentryListItem> by lazy {
        val adapter = object : BaseRecyclerAdapter<SubentryListItem>() {
            // data binding variable id of the item layout
            override fun getBR(): Int = 19

            override fun getItemViewType(position: Int, data: SubentryListItem?): Int {
                return R.layout.item_subentry_options
            }
        }
        // A tap flips isSelected between 1 and 0 (an item at 0 becomes 1) and copies the new value
        // onto the mSubentryList entry with the same id, so the choice is kept in the full list
        // while a filter is active.
        adapter.setOnItemClick { item, _ ->
            item?.run {
                isSelected = if (isSelected == 1) 0 else 1
                mSubentryList.firstOrNull {
                    it.id == item.id
                }?.isSelected = item.isSelected
                item.setupIsSelectet()
            }
        }
        adapter
    }
    /**
     * Holds every loaded item and is never filtered; both the filter and resultData read from it.
     */
    var mSubentryList: ArrayList<SubentryListItem> = arrayListOf()
    /**
     * The subset the recycler currently shows, rebuilt by the filter callback.
     */
    var mAdapterData: ArrayList<SubentryListItem> = arrayListOf()
    private var mEditFieldCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * Stays null until confirm is pressed, so a save success with no prepared Intent only finishes
     * the activity.
     */
    private var mPendingResult: Intent? = null

    /**
     * Lazy, so the ids are read from the extras on first use rather than at construction.
     */
    val mSubitemListReq: SubitemListReq by lazy {
        SubitemListReq(mWorkerId, mProjectId)
    }

    override fun getContentLayoutId(): Int = R.layout.activity_subentry_set_list

    override fun initView() {
        super.initView()
        binding.viewModel = mViewModel
        configLoadingWithViewModel(mViewModel)
        initRecycler()
    }

    override fun initData() {
        super.initData()
        // The request is sent before the observers are attached; LiveData still hands the latest
        // value to an observer once it becomes active.
        mViewModel.fetchSubitemList(mSubitemListReq)
        observeViewModel()
    }

    /**
     * Selection is judged by isSelectedBinding, and the walk covers the full list, so picks hidden
     * by the current filter are still returned.
     */
    fun resultData(): List<SubentryListItem> {
        val result: ArrayList<SubentryListItem> = arrayListOf()
        mSubentryList.forEach {
            if (it.isSelectedBinding.get() ?: false) {
                result.add(it)
            }
        }
        return result
    }

    private fun observeViewModel() {
        mViewModel.mResult.observe(this) {
            it?.run {
                // Each item's selection binding is set up first, then the items are appended to
                // both lists before display.
                applyActionWithNetworkData(it, { resp ->
                    resp.list.forEach { item ->
                        item.initIsSelected()
                    }
                    mSubentryList.addAll(resp.list)
                    mAdapterData.addAll(mSubentryList)
                    setupSubentryList(mAdapterData)
                }, { msg, _ ->
                    toastWithOverride(msg)
                })
            }
        }

        mViewModel.mEditResult.observe(this) { result ->
            result?.run {
                applyActionWithNetworkData(this, {
                    // The result is set only when confirm prepared an Intent, and it is set before
                    // finish so the caller receives it.
                    mPendingResult?.let { pending -> setResult(Activity.RESULT_OK, pending) }
                    finish()
                }, null)
            }
        }

        // Keeps items whose name contains the text, with a case-sensitive match: the text "ab"
        // keeps "abc" and drops "xbc". Empty text shows the full list again.
        mEditFieldCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                val content = (observable as ObservableField<String>).get()
                if (!content.isNullOrEmpty()) {
                    mAdapterData = arrayListOf()
                    mSubentryList.forEach {
                        if (it.name.contains(content)) {
                            mAdapterData.add(it)
                        }
                    }
                    setupSubentryList(mAdapterData)
                } else {
                    mAdapter.clear()
                    mAdapterData.addAll(mSubentryList)
                    setupSubentryList(mAdapterData)
                }
            }
        }.also { mViewModel.mEditField.addOnPropertyChangedCallback(it) }
    }

    override fun onDestroy() {
        // The view model can outlive this activity, so the callback, which refers to the activity,
        // is detached here.
        mEditFieldCallback?.let { mViewModel.mEditField.removeOnPropertyChangedCallback(it) }
        mEditFieldCallback = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Sends the selected ids and keeps the result until the save succeeds. The activity sets
        // the result and finishes only when mEditResult reports success.
        if (item?.itemId == R.id.confirm) { //点击保存
            // resultData builds an ArrayList, so this cast holds, and the list can go straight
            // into the parcelable extra.
            val result = resultData() as ArrayList<SubentryListItem>
            val subitemIds = result.map { it.id } as ArrayList
            val req = AddSubitemListReq(mWorkerId, subitemIds)
            mViewModel.fetchAddSubitemList(req)

            val intent = Intent()
            intent.putParcelableArrayListExtra("SubentryList", result)
            mPendingResult = intent
        }
        // The analytics tracking call runs for every menu item, not only for confirm.
        val result = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return result
    }

    private fun initRecycler() {
        // A vertical, non-reversed list; the adapter itself is attached later by
        // setupSubentryList.
        findViewById<RecyclerView>(R.id.subentry_list).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    internal fun setupSubentryList(subentries: List<SubentryListItem>) {
        // The data is replaced first, and the adapter is attached to the recycler only on the
        // first call.
        mAdapter.replace(subentries)
        if (findViewById<RecyclerView>(R.id.subentry_list).adapter == null) {
            findViewById<RecyclerView>(R.id.subentry_list).adapter = mAdapter
        }
    }

    companion object {
        fun launch(context: Context, projectId: String, teamId: String, workerId: String) {
            // The context must be an Activity, or this cast throws; the result comes back to it
            // with ACTION_ADD_SUBENTRY_REQ_CODE.
            val activity = context as Activity
            val intent = Intent(context, TeamInfoSubentryListActivity::class.java)
            intent.putExtra("ProjectId", projectId)
            intent.putExtra("TeamId", teamId)
            intent.putExtra("WorkerId", workerId)
            activity.startActivityForResult(intent, WorkConstant.ACTION_ADD_SUBENTRY_REQ_CODE)
        }
    }
}
