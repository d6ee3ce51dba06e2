/*
 * Shows grouped apps in a four-column grid, with each group from the view model flattened into a
 * title row followed by its app rows. Loading starts in initData, and results come back through
 * appListLiveData. The adapter's items are then assigned back to viewModel.appList. In edit mode,
 * tapping an app adds it to viewModel.commonList, up to 7 entries, and tells the view model to
 * refresh. Outside edit mode, a tap opens the app's scheme.
 */
package com.cylemex.worker.ui.mine

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.showToast
import com.cylemex.android.common.widget.RecyclerAdapter
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.ApplySettingCommonListItem
import com.cylemex.worker.logic.model.ApplySettingListResp
import com.cylemex.worker.logic.viewmodel.ApplySettingListViewModel
import com.cylemex.worker.ui.mine.adapter.ApplySettingAdapter
import com.cylemex.worker.ui.mine.adapter.ApplySettingItemEnum
import com.cylemex.worker.ui.mine.adapter.ApplySettingWrapItem
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.cylemex.worker.utils.GlobalUtil
import com.dravadex.market.provider.view.BaseFragment
import kotlinx.android.synthetic.main.fragment_project_app.*

class CompanyAppFragment : BaseFragment() {

    companion object {
        fun newInstance(): CompanyAppFragment {
            return CompanyAppFragment()
        }
    }

    // Obtained through the host activity rather than this fragment, so the lists and edit flag
    // here are the ones held by _mActivity's view model.
    val viewModel: ApplySettingListViewModel by lazy {
        _mActivity.getViewModel(ApplySettingListViewModel::class.java)
    }

    // The adapter is built with viewModel.commonList. Only CONTENT rows react to clicks; a tap on
    // a title row does nothing.
    val mAdapter: RecyclerAdapter<ApplySettingWrapItem> by lazy {
        ApplySettingAdapter(viewModel.commonList).apply {
            setListener(object : RecyclerAdapter.AdapterListenerImpl<ApplySettingWrapItem>() {
                override fun onItemClick(holder: RecyclerAdapter.ViewHolder<*>?, item: ApplySettingWrapItem) {
                    if (item.itemType == ApplySettingItemEnum.CONTENT) {
                        // The !! means mIsEdit must already hold a value, or the click throws.
                        if (viewModel.mIsEdit.get()!!) {
                            // Content rows need a non-null id and resId here. Duplicates are
                            // judged by resId alone, so tapping an app that is already common
                            // changes nothing.
                            val commonItem = ApplySettingCommonListItem(
                                item.title,
                                item.icon,
                                item.id!!,
                                null,
                                item.resId!!
                            )
                            //查看该应用是否被加入常用
                            if (commonItem.resId !in viewModel.commonList.map { common ->
                                    common.resId
                                }) {
                                //添加到常用
                                if (viewModel.commonList.size < 7) {
                                    // With 6 common apps, this adds the 7th. Any later tap on a
                                    // new app shows the limit toast instead. The view model is
                                    // told first, then the row is marked and the grid is redrawn.
                                    viewModel.commonList.add(commonItem)
                                    viewModel.onRefreshCommonAppListAdapter()
                                    item.isAddedToCommon = true
                                    notifyDataSetChanged()
                                } else {
                                    "最多可添加7个首页应用，当前已达上限".showToast()
                                }
                            }
                        } else {
                            // The block returns Unit, so the elvis toast fires only when scheme is
                            // null, never because of what navigation returns.
                            item.scheme?.let {
                                SchemeHelper.navigateWithScheme(it, _mActivity)
                                Unit
                            } ?: "请在工书电脑端进行处理".showToast()
                        }
                    }
                }
            })
        }
    }

    override fun getContentLayoutId(): Int = R.layout.fragment_project_app

    override fun initView(root: View) {
        tvProjectName.gone()
        ivIcon.gone()
        divider.gone()
        recyclerView.layoutManager = GridLayoutManager(_mActivity, 4)
        recyclerView.adapter = mAdapter

        observeViewModel()

    }

    override fun initData() {
        super.initData()
        startLoading()
    }

    override fun startLoading() {
        super.startLoading()
        viewModel.fetchApplyList()
    }

    // An empty list hides the grid and shows the no-content message in its place.
    override fun loadFinished() {
        super.loadFinished()
        if (viewModel.appList.isEmpty()) {
            recyclerView.visibility = View.GONE
            showNoContentView("没有更多应用了")
        } else {
            recyclerView.visibility = View.VISIBLE
        }
    }

    override fun loadFailed(msg: String?) {
        super.loadFailed(msg)
        // A null message falls back to the unknown-error string. The retry action calls
        // startLoading, which fetches again.
        showLoadErrorView(msg ?: GlobalUtil.getString(R.string.unknown_error), { startLoading() })
    }

    private fun observeViewModel() {
        viewModel.appListLiveData.observe(viewLifecycleOwner, Observer {
            // On success the adapter's list is replaced and viewModel.appList then points at
            // mAdapter.items. On error both are cleared before the error view is shown.
            it?.applyActionWithNetworkData(onSuccess = { res ->
                mAdapter.replace(tiledList(res))
                viewModel.appList = mAdapter.items
                loadFinished()
            }, onError = { msg, _ ->
                mAdapter.clear()
                viewModel.appList.clear()
                loadFailed(msg)
            })

        })

        // A successful common-list result needs no work here; only its errors are surfaced,
        // through the same error view as the app list.
        viewModel.commonListLiveData.observe(viewLifecycleOwner, Observer {
            it?.applyActionWithNetworkData(onSuccess = { res ->

            }, onError = { msg, _ ->
                loadFailed(msg)
            })
        })

        // Any refresh signal redraws the whole grid, whatever value it carries.
        viewModel.refreshAppListLiveData.observe(viewLifecycleOwner, Observer {
            mAdapter.notifyDataSetChanged()
        })

    }

    //平铺List
    private fun tiledList(it: List<ApplySettingListResp>): List<ApplySettingWrapItem> {
        // Two groups with 3 and 2 apps give 7 rows: title, 3 apps, title, 2 apps. Title rows carry
        // only the label, with false and zero counts.
        val data = mutableListOf<ApplySettingWrapItem>()
        it.forEach { res ->
            data.add(
                ApplySettingWrapItem(
                    ApplySettingItemEnum.TITLE,
                    null,
                    res.label,
                    null,
                    false,
                    null,
                    null,
                    null,
                    0,
                    0
                )
            )
            res.list.forEach { detail ->
                data.add(
                    ApplySettingWrapItem(
                        ApplySettingItemEnum.CONTENT,
                        detail.icon,
                        detail.name,
                        detail.groupName,
                        false,
                        detail.id,
                        detail.resId,
                        detail.scheme,
                        detail.num,
                        detail.numShowType
                    )
                )
            }
        }
        return data
    }
}
