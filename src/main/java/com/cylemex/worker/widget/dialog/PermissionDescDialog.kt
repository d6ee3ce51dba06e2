/*
 * Builds a permission-description dialog showing the given title and content, sized to the full
 * screen, and returns it unshown, so the caller must call show() and later dismiss it.
 */
package com.cylemex.worker.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.cylemex.worker.R
import com.cylemex.worker.utils.FSScreen

fun PermissionDescDialogFunc(context: Context, title: String, content: String): Dialog {
    val view = View.inflate(context, R.layout.dialog_permission_desc, null)
    val dialog = Dialog(context, R.style.dialog_default_style)
    dialog.setContentView(view)
    dialog.setCanceledOnTouchOutside(false)
    // With both outside touches and the back key disabled, only code can close this dialog.
    dialog.setCancelable(false)
    view.findViewById<TextView>(R.id.tv_content).text = content
    // The title view's id comes from the common module's R, not this app's.
    view.findViewById<TextView>(com.cylemex.android.common.R.id.tv_title).text = title
    //使对话框的宽高符合规定的尺寸
    val screenWidth: Int = FSScreen.getScreenWidth(context)
    val screenHeight: Int = FSScreen.getScreenHeight(context)
    //获取对话框当前的参值
    val p: WindowManager.LayoutParams? = dialog.window?.attributes
    p?.height = screenHeight //高度为屏幕的高度
    p?.width = screenWidth //宽度为屏幕的宽度
    // Writing the attributes back applies the new size; with no window, nothing is resized.
    dialog.window?.attributes = p
    return dialog
}
