// Stand-in for DKVideoPlayer's StandardVideoController (com.dueeeke.videocontroller, not served
// here): a play / pause button over the video.
package com.dueeeke.videocontroller

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.dueeeke.videoplayer.player.VideoView

/**
 * This stub gives only a play / pause button, unlike DKVideoPlayer's controller, which also has a
 * progress bar and a fullscreen control.
 */
class StandardVideoController(context: Context) : FrameLayout(context) {
    private val button = TextView(context).apply {
        setTextColor(Color.WHITE)
        setBackgroundColor(0x80000000.toInt())
        textSize = 16f
        val pad = (10 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
    }
    private var videoView: VideoView? = null

    init {
        addView(button, LayoutParams(-2, -2, Gravity.CENTER))
        button.setOnClickListener {
            videoView?.player?.run { if (isPlaying) pause() else start() }
            update()
        }
        update()
    }

    internal fun attach(view: VideoView) {
        videoView = view
        update()
    }

    internal fun update() {
        button.text = if (videoView?.player?.isPlaying == true) "暂停" else "播放"
    }
}
