// Stand-in for GenjiDialog's ViewHolder (com.ly.genjidialog, not served here): finds the views of
// the dialog's layout.
package com.ly.genjidialog.other

import android.view.View

class ViewHolder(private val root: View) {
    fun <T : View> getView(id: Int): T? = root.findViewById(id)

    fun setOnClickListener(id: Int, listener: View.OnClickListener?) {
        root.findViewById<View>(id)?.setOnClickListener(listener)
    }

    fun getRootView(): View = root
}
