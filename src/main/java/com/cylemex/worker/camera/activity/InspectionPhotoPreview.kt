/*
 * A full-screen preview of one inspection photo, loaded by Glide from the path passed to launch,
 * with three exits that the caller tells apart by result code. The back icon finishes without
 * setting a result, which Android reports as RESULT_CANCELED. The next-camera button returns code
 * 11 with no data, and delete returns code 100 with the same path echoed back under
 * EXTRA_PHOTO_PATH.
 */
package com.cylemex.worker.camera.activity

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.ImageView

import com.cylemex.android.common.extension.extraStringNotNull
import com.cylemex.android.common.image.GlideApp
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.worker.R

class InspectionPhotoPreview : BaseActivity() {

    companion object {
        const val REQUEST_CODE_INSPECTION_PHOTO_PREVIEW = 2
        const val EXTRA_PHOTO_PATH = "photo_path"

        fun launch(context: Activity, path: String) {
            Intent(context, InspectionPhotoPreview::class.java).apply {
                putExtra(EXTRA_PHOTO_PATH, path)
            }.also {
                context.startActivityForResult(it, REQUEST_CODE_INSPECTION_PHOTO_PREVIEW)
            }
        }
    }

    /*********************extra******************************/
    private val photoPath: String by extraStringNotNull(EXTRA_PHOTO_PATH)

    private val mDeleteTipsDialog by lazy {

    }


    override fun getContentLayoutId(): Int {
        return R.layout.activity_inspection_photo_preview
    }

    override fun initView() {
        super.initView()

        findViewById<ImageView>(R.id.ivBlack).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.btnNextCamera).setOnClickListener {
            setResult(11)
            finish()
        }
        findViewById<Button>(R.id.btnDelete).setOnClickListener {
            deletePhoto()
        }

        GlideApp.with(this).load(photoPath).into(findViewById<ImageView>(R.id.ivPhoto))
    }


    fun deletePhoto() {
        val intent = Intent().apply {
            putExtra(EXTRA_PHOTO_PATH, photoPath)
        }
        setResult(100, intent)
        finish()
    }

    /**
     * This always reports dark mode and ignores the argument.
     */
    override fun isDarkMode(isDarkMode: Boolean): Boolean {
        return true
    }
}
