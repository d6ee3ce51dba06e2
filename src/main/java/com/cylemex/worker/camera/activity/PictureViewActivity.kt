/*
 * Full-screen pager over the shared list of captured photo paths from PictureDataManager, with the
 * title showing the page as index/total. The adapter holds the same list instance as mPhotos, so
 * the delete button removes from that list and then notifies the adapter, which rebuilds every
 * page. The page listener keeps mCurrentPosition in step, so a delete removes the photo on screen.
 * The continue button reopens the camera while the list has fewer than 10 entries.
 */
package com.cylemex.worker.camera.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.image.GlideApp
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.worker.R
import com.cylemex.worker.camera.view.ZoomImageView
import com.cylemex.worker.logic.model.PictureDataManager
import com.cylemex.worker.ui.watercamera.OrdinaryCameraPreviewActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class PictureViewActivity : BaseActivity() {

    companion object {
        const val EXTRA_PHOTOS = "extraPhotos"

        fun launch(context: Context, photos: ArrayList<String>) {
            val intent = Intent(context, PictureViewActivity::class.java)
            intent.putExtra(EXTRA_PHOTOS, photos)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the list is fetched on first use in initView, not at construction.
     */
    val mPhotos by lazy { PictureDataManager.get() }
    /**
     * Built with the same list reference as mPhotos, so a removal from mPhotos reaches the adapter
     * once it is notified.
     */
    val mAdapter by lazy { ViewPagerAdapter(this, mPhotos) }

    private var mCurrentPosition = 0

    override fun getContentLayoutId(): Int {
        return R.layout.activity_picture_view
    }

    override fun initView() {
        super.initView()
        val viewPager: ViewPager = findViewById(R.id.pager)
        viewPager.adapter = mAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                mCurrentPosition = position
                // Positions are zero-based, so the second of three photos shows as 2/3.
                title = "${position + 1}/${mPhotos?.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        title = "1/${mPhotos?.size}"
        initListener()

    }

    private fun initListener() {
        val activity = this
        findViewById<Button>(R.id.btn_delete).setOnClickListener {
            // This check skips the removal when the list is empty or the stored index is not below
            // its size.
            if (mPhotos != null && mCurrentPosition < mPhotos.size) {
                mPhotos?.removeAt(mCurrentPosition)
                mAdapter.notifyDataSetChanged()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<Button>(R.id.btn_go_on).setOnClickListener {
            if (PictureDataManager.get().size < 10) {
                OrdinaryCameraPreviewActivity.launchForPopStack(activity)
            } else {
                activity.toast("最多只可拍摄6张")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    inner class ViewPagerAdapter(private val context: Context, private val imageList: ArrayList<String>?) : PagerAdapter() {

        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        private var mChildCount: Int = 0

        override fun getCount(): Int {

            val count = imageList?.size ?: 0

            if (count == 0) {
                // Side effect: with no items the title becomes 0/0, or 0/null when the list is
                // absent.
                title = "0/${mPhotos?.size}"
            }
            return count
        }

        override fun notifyDataSetChanged() {
            mChildCount = count
            super.notifyDataSetChanged()
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            // Runs whenever the pager settles on a page, including after a rebuild, so the title
            // also follows the new list size after a delete.
            this@PictureViewActivity.title = "${position + 1}/${mPhotos?.size}"

            super.setPrimaryItem(container, position, obj)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Each page gets a new zoomable image view. It is added to the container and returned
            // as the page key, which matches the identity check in isViewFromObject. Glide then
            // loads the path into it.
            val imageUrl = imageList?.get(position)
            val imageView = ZoomImageView(context)
            with(container) {
                addView(imageView)
            }
            GlideApp.with(context).load(imageUrl).into(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getItemPosition(obj: Any): Int {

            // -2 is POSITION_NONE, so after a data change every page counts as gone. A delete
            // therefore destroys and rebuilds all pages from the shortened list rather than
            // keeping stale images.
            return -2

        }
    }
}
