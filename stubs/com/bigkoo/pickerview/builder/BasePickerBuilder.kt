// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): the settings both
// builders share.
package com.bigkoo.pickerview.builder

import android.view.ViewGroup
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.CustomListener

@Suppress("UNCHECKED_CAST")
abstract class BasePickerBuilder<B : BasePickerBuilder<B>>(protected val options: PickerOptions) {

    /** The picker is laid over this view instead of the activity's content. */
    fun setDecorView(decorView: ViewGroup?): B = apply { options.decorView = decorView } as B

    fun setOutSideCancelable(cancelable: Boolean): B = apply { options.outSideCancelable = cancelable } as B

    fun setContentTextSize(sp: Int): B = apply { options.contentTextSize = sp } as B

    /**
     * The picker shows this layout instead of its own bar and buttons, and hands it to [listener]
     * once inflated. The wheels go into its view tagged "pickerview_wheels", or below it.
     */
    fun setLayoutRes(layoutRes: Int, listener: CustomListener?): B = apply {
        options.layoutRes = layoutRes
        options.customListener = listener
    } as B
}
