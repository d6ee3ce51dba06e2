/*
 * Bottom sheet that lets the user pick WeChat, QQ or DingDing as a share target. showDialog shows
 * the sheet and stores its title and a callback, and onViewCreated later reads them to set the
 * title, put an icon on each target and wire the buttons. Each target button closes the sheet and
 * then reports its platform to the callback, while cancel and the close icon only close it.
 */
package com.cylemex.worker.ui.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.cylemex.android.common.extension.setDrawable
import com.cylemex.worker.R
import com.cylemex.worker.utils.SystemShareUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class ShareDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set only by showDialog; the click listeners read it when a button is clicked, not when they
     * are wired.
     */
    private lateinit var clickBlock: (SystemShareUtils.SharePlatform) -> Unit
    private lateinit var dialogTitle: String
    private lateinit var shareContent: String
    /**
     * Passed as both the width and the height of each target's icon.
     */
    private val iconSize = 60f

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_share_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the system recreates (a rotation, a restored process) was not opened
        // through showDialog and has no title or callback, so it closes.
        if (!::clickBlock.isInitialized) return dismiss()
        // With no host activity no drawables can be loaded, so the view is left unbound.
        activity?.let {
            view.findViewById<TextView>(R.id.tvTitle).text = dialogTitle
            view.findViewById<TextView>(R.id.tvToWechatFriends)
                .setDrawable(
                    ContextCompat.getDrawable(it, R.mipmap.ic_share_wechat_black),
                    iconSize,
                    iconSize,
                    1
                )

            view.findViewById<TextView>(R.id.tvShareToQQ)
                .setDrawable(
                    ContextCompat.getDrawable(it, R.mipmap.ic_share_qq_black),
                    iconSize,
                    iconSize,
                    1
                )

            view.findViewById<TextView>(R.id.tvShareToDingDing)
                .setDrawable(
                    ContextCompat.getDrawable(it, R.mipmap.ic_share_dingding_black),
                    iconSize,
                    iconSize,
                    1
                )

            // dismiss comes first, so the sheet is already closing when the callback receives WX.
            view.findViewById<TextView>(R.id.tvToWechatFriends).setOnClickListener {
                dismiss()
                clickBlock.invoke(SystemShareUtils.SharePlatform.WX)
            }

            view.findViewById<TextView>(R.id.tvShareToQQ).setOnClickListener {
                dismiss()
                clickBlock.invoke(SystemShareUtils.SharePlatform.QQ)
            }

            view.findViewById<TextView>(R.id.tvShareToDingDing).setOnClickListener {
                dismiss()
                clickBlock.invoke(SystemShareUtils.SharePlatform.DINGDING)
            }

            view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                dismiss()
            }

            view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                dismiss()
            }

        }
    }

    fun showDialog(
        activity: AppCompatActivity,
        dialogTitle: String,
        shareContent: String,
        clickBlock: (SystemShareUtils.SharePlatform) -> Unit
    ) {
        // show() only schedules the fragment transaction, so the fields assigned next are already
        // in place when onViewCreated runs later on the main thread.
        show(activity.supportFragmentManager, "share_dialog")
        this.shareContent = shareContent
        this.dialogTitle = dialogTitle
        this.clickBlock = clickBlock
    }

}
