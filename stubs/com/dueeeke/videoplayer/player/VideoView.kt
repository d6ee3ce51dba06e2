// Stand-in for DKVideoPlayer's VideoView (com.dueeeke.videoplayer, not served here): plays the
// stream at its URL in the platform's VideoView, under the controller given to it.
package com.dueeeke.videoplayer.player

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.dueeeke.videocontroller.StandardVideoController

class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    internal val player = android.widget.VideoView(context)
    private var controller: StandardVideoController? = null

    init {
        addView(player, LayoutParams(-1, -1, Gravity.CENTER))
    }

    /** Stops what played and loads [url]; playing starts from the controller. */
    fun setUrl(url: String?) {
        player.stopPlayback()
        if (!url.isNullOrEmpty()) player.setVideoURI(Uri.parse(url))
        controller?.update()
    }

    /** Lays [controller] over the video in place of the one before. */
    fun setVideoController(controller: StandardVideoController?) {
        this.controller?.let { removeView(it) }
        this.controller = controller
        controller?.let {
            (it.parent as? FrameLayout)?.removeView(it)
            addView(it, LayoutParams(-1, -1))
            it.attach(this)
        }
    }
}
