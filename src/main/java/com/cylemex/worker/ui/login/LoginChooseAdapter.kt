/*
 * Renders the merged login-choice rows as section titles, company rows and project rows, and turns
 * a tap into a switch of the current workspace followed by opening MainActivity. getItemViewType
 * maps each row to a view type from its title and type code, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills text and icons and attaches click handlers. The
 * companion functions set the app's work type and the current company or project, then launch
 * MainActivity and finish the calling activity.
 */
package com.cylemex.worker.ui.login

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.extension.click
import com.cylemex.android.common.extension.dp2px
import com.cylemex.android.common.extension.inflate
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.LoginChooseResp
import com.cylemex.worker.logic.model.bean.SimpleCompanyInfo
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.cylemex.worker.ui.main.MainActivity
import com.cylemex.worker.ui.work.SelectCompanyListActivity
import com.lanletix.android.ui.common.holder.EmptyViewHolder

class LoginChooseAdapter(val activity: LoginChooseActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType; they differ from the row type codes in
     * LoginChooseResp, where 2 means company and 1 means project.
     */
    companion object {
        const val HEADER = 1
        const val COMPANY = 2
        const val PROJECT = 3
        const val UNKNOWN = -1

        /**
         * 选择企业并进入MainActivity
         */
        fun selectCompanyAndStartMainActivity(
            act: Activity,
            companyInfo: SimpleCompanyInfo,
            shouldNotify: Boolean = false
        ) {
            App.setWorkType("company")
            // Launching MainActivity and finishing happen inside the callback passed to
            // setCompanyInfoAndClearProjectInfo rather than right after the call.
            SelectCompanyListActivity.setCompanyInfoAndClearProjectInfo(companyInfo, shouldNotify) {
                MainActivity.launch(act)
                act.finish()
            }
        }

        /**
         * 选择项目并进入MainActivity
         */
        fun selectProjectAndStartMainActivity(
            act: Activity,
            companyInfo: SimpleCompanyInfo,
            projectInfo: SimpleProjectInfo,
            shouldNotify: Boolean = false
        ) {
            App.setWorkType("personalProject")
            // Company is stored before project, and both before MainActivity is launched with the
            // project-name key.
            WorkInfoManager.setCurrentCompanyInfo(companyInfo, shouldNotify)
            WorkInfoManager.setCurrentProjectInfo(projectInfo, shouldNotify)
            MainActivity.launch(act, MainActivity.KEY_LAUNCH_FOR_PROJECTNAME)
            act.finish()
        }

        /**
         * 不选择项目直接进入MainActivity
         */
        fun startMainActivity(act: Activity) {
            App.setWorkType("personalProject")
            MainActivity.launch(act, MainActivity.KEY_LAUNCH_FOR_PROJECTNAME_PRE)
            act.finish()
        }
    }

    /**
     * Private copy of the rows; setData replaces it wholesale, so later changes to the caller's
     * list are not seen until setData is called again.
     */
    private val dataList = mutableListOf<LoginChooseResp>()

    fun isShowEmptyLayout(): Boolean = dataList.isEmpty()

    fun setData(list: List<LoginChooseResp>) {
        dataList.clear()
        dataList.addAll(list)
        // With no finer change information, every visible row is rebound.
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == HEADER -> TitleHolder(R.layout.item_login_choose_title.inflate(parent))
            viewType == COMPANY -> CompanyHolder(R.layout.item_login_choose_company_item.inflate(parent))
            viewType == PROJECT -> ProjectHolder(R.layout.item_login_choose_project_item.inflate(parent))
            else -> EmptyViewHolder(View(parent.context))
        }
    }

    override fun getItemCount() = dataList.size

    /**
     * A non-empty title wins over the type code, so section headers become HEADER whatever their
     * type. For example, (type 2, title null) gives COMPANY, (type 1, title null) gives PROJECT,
     * and any other untitled row gives UNKNOWN.
     */
    override fun getItemViewType(position: Int): Int {
        val currentBean = getItem(position)
        val viewType = when {
            isShowEmptyLayout() -> UNKNOWN
            !(TextUtils.isEmpty(currentBean.title)) -> HEADER
            currentBean.type == 2 -> COMPANY
            currentBean.type == 1 -> PROJECT
            else -> UNKNOWN
        }

        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentBean = getItem(position)
        if (holder is TitleHolder) {
            holder.tvTitle.text = currentBean.title
            // The title's parent layout must supply LinearLayout.LayoutParams or this cast throws;
            // project headers (type 1) get a 40dp top margin and company headers 25dp.
            holder.tvTitle.layoutParams = (holder.tvTitle.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = dp2px(if (currentBean.type == 1) 40f else 25f)
            }
        } else if (holder is CompanyHolder) {
            holder.tvName.text = currentBean.name
            holder.ivLogo.setImageResource(currentBean.icon)
            holder.itemView.click {
                // The !! rely on company rows carrying a non-null companyBean; header rows have
                // none, but they never bind as CompanyHolder.
                val id = currentBean.companyBean?.id!!
                val name = currentBean.companyBean!!.name
                val tenantId = currentBean.companyBean!!.tenantId
                val companyInfo = SimpleCompanyInfo(id, name, tenantId)
                selectCompanyAndStartMainActivity(activity, companyInfo)
            }
        } else if (holder is ProjectHolder) {
            holder.tvName.text = currentBean.name
            holder.ivLogo.setImageResource(currentBean.icon)
            holder.itemView.click {
                val companyId = currentBean.projectBean!!.companyId
                val tenantId = currentBean.projectBean!!.tenantId
                // The company is built from the project's own companyId and tenantId, with an
                // empty name.
                val companyInfo = SimpleCompanyInfo(companyId, "", tenantId)
                val projectInfo = SimpleProjectInfo(
                    id = currentBean.projectBean!!.id,
                    name = currentBean.projectBean!!.name,
                    fullName = currentBean.projectBean!!.fullName,
                    tenantId = currentBean.projectBean!!.tenantId,
                    companyId = currentBean.projectBean!!.companyId
                )
                selectProjectAndStartMainActivity(activity, companyInfo, projectInfo)
            }
        }
    }

    fun getItem(position: Int): LoginChooseResp = dataList[position]

    inner class TitleHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    }

    inner class CompanyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootLayout: RelativeLayout = view.findViewById(R.id.rootLayout)
        val ivLogo: ImageView = view.findViewById(R.id.ivLogo)
        val tvName: TextView = view.findViewById(R.id.tvName)
    }

    inner class ProjectHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootLayout: RelativeLayout = view.findViewById(R.id.rootLayout)
        val ivLogo: ImageView = view.findViewById(R.id.ivLogo)
        val tvName: TextView = view.findViewById(R.id.tvName)
    }
}
