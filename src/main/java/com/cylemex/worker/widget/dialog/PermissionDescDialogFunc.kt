/*
 * Shows a full-screen, non-cancelable dialog with a title, body text and two buttons, and ties it
 * to the context's lifecycle when that context is a LifecycleOwner. Dialog and view are built
 * lazily on first use. Show, dismiss and teardown are all posted to a main-looper handler, and
 * their exceptions are only logged. Once registered, the dialog reappears on each resume, and
 * destroy dismisses it, clears the listeners and queued posts, and blocks further shows.
 */
package com.cylemex.worker.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.cylemex.worker.R
import com.cylemex.worker.utils.FSScreen
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class PermissionDescDialogFunc(
    context: Context,
    private val title: String,
    private val content: String
) : LifecycleObserver {

    /**
     * Built on first access, which also inflates contentView; back presses and outside taps cannot
     * close it.
     */
    private val dialog: Dialog by lazy {
        Dialog(context, R.style.dialog_default_style).apply {
            setContentView(contentView)
            setCanceledOnTouchOutside(false)
            setCancelable(false)

            window?.apply {
                // The window starts unfocusable; show clears this flag just before displaying.
                setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Width and height become the full screen size reported by FSScreen.
                attributes = attributes?.apply {
                    width = FSScreen.getScreenWidth(context)
                    height = FSScreen.getScreenHeight(context)
                }
            }
        }
    }

    private val contentView: View by lazy {
        View.inflate(context, R.layout.dialog_permission_desc, null).apply {
            findViewById<TextView>(R.id.tv_content).text = content
            findViewById<TextView>(com.cylemex.android.common.R.id.tv_title).text = title
            // Clicks are handled through the content view's own handler
            findViewById<TextView>(R.id.tv_positive).setOnClickListener {
                // The listener runs first, then safeDismiss queues the dismiss behind it on the
                // main handler; listeners are read at click time, so setting them after
                // construction still works.
                this.handler.post {
                    positiveListener?.invoke()
                    safeDismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            findViewById<TextView>(R.id.tv_negative).setOnClickListener {
                this.handler.post {
                    negativeListener?.invoke()
                    safeDismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    private var positiveListener: (() -> Unit)? = null
    private var negativeListener: (() -> Unit)? = null

    private val handler = Handler(Looper.getMainLooper())

    /**
     * isShowing is checked inside the post, so a repeated call finds the dialog closed and does
     * nothing.
     */
    internal fun safeDismiss() {
        handler.post {
            try {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                Log.e("PermissionDialog", "Failed to dismiss dialog", e)
            }
        }
    }

    /**
     * Initializers run in declaration order, so this block must stay below handler or it would see
     * null.
     */
    init {
        if (context is LifecycleOwner) {
            handler.post {
                try {
                    context.lifecycle.addObserver(this)
                } catch (e: Exception) {
                    Log.e("PermissionDialog", "Failed to add lifecycle observer", e)
                }
            }
        }
    }

    fun dismiss() {
        safeDismiss()
    }

    private var isDestroyed = false

    /**
     * Runs on every ON_RESUME once observed; isDestroyed stops it after destroy and isShowing
     * prevents a double show.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun show() {
        if (isDestroyed) return
        handler.post {
            try {
                if (!dialog.isShowing) {
                    dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    dialog.show()
                }
            } catch (e: Exception) {
                Log.e("PermissionDialog", "Failed to show dialog", e)
            }
        }
    }

    fun isShowing() = dialog.isShowing

    fun setPositiveClickListener(listener: () -> Unit) {
        positiveListener = listener
    }

    fun setNegativeClickListener(listener: () -> Unit) {
        negativeListener = listener
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        isDestroyed = true
        handler.post {
            try {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                positiveListener = null
                negativeListener = null
                // Drops every post still waiting on this handler, such as a pending show.
                handler.removeCallbacksAndMessages(null)
            } catch (e: Exception) {
                Log.e("PermissionDialog", "Destroy error", e)
            }
        }
    }
}
