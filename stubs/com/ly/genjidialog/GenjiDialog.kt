// Stand-in for GenjiDialog (com.ly.genjidialog, not served here): a DialogFragment showing the
// options' layout, filled by their convert listener, at their size.
package com.ly.genjidialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ly.genjidialog.other.DialogGravity
import com.ly.genjidialog.other.DialogOptions
import com.ly.genjidialog.other.ViewHolder

open class GenjiDialog : DialogFragment() {
    private val options = DialogOptions()

    fun getDialogOptions(): DialogOptions = options

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(options.layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        options.convertListener?.convertView(ViewHolder(view), this)
    }

    override fun onStart() {
        isCancelable = options.touchCancel
        super.onStart()
        dialog?.setCanceledOnTouchOutside(options.outCancel)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(options.gravity)
            if (options.animStyle != 0) setWindowAnimations(options.animStyle)
            val w = if (options.fullHorizontal) ViewGroup.LayoutParams.MATCH_PARENT else options.width.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            setLayout(w, options.height.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** Shows the dialog at [gravity] with the window animations of [animStyle]. */
    fun showOnWindow(manager: FragmentManager, gravity: DialogGravity, animStyle: Int): GenjiDialog {
        options.gravity = gravity.gravity
        options.animStyle = animStyle
        show(manager, javaClass.simpleName)
        return this
    }
}
