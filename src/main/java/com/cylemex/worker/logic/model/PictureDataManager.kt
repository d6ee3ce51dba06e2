/*
 * Holds picture strings in two in-memory lists, shared through getters that return the live lists.
 * set swaps in the caller's list, so later edits through either reference affect both.
 */
package com.cylemex.worker.logic.model

object PictureDataManager {


    private var mData = ArrayList<String>()

    fun get(): ArrayList<String> {
        return mData
    }

    /**
     * An index at or past the end is ignored.
     */
    fun removeItem(index: Int) {
        if (index < mData.size) {
            mData.removeAt(index)
        }
    }

    fun set(data: ArrayList<String>) {
        mData = data
    }


    fun clear() {
        mData.clear()
    }

    private val mWaterMaskData = ArrayList<String>()

    fun getWaterMask(): ArrayList<String> {
        return mWaterMaskData
    }

    fun setWaterMask() {

    }

    fun removeItemWaterMask(index: Int) {
        if (index < mWaterMaskData.size) {
            mWaterMaskData.removeAt(index)
        }
    }

    fun clearWaterMask() {
        mWaterMaskData.clear()
    }

}
