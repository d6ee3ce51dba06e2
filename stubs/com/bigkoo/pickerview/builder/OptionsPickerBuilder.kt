// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview, not served here).
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

class OptionsPickerBuilder(context: Context, listener: OnOptionsSelectListener?) :
    BasePickerBuilder<OptionsPickerBuilder>(PickerOptions(context).apply { optionsSelectListener = listener }) {

    fun setOptionsSelectChangeListener(listener: OnOptionsSelectChangeListener?) =
        apply { options.optionsSelectChangeListener = listener }

    /** Colour of the area around the picker. */
    fun setOutSideColor(color: Int) = apply { options.outSideColor = color }

    fun setTextColorCenter(color: Int) = apply { options.textColorCenter = color }

    /** Only linked lists move a column back to its first item when the one before changes; the
     *  columns here are independent, so there is nothing to restore. */
    fun isRestoreItem(restore: Boolean) = this

    fun setSelectOptions(option1: Int) = apply { options.option1 = option1 }

    fun <T> build(): OptionsPickerView<T> = OptionsPickerView(options)
}
