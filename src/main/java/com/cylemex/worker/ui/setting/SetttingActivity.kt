/*
 * Loads the supervision notification settings through the view model, flattens the company and
 * project sections into one list of typed rows, and passes that list to the adapter. Loading
 * starts in initData through startLoading. The detail result goes either to bindData or to an
 * error view with a retry. fetchSupervisionStatusEdit sends a change to one setting. An edit that
 * returns the success code triggers a full reload, and any other result shows a toast.
 */
package com.cylemex.worker.ui.setting

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.showToast
import com.cylemex.android.common.extension.visible
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.SuperviseConfig
import com.cylemex.worker.logic.model.bean.SuperviseConfigEntity
import com.cylemex.worker.logic.model.bean.SuperviseConfigEnum
import com.cylemex.worker.logic.viewmodel.SuperviceSettingModel
import com.cylemex.worker.utils.GlobalUtil
import com.cylemex.worker.utils.ResponseHandler
import kotlinx.android.synthetic.main.activity_setting.*

/**
 * 设置界面
 */
class SetttingActivity : BaseActivity() {

    private val viewModel by lazy { getViewModel(SuperviceSettingModel::class.java) }
    private val adapter by lazy { SupervistionSettingAdapter(this) }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_setting
    }

    // Ignores its argument and always returns true.
    override fun isDarkMode(isDarkMode: Boolean): Boolean = true

    override fun initView() {
        super.initView()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        observeLiveData()
    }

    override fun initData() {
        super.initData()
        startLoading()
    }

    // Overriding this hook means the initial load, the error-view retry and a successful edit all
    // re-request the whole config.
    override fun startLoading() {
        super.startLoading()
        viewModel.fetchSuperviseConfig()
    }

    // Hides the list so only the error view shows. A null message falls back to the unknown-error
    // string, and the retry action calls startLoading again.
    override fun loadFailed(msg: String?) {
        super.loadFailed(msg)
        recyclerView.gone()
        showLoadErrorView(msg ?: GlobalUtil.getString(R.string.unknown_error)) {
            startLoading()
        }
    }

    override fun loadFinished() {
        super.loadFinished()
        recyclerView.visible()
    }

    private fun observeLiveData() {
        // A non-null value counts as success and is bound before loadFinished. A null value or a
        // failure goes to loadFailed, with tips derived from the exception.
        viewModel.detailLiveData.observe(this) {
            when {
                // 处理成功的情况
                it.getOrNull() != null -> {
                    val response = it.getOrNull()!!
                    bindData(response)
                    loadFinished()
                }
                // 处理不成功的情况
                else -> loadFailed(ResponseHandler.getFailureTips(it.exceptionOrNull()))
            }

        }
        // When an edit response arrives with a non-success code, the server message is toasted if
        // present and the old list stays. A failed call toasts the failure tips instead.
        viewModel.editLiveData.observe(this) {
            when {
                // 处理成功的情况
                it.getOrNull() != null -> {
                    val response = it.getOrNull()!!
                    if (response.code == Resource.SUCCESS_CODE)
                        startLoading()
                    else {
                        response.msg?.showToast()
                        loadFinished()
                    }
                }
                // 处理不成功的情况
                else -> {
                    ResponseHandler.getFailureTips(it.exceptionOrNull()).showToast()
                    loadFinished()
                }
            }

        }
    }

    /**
     * 修改监管通知
     */
    fun fetchSupervisionStatusEdit(code: String, status: Int, projectId: String?) {
        // Calls BaseActivity's startLoading directly, which skips this class's override, so no
        // config fetch starts before the edit returns.
        super.startLoading()
        // projectId is added only when it is non-null. Example: code "A", status 1 and no project
        // send {code=A, state=1}.
        if (projectId == null) viewModel.fetchSuperviseEdit(
            mapOf(
                "code" to code,
                "state" to status.toString(),
            )
        )
        else viewModel.fetchSuperviseEdit(
            mapOf(
                "code" to code,
                "state" to status.toString(),
                "projectId" to projectId
            )
        )
    }

    // Builds rows in order: the company title and its entries, then a split line only if company
    // rows exist, then the project title, and for each project a subtitle followed by its biz
    // entries. A null or empty section adds nothing. Example: 2 company items and 1 project with 3
    // biz items give 1+2+1+1+1+3 = 9 rows.
    private fun bindData(response: SuperviseConfig) {
        val list = ArrayList<SuperviseConfigEntity>()
        response.companyConfig?.let {
            if (it.isNotEmpty()) {
                list.add(SuperviseConfigEntity(SuperviseConfigEnum.TITLE, "公司首页监管设置", null, null))
                for (companyConfig in it) {
                    list.add(
                        SuperviseConfigEntity(
                            SuperviseConfigEnum.ENTRY,
                            null,
                            null,
                            SuperviseConfigEntity.Item(companyConfig, null)
                        )
                    )
                }
            }
        }

        response.projectConfig?.let {
            if (it.isNotEmpty()) {
                if (!response.companyConfig.isNullOrEmpty())
                    list.add(
                        SuperviseConfigEntity(SuperviseConfigEnum.SPLITLINE)
                    )
                list.add(
                    SuperviseConfigEntity(SuperviseConfigEnum.TITLE, "项目首页监管设置", null, null)
                )
                for (projectConfig in it) {
                    list.add(
                        SuperviseConfigEntity(
                            SuperviseConfigEnum.SUBTITLE,
                            null, projectConfig.projectName, null
                        )
                    )
                    // A project with an empty bizList still gets its subtitle row.
                    for (bizItem in projectConfig.bizList) {
                        list.add(
                            SuperviseConfigEntity(
                                SuperviseConfigEnum.ENTRY,
                                null,
                                null,
                                SuperviseConfigEntity.Item(null, bizItem)
                            )
                        )
                    }
                }
            }
        }
        // The list is passed even when it is empty, which happens when both sections are null or
        // empty.
        adapter.setData(list)
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, SetttingActivity::class.java))
        }
    }
}
