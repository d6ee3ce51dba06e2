/*
 * Wraps one page of a paged response with a flag the caller sets; canLoadMore compares current
 * with pages, and isLoadMoreRequest reports a page past the first.
 */
package com.cylemex.worker.logic.model.bean.page

import com.cylemex.worker.utils.ifNotNull

class RNPageResp<T> {
    var isLoadMore = false
    var records: T? = null
    var current: Int? = 0
    var pages: Int? = 0


    /**
     * 是否可以继续加载更多
     */
    fun canLoadMore(): Boolean {
        var ret = false
        // ret stays false unless set here; page 2 of 3 gives true, 3 of 3 false.
        ifNotNull(current, pages) { page, count ->
            ret = page < count
        }
        return ret
    }

    /**
     * 是否加载更多
     */
    fun setIsLoadMore(isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore
    }


    /**
     * 是否 加载更多
     */
    fun isLoadMoreRequest(): Boolean {
        // A null current returns false early; only page 2 or later counts as loading more.
        return (current ?: return false) > 1
    }
}
