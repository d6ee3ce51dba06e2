/*
 * Shows a list of cameras, each row with the device name and a video player pointed at the
 * camera's live address. Every item uses one layout, and the holder binds the title and the stream
 * on each onBind call.
 */
package com.cylemex.worker.ui.camera

import android.view.View
import android.widget.TextView

import com.cylemex.android.common.widget.RecyclerAdapter
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.CameraListBean
import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videoplayer.player.VideoView

class CameraAdapter : RecyclerAdapter<CameraListBean>() {

    override fun onCreateViewHolder(root: View, viewType: Int): ViewHolder<CameraListBean> {
        return CameraViewHolder(root)
    }

    override fun getItemViewType(position: Int, data: CameraListBean): Int {
        return R.layout.adapter_item_camera
    }

    class CameraViewHolder(itemView: View) : ViewHolder<CameraListBean>(itemView) {
        override fun onBind(cameraListBean: CameraListBean) {
            itemView.findViewById<TextView>(R.id.tv_title).text = cameraListBean.deviceName
            itemView.findViewById<VideoView>(R.id.video_player).setUrl(cameraListBean.liveAddress)
            // A new StandardVideoController is created on each bind and attached to the recycled
            // VideoView, replacing whatever controller that view held before.
            val controller = StandardVideoController(itemView.context)
            itemView.findViewById<VideoView>(R.id.video_player).setVideoController(controller)
        }

    }

}
