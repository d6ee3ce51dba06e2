/*
 * Shows a four-column grid of approval apps grouped under title rows, and lets the user open an
 * app or, in edit mode, pin it to a shared common list. A fetch starts in startLoading and returns
 * through customAppListLiveData; the observer fills the adapter and then picks a success or
 * failure screen. The activity-level view model holds the state: the fetched list, the common list
 * and the edit flag. Clicks read that state when they happen, and additions to the common list are
 * signalled back through onRefreshCommonAppListAdapter.
 */
package com.cylemex.worker.ui.mine

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.showToast
import com.cylemex.android.common.widget.RecyclerAdapter
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.ApplySettingCommonListItem
import com.cylemex.worker.logic.model.InitiateApproval
import com.cylemex.worker.logic.viewmodel.ApplySettingListViewModel
import com.cylemex.worker.ui.mine.adapter.ApplySettingAdapter
import com.cylemex.worker.ui.mine.adapter.ApplySettingItemEnum
import com.cylemex.worker.ui.mine.adapter.ApplySettingWrapItem
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.cylemex.worker.utils.GlobalUtil
import com.cylemex.worker.utils.ResponseHandler
import com.dravadex.market.provider.view.BaseFragment
import kotlinx.android.synthetic.main.fragment_custo_approval.*

class CustomApprovalFragment : BaseFragment() {

    companion object {
        fun newInstance(): CustomApprovalFragment = CustomApprovalFragment()
    }

    // Obtained through the host activity rather than this fragment, so the common list and edit
    // flag come from that activity-level view model.
    val viewModel: ApplySettingListViewModel by lazy {
        _mActivity.getViewModel(ApplySettingListViewModel::class.java)
    }

    val mAdapter: RecyclerAdapter<ApplySettingWrapItem> by lazy {
        // The adapter is given the same commonList that the click handler appends to below.
        ApplySettingAdapter(viewModel.commonList).apply {
            listener = object : RecyclerAdapter.AdapterListenerImpl<ApplySettingWrapItem>() {
                override fun onItemClick(holder: RecyclerAdapter.ViewHolder<*>?, item: ApplySettingWrapItem) {
                    // Clicks on TITLE rows do nothing.
                    if (item.itemType == ApplySettingItemEnum.CONTENT) {
                        // The edit flag is read on every click, so switching mode changes what a
                        // tap does without rebuilding the adapter.
                        if (viewModel.mIsEdit.get()!!) {
                            // In edit mode a CONTENT item without an id or resId is desktop-only
                            // and cannot be added to the common list.
                            if (item.id == null || item.resId == null) {
                                "请在工书电脑端进行处理".showToast()
                                return
                            }
                            val bean = ApplySettingCommonListItem(
                                item.title,
                                item.icon,
                                item.id!!,
                                null,
                                item.resId!!
                            )
                            // Matching is by resId, so tapping an app already in the common list
                            // does nothing and shows no message.
                            if (!viewModel.commonList.map { it.resId }.contains(bean.resId)) {
                                // The check is >= 7, so with 7 entries already present the tap is
                                // refused and the list never grows past 7.
                                if (viewModel.commonList.size >= 7)
                                    "最多可添加7个首页应用，当前已达上限".showToast()
                                else {
                                    viewModel.commonList.add(bean)
                                    viewModel.onRefreshCommonAppListAdapter()
                                    // The item is marked as added only after it has really been
                                    // appended, and the grid is redrawn to show the new state.
                                    item.isAddedToCommon = true
                                    notifyDataSetChanged()
                                }
                            }
                        } else {
                            // Items without a scheme or a resource id can only be handled on the desktop client
                            item.scheme?.let {
                                SchemeHelper.navigateWithScheme(it, _mActivity)
                                item.resId?.let { }
                            } ?: "请在工书电脑端进行处理".showToast()
                        }
                    }
                }
            }
        }
    }

    override fun getContentLayoutId(): Int = R.layout.fragment_custo_approval

    override fun initView(root: View) {
        // The observers are registered here, and startLoading later triggers the fetch whose
        // result they receive.
        recyclerView.layoutManager = GridLayoutManager(_mActivity,4)
        recyclerView.adapter = mAdapter
        observeViewModel()
    }

    override fun initData() {
        super.initData()
        startLoading()
    }

    override fun startLoading() {
        super.startLoading()
        viewModel.fetchCustomAppList()
    }

    override fun loadFailed(msg: String?) {
        super.loadFailed(msg)
        // A null message falls back to the generic unknown-error string, and the retry action
        // fetches the list again.
        showLoadErrorView(msg ?: GlobalUtil.getString(R.string.unknown_error)) {
            startLoading()
        }
    }

    override fun loadFinished() {
        super.loadFinished()
        // An empty result hides the grid and shows the no-content view instead.
        if (viewModel.customAppList.isEmpty()) {
            recyclerView.visibility = View.GONE
            showNoContentView("没有更多应用了")
        } else {
            recyclerView.visibility = View.VISIBLE
        }
    }

    private fun observeViewModel() {
        viewModel.customAppListLiveData.observe(viewLifecycleOwner) {
            // A null here comes from getOrNull on a failed result; both the adapter and the cached
            // list are then cleared before the error view is shown.
            it.getOrNull().let { result ->
                if (result == null) {
                    mAdapter.clear()
                    viewModel.customAppList.clear()
                    loadFailed(ResponseHandler.getFailureTips(it.exceptionOrNull()))
                } else {
                    mAdapter.replace(convertList(result))
                    // The cached list is set from the adapter's items, so loadFinished checks the
                    // rows that were just shown.
                    viewModel.customAppList = mAdapter.items
                    loadFinished()
                }
            }
        }
        viewModel.commonListLiveData.observe(viewLifecycleOwner,Observer {
            // A successful common-list update needs no action here; a failure uses the same error
            // view as a failed fetch.
            it?.applyActionWithNetworkData({
                // do nothing
            }, { msg, _ ->
                loadFailed(msg)
            })
        })
        viewModel.refreshAppListLiveData.observe(viewLifecycleOwner) {
            mAdapter.notifyDataSetChanged()
        }

    }

    // Flattens the groups into rows: groups A (3 children) and B (children null) give TITLE,
    // CONTENT, CONTENT, CONTENT, TITLE, so 5 rows.
    private fun convertList(list: List<InitiateApproval>): List<ApplySettingWrapItem> {
        val wrapList = ArrayList<ApplySettingWrapItem>()
        list.forEach { item ->
            wrapList.add(
                ApplySettingWrapItem(
                    ApplySettingItemEnum.TITLE,
                    null,
                    item.name,
                    null,
                    false,
                    null,
                    null,
                    null,
                    0,
                    0
                )
            )
            // Both id and resId are filled from the child's resId, so the edit-mode null check
            // only fails when the child has no resId.
            item.children?.forEach {
                wrapList.add(
                    ApplySettingWrapItem(
                        ApplySettingItemEnum.CONTENT,
                        it.icon,
                        it.name,
                        null,
                        false,
                        it.resId,
                        it.resId,
                        it.scheme,
                        0,
                        0
                    )
                )
            }
        }
        return wrapList
    }

}
