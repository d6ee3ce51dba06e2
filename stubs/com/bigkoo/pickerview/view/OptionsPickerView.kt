// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served here):
// up to three independent option lists, one wheel each.
package com.bigkoo.pickerview.view

import com.bigkoo.pickerview.configure.PickerOptions

class OptionsPickerView<T> internal constructor(options: PickerOptions) : BasePickerView(options) {
    private var lists: List<List<T>?> = listOf(null, null, null)
    private val selected = intArrayOf(options.option1, 0, 0)
    private val wheels = List(3) { column ->
        WheelView(options.context, options).apply {
            onChange = {
                selected[column] = it
                options.optionsSelectChangeListener?.onOptionsSelectChanged(selected[0], selected[1], selected[2])
            }
        }
    }

    fun setPicker(options1Items: List<T>?) = setNPicker(options1Items, null, null)

    /** One wheel per non-null list; the lists are read again on each show, so a list refilled in
     *  place shows its new items. */
    fun setNPicker(options1Items: List<T>?, options2Items: List<T>?, options3Items: List<T>?) {
        lists = listOf(options1Items, options2Items, options3Items)
        wheelsLayout.removeAllViews()
        lists.forEachIndexed { i, list -> if (list != null) addWheel(wheels[i]) }
        onShow()
    }

    @JvmOverloads
    fun setSelectOptions(option1: Int, option2: Int = 0, option3: Int = 0) {
        intArrayOf(option1, option2, option3).copyInto(selected)
        onShow()
    }

    override fun onShow() {
        lists.forEachIndexed { i, list ->
            if (list == null) return@forEachIndexed
            wheels[i].items = list.map { it.toString() }
            wheels[i].select(selected[i])
            selected[i] = wheels[i].index
        }
    }

    override fun returnData() {
        options.optionsSelectListener?.onOptionsSelect(selected[0], selected[1], selected[2], clickView)
    }
}
