/*
 * Shows the pictures held by PictureDataManager in a swipeable pager, with one zoomable image per
 * page, and lets the user delete the current picture, go back to take another, or submit. The list
 * is read lazily and handed to the inner adapter. A page-change listener records the current
 * index, and the adapter's setPrimaryItem keeps the "n/total" title in sync. Deleting changes the
 * list and refreshes both the adapter and the submit button label. The caller learns the user's
 * choice through the result code set before the activity finishes.
 */
package com.cylemex.worker.ui.invoice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.image.GlideApp
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.worker.R
import com.cylemex.worker.camera.view.ZoomImageView
import com.cylemex.worker.logic.model.PictureDataManager
import kotlinx.android.synthetic.main.activity_invoice_picture_view.*
import java.io.Serializable

/**
 * @description 发票图片查看和处理删除操作
 **/
class InvoicePictureViewActivity : BaseActivity() {

    /**
     * Index of the selected page. It is updated only in onPageSelected, and deletePhoto uses it to
     * choose which item to remove.
     */
    private var mCurrentPosition = 0

    /**
     * This is the same list object the adapter shows, so removing from it here also changes the
     * pager's contents.
     */
    val mPhotos: ArrayList<String> by lazy {
        PictureDataManager.get()
    }
    val mAdapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(this@InvoicePictureViewActivity, mPhotos)
    }

    private val mDeleteTipsDialog by lazy {

    }
    companion object {
        const val EXTRA_PHOTOS = "extraPhotos"
        const val RESULT_SUBMIT = 0x01//结果 提交
        const val RESULT_NEXT_CAMERA = 0x02//结果 再拍一张
        const val REQUEST_CODE_INVOICE_PICTURE = 0x01

        fun launch(
            context: Activity,
            photos: ArrayList<String>
        ) {
            val intent = Intent(context, InvoicePictureViewActivity::class.java)
            intent.putExtra(EXTRA_PHOTOS, photos as Serializable)
            // Because the activity is started for a result, the caller gets RESULT_SUBMIT or
            // RESULT_NEXT_CAMERA with this request code.
            context.startActivityForResult(intent, REQUEST_CODE_INVOICE_PICTURE)
        }

    }

    override fun initView() {
        super.initView()
        initToolbar(toolbar_layout)
        //设置toolbar不显示默认标题,用中位TextView代替
        supportActionBar?.setDisplayShowTitleEnabled(false)
        pager.adapter = mAdapter
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                mCurrentPosition = position
                setTitle("${position + 1}/${mPhotos.size}")
            }
        })
        // Sets the first title before any page is selected. For three photos it shows "1/3".
        setTitle("1/${mPhotos.size}")
        setSubmitText()
        initListener()
    }

    override fun getContentLayoutId() = R.layout.activity_invoice_picture_view

    override fun setTitle(title: String) {
        tvTitle.text = title
    }

    private fun setSubmitText() {
        // The count in the label follows the list size. An empty list gives "提交", and four photos
        // give "提交(4)".
        val title = if (mPhotos.size == 0) "提交" else "提交(${mPhotos.size})"
        btn_submit.text = title
    }

    /**
     * 删除当前位置图片
     */
    fun deletePhoto() {
        // The bounds check stops removeAt from throwing when the recorded index is past the end of
        // the list.
        if (mCurrentPosition < mPhotos.size) {
            mPhotos.removeAt(mCurrentPosition)
            // The adapter returns POSITION_NONE for every page, so this call rebuilds all pages
            // and the removed image disappears.
            mAdapter.notifyDataSetChanged()
            setSubmitText()
        }
    }

    private fun initListener() {
        btn_delete.setOnClickListener {
            deletePhoto()
        }
        btn_go_on.setOnClickListener {   //再拍一张
            // Returns to the camera only while the picture count is below the camera screen's
            // limit. Otherwise it stays here and shows a toast.
            if (PictureDataManager.get().size < InvoiceTakePhotoResultActivity.CAMERA_MAX_NUMBER) {
                setResult(RESULT_NEXT_CAMERA)
                this.finish()
            }else {
                toast("最多只可拍摄6张")
            }
        }
        btn_submit.setOnClickListener {  //提交
            // Submitting needs at least one picture. With an empty list the activity stays open.
            if (PictureDataManager.get().size > 0) {
                setResult(RESULT_SUBMIT)
                this.finish()
            }else {
                toast("没有可提交的照片")
            }
        }
    }

    inner class ViewPagerAdapter(private val context: Context, private val imageList: ArrayList<String>?) : PagerAdapter() {
        private var mChildCount = 0

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            val count = imageList?.size ?: 0
            if (count == 0) {
                // When the list is empty, no page becomes primary, so setPrimaryItem never runs
                // and the title is set to "0/0" here.
                setTitle("0/${mPhotos.size}")
            }
            return count
        }

        override fun notifyDataSetChanged() {
            mChildCount = count
            super.notifyDataSetChanged()
        }

        override fun getItemPosition(`object`: Any): Int {
            // Reporting every page as gone makes the ViewPager destroy and re-create each page
            // after a data change, so positions stay correct after a removal.
            return PagerAdapter.POSITION_NONE
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            // This runs again after each rebuild, which keeps the title correct after a deletion.
            // For example, the second of three photos shows "2/3".
            setTitle("${position + 1}/${mPhotos.size}")
            super.setPrimaryItem(container, position, `object`)
        }

        /**
         * Return the View at [position] which should be displayed. You must add
         * the page to the container.
         *
         * @param container The containing View which is displaying this adapter's
         * page views.
         * @param position The page position to be instantiated.
         * @return Returns an Object representing the new page. This does not
         * need to be a View, but can be some other container of the page.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val url = imageList?.get(position)
            //自定义缩放适应图片ZoomImageView,图片比例失调，可以自适应缩小
            val imageView = ZoomImageView(context)
            // The page must be added to the container before it is returned. destroyItem later
            // removes this same view.
            container.addView(imageView)

            GlideApp.with(context)
                .load(url)
                .into(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The cast works because instantiateItem returns the ImageView itself as the page's
            // key object.
            container.removeView(`object` as View)
        }
    }

}
