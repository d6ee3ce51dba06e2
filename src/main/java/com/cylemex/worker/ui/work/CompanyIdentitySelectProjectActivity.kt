/*
 * Shows the projects of one company, marks the current default project, and on a tap asks the
 * server to make the tapped project the default, then returns RESULT_OK to the caller. launch
 * passes both ids as extras, and the delegated properties read them back. initData requests the
 * project list through mViewModel and registers two observers. The list observer flags the default
 * item and hands the list to the adapter. A tap stores the item and calls mSetDefaultViewModel,
 * whose success observer sets the result and closes the screen.
 */
package com.cylemex.worker.ui.work

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.extraStringNotNull
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.widget.EnhanceRecyclerView
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityWorkbenchProjectListBinding
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.cylemex.worker.logic.viewmodel.CompanyIdentitySelectProjectViewModel
import com.cylemex.worker.logic.viewmodel.WorkBenchProjectListViewModel
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter

class CompanyIdentitySelectProjectActivity : BaseDataBindingActivity<ActivityWorkbenchProjectListBinding>() {


    companion object {

        private const val EXTRA_COMPANYID = "companyId"
        private const val EXTRA_DEFAULT_SELECT_PROJECTID = "defaultSelectProjectId"


        /**
         * Started for result, so the calling screen learns through RESULT_OK that a new default
         * was saved.
         */
        fun launch(context: Activity, companyId: String, defaultSelectProjectId: String) {
            val intent = Intent(context, CompanyIdentitySelectProjectActivity::class.java)
                .apply {
                    putExtra(EXTRA_COMPANYID, companyId)
                    putExtra(EXTRA_DEFAULT_SELECT_PROJECTID, defaultSelectProjectId)
                }
            context.startActivityForResult(intent, 1)
        }

    }


    /**
     * Remembers the project tapped most recently, set just before the default-setting request is
     * sent.
     */
    private var mSelectProjectItem: SimpleProjectInfo? = null


    val mViewModel: CompanyIdentitySelectProjectViewModel by lazy {
        getViewModel(CompanyIdentitySelectProjectViewModel::class.java)
    }


    val mSetDefaultViewModel: WorkBenchProjectListViewModel by lazy {
        getViewModel(WorkBenchProjectListViewModel::class.java)
    }

    val mAdapter: BaseRecyclerAdapter<SimpleProjectInfo> by lazy {
        object : BaseRecyclerAdapter<SimpleProjectInfo>() {
            // data binding variable id of the item layout
            override fun getBR(): Int = 26

            override fun getItemViewType(position: Int, data: SimpleProjectInfo?): Int =
                R.layout.item_company_project_list

        }.apply {

            setOnItemClick { item, position ->
                mSelectProjectItem = item
                // A null item sends a null projectId to the request.
                mSetDefaultViewModel.fetchDefaultIdentityDataSetting(projectId = item?.id)
            }

        }
    }


    val mCompanyId: String by extraStringNotNull(EXTRA_COMPANYID)

    val mDefaultProjectId: String by extraStringNotNull(EXTRA_DEFAULT_SELECT_PROJECTID)


    override fun getContentLayoutId(): Int = R.layout.activity_workbench_project_list


    override fun initView() {
        super.initView()
        initRecycler()

        // The loading indicator follows the default-setting request, not the list request.
        configLoadingWithViewModel(mSetDefaultViewModel)
    }


    override fun initData() {
        super.initData()

        // The observers are registered after this call, but LiveData still delivers its latest
        // value once they become active.
        mViewModel.fetchProjectListInSpecialCompany(mCompanyId)

        observeLiveData()
    }


    private fun observeLiveData() {
        mViewModel.mResult.observe(this) {
            it?.applyActionWithNetworkData({ list ->

                list.forEach {
                    // Only items whose id equals the default id are flagged. With a default "p2"
                    // and ids p1, p2, p3, only p2 is selected; if none match, nothing is selected.
                    it.isSelect = it.id == mDefaultProjectId
                }

                setupData2List(list)
            }, null)
        }

        mSetDefaultViewModel.mResultDefaultIdentityDataSetting.observe(this) {
            // Only success is handled, so on failure the screen stays open for another tap.
            it?.applyActionWithNetworkData(onSuccess = {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            })
        }
    }

    private fun setupData2List(it: List<SimpleProjectInfo>) {
        // The adapter is attached on the first list delivery; later deliveries only replace its
        // data.
        if (findViewById<EnhanceRecyclerView>(R.id.project_list).adapter == null) {
            findViewById<EnhanceRecyclerView>(R.id.project_list).adapter = mAdapter
        }

        mAdapter.replace(it)
    }

    private fun initRecycler() {
        findViewById<EnhanceRecyclerView>(R.id.project_list).layoutManager = LinearLayoutManager(this)
    }
}
