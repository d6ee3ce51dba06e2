/*
 * Lists project exception summaries (name, exception count, attribute) and opens the matching
 * detail screen when a row is tapped. The enum maps the string type code on each item to a scheme
 * path. On a click, getScheme looks that path up; if one is found, a scheme URL is built from it
 * with the item's projectId and name and handed to SchemeHelper. Each click is also passed to the
 * Sensors auto-track helper, whether or not any navigation happened.
 */
package com.cylemex.worker.ui.data.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.ProjectException
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ExceptionAdapter() : RecyclerView.Adapter<ExceptionAdapter.ViewHolder>() {

    /**
     * Pairs each item type code, "01" through "14", with the scheme path of its detail screen.
     */
    enum class ProjectExceptionType(val type: String, val schemePath: String) {
        CLCGCQ("01", "exception/MaterialPurchaseOverdue"),
        CLCS("02", "exception/MaterialOvercharge"),
        WDJSH("03", "exception/NoDocumentsReceipt"),
        HTWSPZJQS("04", "exception/ContractNoApproval"),
        HTCSWQS("05", "exception/ContractTimeOut"),
        HTCF("06", "exception/ContractOverpay"),
        FKCSQJE("07", "exception/PaymentApply"),
        WFPFK("08", "exception/PaymentNoInvoice"),
        WHTFK("09", "exception/PaymentNoContract"),
        WSQFK("10", "exception/PaymentNoApply"),
        ZGCSWWC("11", "exception/AbarbeitungTimeOut"),
        SGRZCSWTX("12", "exception/ConstructionLogNoWrite"),
        SPCSWCL("13", "exception/ApprovalTimeOut"),
        JSWCLDQR("14", "exception/MaterialsOutOfPlan"),
    }


    /**
     * Adapter-owned list, refilled in place by setData.
     */
    private var dataList: MutableList<ProjectException.Item> = ArrayList()

    /**
     * Replaces all items and rebinds every row; an empty list clears the view.
     */
    fun setData(list: List<ProjectException.Item>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_project_data_center_exception, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.tvTitle.text = item.name
        // Prefixes the numeric count with a fixed label.
        holder.tvTime.text = "异常数：${item.countInt}"
        holder.tvTag.text = item.attributeName
        // Set again on every bind so a recycled holder's listener uses the item now shown.
        holder.itemView.setOnClickListener {
            // A type code with no enum entry yields null, so the tap opens nothing.
            getScheme(item.type)?.let { schemePath ->
                val scheme = "abc.worker://api.example/$schemePath" +
                        "?projectId=${item.projectId}" +
                        "&title=${item.name}" +
                        ""
                // For example, type "05" with projectId 7 produces a scheme ending in
                // exception/ContractTimeOut?projectId=7&title= followed by the item name.
                SchemeHelper.navigateWithScheme(scheme, holder.itemView.context)
            }

            // Runs after the navigation attempt, for matched and unmatched types alike.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Linear scan over the enum, returning the path of the first entry whose code equals type,
     * else null.
     */
    fun getScheme(type: String) : String? {
        ProjectExceptionType.values().forEach {
            if (it.type == type) {
                return it.schemePath
            }
        }
        return null
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This title id comes from the shared common module's resources; the other two ids are
         * local.
         */
        val tvTitle: TextView = view.findViewById(com.cylemex.android.common.R.id.tv_title)
        val tvTime: TextView = view.findViewById(R.id.tv_time)
        val tvTag: TextView = view.findViewById(R.id.tv_tag)
    }

}
