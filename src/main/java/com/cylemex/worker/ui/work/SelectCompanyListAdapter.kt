/*
 * A single-layout adapter: every row is inflated from item_new_company_list, and getBR gives the
 * base adapter a fixed integer.
 */
package com.cylemex.worker.ui.work

import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.CompanyOrProjectItem
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter

class SelectCompanyListAdapter : BaseRecyclerAdapter<CompanyOrProjectItem>() {
    override fun getItemViewType(position: Int, data: CompanyOrProjectItem?): Int {
        return R.layout.item_new_company_list
    }

    override fun getBR(): Int {
        return 7
    }
}
