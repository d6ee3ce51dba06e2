/*
 * Acts as a View click callback that opens the data-board edit page for the current project, using
 * the holder's item view as context.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.ui.tabs.helper.SchemeHelper

internal class ProjectBoardEditClickHandler(
    val holder: RecyclerView.ViewHolder,
) : Function1<View?, Unit> {
    override fun invoke(it: View?) {
        // Both getters are asserted with !!, so a null project id or name throws before
        // navigation; e.g. 12 and "Site" give "projectId=12&projectName=Site".
        val data = "projectId=${WorkInfoManager.getProjectId()!!}&projectName=${WorkInfoManager.getProjectName()!!}"
        SchemeHelper.navigateWithScheme(
            "abc.worker://api.example/dataCenter/dataBoardEdit?" + data,
            holder.itemView.context
        )
    }
}
