/*
 * Shows a grid of workbench entries passed in through the launch intent, together with the current
 * project's name, and lets the user switch project. launch packs the entry list and a default
 * project into extras, which the delegated properties read back. initView sets up a four-column
 * grid and subscribes a listener to project changes in WorkInfoManager, and onDestroy removes that
 * listener. initData fills the adapter and binds this activity as presenter along with the view
 * model. The project name reaches the screen only through the view model's mCurrentProjectName,
 * which is set at bind time, on change callbacks and after a successful activity result.
 */
package com.cylemex.worker.ui.tabs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.cylemex.android.common.extension.extraParcel
import com.cylemex.android.common.extension.extraParcelArrayList
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.loggerMap
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.view.Presenter
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityProjectEntranceBinding
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.cylemex.worker.logic.model.bean.WorkbenchItem
import com.cylemex.worker.logic.viewmodel.ProjectEntranceViewModel
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.cylemex.worker.ui.work.CompanyIdentitySelectProjectActivity
import com.cylemex.worker.utils.ifNotNull
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter

import kotlinx.android.synthetic.main.activity_project_entrance.*

import org.slf4j.LoggerFactory

class ProjectEntranceActivity : BaseDataBindingActivity<ActivityProjectEntranceBinding>(),
    Presenter {

    private val mList by extraParcelArrayList<WorkbenchItem>(EXTRA_ENTRANCE)

    private val mInitProject by extraParcel<SimpleProjectInfo>(EXTRA_DEFAULT_PROJECT)

    /**
     * Lazily built adapter that uses one item layout for every position. Tapping an entry hands
     * its scheme to SchemeHelper for navigation, and taps on null items do nothing.
     */
    private val mAdapter: BaseRecyclerAdapter<WorkbenchItem> by lazy {
        object : BaseRecyclerAdapter<WorkbenchItem>() {
            // data binding variable id of the item layout
            override fun getBR(): Int = 16

            override fun getItemViewType(position: Int, data: WorkbenchItem?): Int {
                return R.layout.workbench_item_binding
            }
        }.apply {
            setOnItemClick { item, _ ->
                item?.let {
                    SchemeHelper.navigateWithScheme(item.scheme, this@ProjectEntranceActivity)
                }
            }
        }
    }
    private val mViewModel by lazy {
        getViewModel(ProjectEntranceViewModel::class.java)
    }
    /**
     * Held as a single field so that the registration in initView and the removal in onDestroy
     * pass WorkInfoManager the same function reference. The logger is looked up in loggerMap and,
     * on the first call, created and cached there.
     */
    private val onProjectInfoChange: (info: SimpleProjectInfo?) -> Unit = {
        val logger = loggerMap[ProjectEntranceActivity::class.java]
            ?: LoggerFactory.getLogger(ProjectEntranceActivity::class.java).apply {
                loggerMap[ProjectEntranceActivity::class.java] = this
            }
        logger.debug(it.toString())
        mViewModel.mCurrentProjectName.set(it?.name)
    }

    override fun initView() {
        super.initView()
        initRecycler()
        registerProjectInfoChangedCallback()
    }

    private fun registerProjectInfoChangedCallback() {
        WorkInfoManager.addOnProjectInfoChangeListener(onProjectInfoChange)
    }

    override fun initData() {
        super.initData()
        setupData2Recycler()
        initBinding()
    }

    private fun initBinding() {
        binding.presenter = this
        mViewModel.mCurrentProjectName.set(WorkInfoManager.getCurrentProjectInfo()?.name)
        binding.viewmodel = mViewModel
    }

    private fun setupData2Recycler() {
        // The adapter is attached only while none is set, but the item list is replaced with mList
        // on every call.
        if (recycler.adapter == null)
            recycler.adapter = mAdapter
        mAdapter.replace(mList)
    }

    private fun initRecycler() = with(recycler) {
        layoutManager = GridLayoutManager(this@ProjectEntranceActivity, 4)
        setHasFixedSize(true)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                finish()
            }
            R.id.tv_change_project -> {
                // Passes the stored company id and the current project's id, which is null when
                // there is no current project; the block itself receives both as non-null Strings.
                ifNotNull(WorkInfoManager.getCompanyId(), WorkInfoManager.getCurrentProjectInfo()?.id) { companyId: String, projectId: String ->
                    CompanyIdentitySelectProjectActivity.launch(this, companyId, projectId)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterProjectChangedCallback()
    }

    private fun unregisterProjectChangedCallback() {
        WorkInfoManager.removeOnProjectInfoChangeListener(onProjectInfoChange)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any RESULT_OK refreshes the name. The name is
        // re-read from WorkInfoManager rather than taken from the returned intent.
        if (resultCode == Activity.RESULT_OK) {
            mViewModel.mCurrentProjectName.set(WorkInfoManager.getCurrentProjectInfo()?.name)
        }
    }

    companion object {


        private const val EXTRA_ENTRANCE = "entrance"

        private const val EXTRA_DEFAULT_PROJECT = "defaultProject"

        fun launch(
            context: Context,
            entranceList: ArrayList<WorkbenchItem>,
            defaultProject: SimpleProjectInfo
        ) {
            val intent = Intent(context, ProjectEntranceActivity::class.java)
            intent.putExtra(EXTRA_ENTRANCE, entranceList)
            intent.putExtra(EXTRA_DEFAULT_PROJECT, defaultProject)
            context.startActivity(intent)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_project_entrance
    }
}
