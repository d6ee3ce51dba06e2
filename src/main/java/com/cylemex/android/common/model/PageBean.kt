/*
 * Holds mutable paging state; pages start at 1, with ten items per page by default.
 */
package com.cylemex.android.common.model

data class PageBean(var curPage: Int = 1, var pageSize: Int = 10)
