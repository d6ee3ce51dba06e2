/*
 * Shows the companies and projects a user can enter after login. initView wires the RecyclerView
 * and calls startLoading, which hides the list and asks LoginChooseModel to fetch, while initData
 * subscribes to companyLiveData. A successful Result is flattened into dataSource and handed to
 * LoginChooseAdapter before the list is shown. A failure shows an error view whose retry runs
 * startLoading again.
 */
package com.cylemex.worker.ui.login

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.visible
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.LoginChooseBean
import com.cylemex.worker.logic.model.bean.LoginChooseResp
import com.cylemex.worker.logic.viewmodel.LoginChooseModel
import com.cylemex.worker.utils.GlobalUtil
import com.cylemex.worker.utils.ResponseHandler
import kotlinx.android.synthetic.main.activity_login_choose.*

class LoginChooseActivity : BaseActivity() {

    companion object {
        fun launch(context: Context) = context.startActivity(Intent(context, LoginChooseActivity::class.java))
    }

    // Flattened rows in display order; each company or project group is preceded by a header row
    // whose title is non-empty, which is how the adapter tells headers from items.
    val dataSource = arrayListOf<LoginChooseResp>()

    private val adapter by lazy { LoginChooseAdapter(this) }
    val mViewModel: LoginChooseModel by lazy { getViewModel(LoginChooseModel::class.java) }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_login_choose
    }

    override fun initView() {
        super.initView()
        setStatusBarBackground(R.color.white)
        configLoadingWithViewModel(mViewModel)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        startLoading()
    }

    override fun initData() {
        super.initData()
        observeViewModel()
    }

    override fun startLoading() {
        super.startLoading()
        // The list stays hidden until loadFinished runs after a successful result.
        recyclerView.gone()
        fetchData()
    }

    override fun loadFailed(msg: String?) {
        super.loadFailed(msg)
        recyclerView.gone()
        // A null message falls back to the generic unknown-error string, and the retry lambda
        // repeats the whole startLoading path.
        showLoadErrorView(msg ?: GlobalUtil.getString(R.string.unknown_error)) {
            startLoading()
        }
    }

    override fun loadFinished() {
        super.loadFinished()
        recyclerView.visible()
    }

    private fun fetchData() {
        mViewModel.fetchList()
    }

    // Appends rows using the type codes the adapter reads, 2 for company rows and 1 for project
    // rows. For example, two companies and one project give five rows: company header, two company
    // rows, project header, one project row. A null or empty list adds no header either.
    private fun processAndMergeList(data: LoginChooseBean) {
        if (data.companyList?.isNotEmpty() == true) {
            dataSource.add(LoginChooseResp(2, "企业付费版", "", 0, null, null))
            data.companyList?.forEach { bean ->
                dataSource.add(LoginChooseResp(2, null, bean.name, R.mipmap.ic_login_select_company, bean, null))
            }
        }
        if (data.projectList?.isNotEmpty() == true) {
            dataSource.add(LoginChooseResp(1, "项目版", "", 0, null, null))
            data.projectList?.forEach { bean ->
                dataSource.add(LoginChooseResp(1, null, bean.name, R.mipmap.ic_login_select_project, null, bean))
            }
        }
    }

    private fun observeViewModel() {
        mViewModel.companyLiveData.observe(this) {
            // The observed value is a Result; getOrNull yields null on failure, which falls
            // through the elvis to loadFailed with the tips derived from the exception.
            it.getOrNull()?.let { result ->
                processAndMergeList(result)
                // setData copies the list, so it must run after the merge or the adapter would
                // miss the new rows.
                adapter.setData(dataSource)
                loadFinished()
            } ?: loadFailed(ResponseHandler.getFailureTips(it.exceptionOrNull()))
        }
    }
}
