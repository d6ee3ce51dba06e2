/*
 * Shows one inspection's details and photos and submits its processing step. initData copies id
 * and status from the intent into the view model and fetches the details. The mResult observer
 * then fills the binding and the banner. Photos from the watermark camera come back through
 * onActivityResult into mPhotos, at most choicePhotoMaxNumber of them. The process button sends
 * them with the trimmed caption, and a successful submit returns RESULT_OK to the caller of
 * launch. mBannerPosition follows the banner so that the save button saves the photo being shown.
 */
package com.cylemex.worker.ui.inspection

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.image.GlideApp
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.view.Presenter
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityInspectionBinding
import com.cylemex.worker.logic.model.bean.PhotoBean
import com.cylemex.worker.logic.viewmodel.InspectionViewModel
import com.cylemex.worker.ui.watercamera.OrdinaryCameraPreviewActivity
import com.cylemex.worker.utils.ImageUtil
import com.yanzhenjie.permission.AndPermission
import com.zhouwei.mzbanner.holder.MZViewHolder
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

/**
 * 巡检详情: shows the inspection and its photos (the shown one can be saved to the gallery), takes the
 * processing photos with the watermark camera and submits the processing step.
 */
class InspectionActivity : BaseDataBindingActivity<ActivityInspectionBinding>(), Presenter {

    companion object {
        /** 处置照片最多张数 */
        const val choicePhotoMaxNumber = 6

        /**
         * Started for a result, so the caller learns of a successful submit through RESULT_OK
         * under REQUEST_INSPECTION.
         */
        fun launch(activity: Activity, id: String, projectId: String, status: Int) {
            activity.startActivityForResult(
                Intent(activity, InspectionActivity::class.java)
                    .putExtra("id", id).putExtra("projectId", projectId).putExtra("status", status),
                REQUEST_INSPECTION
            )
        }

        const val REQUEST_INSPECTION = 3
    }

    private val mViewModel by lazy { ViewModelProvider(this).get(InspectionViewModel::class.java) }
    /**
     * Local paths of the photos taken here, in shooting order. They are sent as they are on
     * submit.
     */
    private val mPhotos = ArrayList<String>()
    /**
     * Index of the banner page in view, kept by the page listener. It stays 0 until the first page
     * change.
     */
    private var mBannerPosition = 0

    override fun getContentLayoutId() = R.layout.activity_inspection

    override fun initView() {
        super.initView()
        binding.presenter = this
        binding.viewModel = mViewModel
        findViewById<View>(R.id.tv_take_photo).setOnClickListener(this)
        binding.banner.addPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) { mBannerPosition = position }
        })
        configLoadingWithViewModel(mViewModel)
        // On success the banner is rebuilt with a new PhotoHolder per page, and a null photo list
        // gives an empty banner. On failure only a toast shows, with empty text when msg is null.
        mViewModel.mResult.observe(this, Observer {
            if (it.isSuccess()) {
                binding.inspectionInfo = it.data
                binding.banner.setPages(it.data?.photos.orEmpty()) { PhotoHolder() }
            } else toast(this, it.msg ?: "")
        })
        mViewModel.mResultInspectionProcess.observe(this, Observer {
            if (it.isSuccess()) {
                toast(this, "提交成功")
                // The result is set before finish so the activity that called launch receives it.
                setResult(Activity.RESULT_OK)
                finish()
            } else toast(this, it.msg ?: "")
        })
    }

    override fun initData() {
        super.initData()
        mViewModel.mCurrentId.set(intent.getStringExtra("id"))
        // A missing status extra becomes 0.
        mViewModel.mStatus.set(intent.getIntExtra("status", 0))
        mViewModel.fetchInspectionList(intent.getStringExtra("id"))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            // getOrNull means a banner index past the end of the photo list does nothing instead
            // of throwing.
            R.id.tv_save_image -> binding.inspectionInfo?.photos?.getOrNull(mBannerPosition)?.let { savePhoto(it.url) }
            // With 6 paths in mPhotos the camera does not open and a toast shows the limit. With 5
            // paths it opens, and the sixth path arrives in onActivityResult.
            R.id.tv_take_photo -> if (mPhotos.size < choicePhotoMaxNumber) OrdinaryCameraPreviewActivity.launch(this)
                else toast(this, "最多只可拍摄${choicePhotoMaxNumber}张")
            R.id.bt_process -> {
                val caption = findViewById<EditText>(R.id.et_caption).text.toString().trim()
                // A blank caption is trimmed to empty and stops the submit before the view model
                // is touched.
                if (caption.isEmpty()) {
                    toast(this, "请输入处理说明")
                    return
                }
                // The caption goes into the view model before fetchInspectionProcess, which
                // receives only the photo paths.
                mViewModel.mCaptionText.set(caption)
                mViewModel.fetchInspectionProcess(mPhotos)
            }
        }
    }

    /** 保存图片: the banner's shown photo to the gallery. */
    private fun savePhoto(url: String?) {
        // Write permission is requested at runtime first. The bitmap load starts only once it is
        // granted, and a denial only shows a toast.
        AndPermission.with(this)
            .runtime()
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onGranted {
                GlideApp.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The name is the local time as fourteen digits down to the second. Two
                        // saves within the same second get the same name.
                        val name = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(GregorianCalendar().time)
                        toast(this, if (ImageUtil.saveBitmap(resource, name, this@InspectionActivity)) "图片保存成功" else "图片保存失败")
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) = toast(this, "图片保存失败")

                    // The bitmap is used only inside onResourceReady, so there is nothing to
                    // release here.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
            .onDenied { toast(this, "没有文件写入权限") }
            .start()
    }

    /** A banner page: the photo at its address. */
    private class PhotoHolder : MZViewHolder<PhotoBean> {
        /**
         * Set in createView, which the banner calls before onBind for the same holder.
         */
        private lateinit var mImageView: ImageView

        override fun createView(context: Context) =
            ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }.also { mImageView = it }

        override fun onBind(context: Context, position: Int, data: PhotoBean) {
            GlideApp.with(context).load(data.url).into(mImageView)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val path = data?.getStringExtra("path")
        // All three checks must pass. A cancelled camera, another request code or a result with no
        // path adds nothing.
        if (requestCode == OrdinaryCameraPreviewActivity.REQUEST_WATERMARK_PICTURE && resultCode == Activity.RESULT_OK && path != null) {
            mPhotos.add(path)
            // The grid gets a copy, so later additions to mPhotos reach it only through the next
            // setData.
            binding.nplPhotosPreview.setData(ArrayList(mPhotos))
        }
    }
}
