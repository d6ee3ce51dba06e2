/*
 * Wraps one page of a paged response with a flag the caller sets; canLoadMore compares curPage
 * with pageCount, and isLoadMoreRequest reports a page past the first.
 */
package com.cylemex.worker.logic.model.bean.page

import com.cylemex.worker.utils.ifNotNull

class PageResp<T> {
    var isLoadMore = false
    var list: T? = null
    var curPage: Int? = 0
    var pageCount: Int? = 0


    /**
     * 是否可以继续加载更多
     */
    fun canLoadMore(): Boolean {
        var ret = false
        // ret stays false unless set here; page 2 of 3 gives true, 3 of 3 false.
        ifNotNull(curPage, pageCount) { page, count ->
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
     * 是否是加载更多
     */
    fun isLoadMoreRequest(): Boolean {
        // A null page returns false early; page 1 is the first load.
        return (curPage ?: return false) > 1
    }
}
