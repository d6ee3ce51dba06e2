/*
 * Base ViewModel that holds a loading-flag event and paging state for subclasses. A subclass calls
 * processPageIndex before each page request and then reads pageMap to get the page fields as a
 * map; copyLiveData forwards a single result into a mediator.
 */
package com.cylemex.android.common.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylemex.android.common.model.PageBean
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.utils.BeanUtils

open class BaseViewModel : ViewModel() {
    protected val TAG = javaClass.simpleName
    val loadingEvent = SingleLiveEvent<Boolean>()

    val mPageBean = PageBean()

    fun showLoading() {
        loadingEvent.value = true
    }

    fun dismissLoading() {
        loadingEvent.value = false
    }

    fun resetPageIndex() {
        mPageBean.curPage = 0
    }

    fun increasePageIndex() {
        mPageBean.curPage += 1
    }

    /**
     * Only steps down while above 1, so curPage never goes below 1 here, and a value of 0 is left
     * as is.
     */
    fun decrement(){
        if(mPageBean.curPage > 1){
            mPageBean.curPage -= 1
        }
    }

    fun setPageSize(pageSize: Int){
        mPageBean.pageSize = pageSize
    }


    val pageMap: HashMap<String, Any>
        get() = BeanUtils.pojo2Map(mPageBean)

    /**
     * A fresh load resets to 0 and then increments, so it always requests page 1, while a
     * load-more moves from page 3 to 4.
     */
    protected fun processPageIndex(isLoadMore: Boolean) {
        if (!isLoadMore) {
            resetPageIndex()
        }
        increasePageIndex()
    }


    /**
     * 把 srcLiveData 的第一个值转发给 destLiveData，随后解除监听，并可选地执行 block
     */
    protected fun <T> copyLiveData(srcLiveData: MutableLiveData<Resource<T>>,
                                   destLiveData: MediatorLiveData<Resource<T>>, block: (() -> Unit)? = null) {


        // Removing the source before setting the value means only its first emission is forwarded.
        destLiveData.addSource(srcLiveData) {
            destLiveData.removeSource(srcLiveData)
            destLiveData.value = it
            block?.invoke()

        }
    }

}
