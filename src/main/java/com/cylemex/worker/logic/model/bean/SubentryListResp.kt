/*
 * Response wrapper holding the subentry items in a mutable ArrayList.
 */
package com.cylemex.worker.logic.model.bean

data class SubentryListResp(val list: ArrayList<SubentryListItem>)
