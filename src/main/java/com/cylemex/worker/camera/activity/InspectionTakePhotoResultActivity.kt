/*
 * Shows a just-captured photo with a watermark panel, lets the user place, drag and edit text tags
 * on it, and then flattens the whole view back into the photo file. initData decodes and rotates
 * the image at mImagePath, fills the watermark panel from the intent's WaterMaskVO list, rewrites
 * the file and appends its path to mSavedPhotoPaths. A tap on the photo opens
 * AddTagContentActivity, and its result in onActivityResult either adds a tag at the tapped point
 * through addTagView or edits mCurrentClickTagView. nextCamera, submit, the view-photos menu and
 * back each call compositeWatermarkBitmap before leaving, which overwrites the file and records
 * the tag texts.
 */
package com.cylemex.worker.camera.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.cylemex.android.common.extension.dp
import com.cylemex.android.common.extension.extraInt
import com.cylemex.android.common.extension.extraString
import com.cylemex.android.common.extension.extraStringNotNull
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.extension.visible
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.worker.R
import com.cylemex.worker.camera.model.TagColor
import com.cylemex.worker.camera.model.TagInfo
import com.cylemex.worker.camera.utils.BitmapUtil
import com.cylemex.worker.camera.view.BaseTagView
import com.cylemex.worker.camera.view.TagViewLeft
import com.cylemex.worker.camera.view.TagViewRight
import com.cylemex.worker.logic.model.InspectionTagManager
import com.cylemex.worker.logic.model.PictureDataManager
import com.cylemex.worker.ui.inspection.InspectionActivity
import com.cylemex.worker.ui.invoice.InvoicePictureViewActivity
import com.cylemex.worker.utils.FSScreen
import com.cylemex.worker.utils.SaveFileUtil
import com.cylemex.worker.utils.TimeUtil
import com.cylemex.worker.utils.WaterMaskVO
import com.cylemex.worker.utils.createShareBitmap
import kotlinx.android.synthetic.main.activity_inspection_take_photo_result.*
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlin.math.roundToInt

class InspectionTakePhotoResultActivity : BaseActivity() {

    /**
     * Read from the int extra keyed "3". The value 3 selects the inspection flow: submit finishes
     * with RESULT_OK and the photo limit comes from InspectionActivity; any other value uses
     * CAMERA_MAX_NUMBER and opens CreateInspectionActivity on submit.
     */
    private val mLauncherType by extraInt("3", 0)
    private val mProjectId by extraStringNotNull("projectId")

    private val mImagePath by extraString("camera_image_key")
    /**
     * Defaults to -1 when absent. Together with cameraid it decides the rotation applied in
     * setupImage.
     */
    private val orientation : Int by extraInt("phone_screen_orientation", -1)
    private val cameraid : Int by extraInt("camera_device_cameraid", -1)

    /**
     * Null until onCreateOptionsMenu runs. Until then setPhotoCountText updates only the button,
     * and onCreateOptionsMenu calls it again once the item exists.
     */
    private var menuIten : MenuItem? = null

    /**
     * Assigned in setupImage, which must run before saveBitmap in initData.
     */
    private lateinit var mBitmapCamera : Bitmap

    /**
     * The tag last tapped without dragging. The edit branch of onActivityResult applies the
     * returned text and colour to it.
     */
    private var mCurrentClickTagView : BaseTagView? = null

    /**
     * Set during submit to block a second submit and to swallow touches on the photo. onResume
     * clears it.
     */
    private var mIsSubmit : Boolean = false
    /**
     * Cleared on a tag's ACTION_DOWN and set once a move passes the touch slop. ACTION_UP opens
     * the editor only while it is still false.
     */
    private var isTagViewDrag = true

    /**
     * The last tap point on iv_pic, or a tag's anchor edge after a tag tap. addTagView and both
     * margin helpers position new or edited tags from it.
     */
    private var mPointX = 0f
    private var mPointY = 0f

    /**
     * Lazily read screen size. It bounds image decoding, the watermark width and tag dragging.
     */
    private val mDisplayHeight by lazy { FSScreen.getScreenHeight(this) }
    private val mDisplayWidth by lazy { FSScreen.getScreenWidth(this) }

    private val mDeleteTipsDialog by lazy {
    }

    private lateinit var mWaterMasks : ArrayList<WaterMaskVO>

    private lateinit var mSavedPhotoPaths : ArrayList<String>

    /**
     * Becomes true only after saveBitmap has written the file and recorded its path. The
     * view-photos menu waits for it.
     */
    @Volatile
    private var hasFinishWriteTheNewBitmap = false


    override fun initView() {
        super.initView()

        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        initToolbar(toolbar_layout)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        initListener()

    }

    override fun initData() {
        super.initData()

        // The cast is unchecked. setupWaterMark reads entries 0 to 2 of this list, so it must hold
        // at least three.
        mWaterMasks = intent.getSerializableExtra("camera_image_waterlist") as ArrayList<WaterMaskVO>
        mSavedPhotoPaths = PictureDataManager.get()

        // Order matters: setupImage produces mBitmapCamera, saveBitmap writes it and adds the
        // path, and only then is the count shown, so it includes this photo.
        setupImage()
        setupWaterMark()
        saveBitmap(mBitmapCamera)
        setPhotoCountText()

    }

    private fun setPhotoCountText() {
        btn_submit.text = "提交(${mSavedPhotoPaths.size})"
        menuIten?.apply {
            title = "已拍照片(${mSavedPhotoPaths.size})"
        }
    }

    private fun initListener() {

        tvBack.setOnClickListener { onBackPressedSupport() }

        btn_goon_take.setOnClickListener { nextCamera() }

        btn_submit.setOnClickListener { submit() }

        // ACTION_UP stores the view-relative touch point in mPointX/mPointY and opens the tag
        // editor. The result arrives in the last branch of onActivityResult.
        iv_pic.setOnTouchListener(object : View.OnTouchListener {

            internal var startX: Int = 0
            internal var startY: Int = 0

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Consuming the event while submitting stops a new tag from being started
                // mid-submit.
                if (isSubmit()) {
                    return true
                }
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        tag_hint.gone()
                        startX = event.rawX.toInt()
                        startY = event.rawY.toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val moveX = event.rawX.toInt()
                        val moveY = event.rawY.toInt()
                        val dx = moveX - startX
                        val dy = moveY - startY
                    }
                    MotionEvent.ACTION_UP -> {
                        mPointX = event.x
                        mPointY = event.y
                        gotoAddTagContent()
                    }
                    else -> {
                    }
                }
                return true
            }

            private fun gotoAddTagContent() {
                AddTagContentActivity.launch(this@InspectionTakePhotoResultActivity)
            }
        })
    }

    private fun setupWaterMark() {

        // Entries 0, 1 and 2 feed the name, location and time rows respectively.
        tv_water_name.text = mWaterMasks[0].text
        tv_water_location.text = mWaterMasks[1].text

        val time = mWaterMasks[2].text
        // An unparsable time returns here, before the panel's width, margin, background and
        // visibility are set below.
        val date : Date = WaterMaskVO.parseTime(time) ?: return
        val week = TimeUtil.getWeekOfDate(date)
        val displayTime= TimeUtil.getDateTimeString(date.time, "HH:mm:ss")
        val displayDate = TimeUtil.getDateTimeString(date.time, "yyyy/MM/dd")

        tv_water_time.text = displayTime
        tv_water_date.text = "$displayDate $week"

        (llCemeraWater.layoutParams as FrameLayout.LayoutParams).apply {
            // The panel gets a fraction of the screen width; for example, 1080 px / 1.7 = 635.29,
            // which truncates to 635 px.
            width = (FSScreen.getScreenWidth(this@InspectionTakePhotoResultActivity) / 1.7).toInt()

            var marginLeftAndRight = WaterMaskVO.dp2px(this@InspectionTakePhotoResultActivity, 16f)
            leftMargin = marginLeftAndRight

            llCemeraWater.layoutParams = this
            llCemeraWater.visibility = View.VISIBLE
            llCemeraWater.setBackgroundColor(ContextCompat.getColor(this@InspectionTakePhotoResultActivity, R.color.white_transparent_50))
        }

    }

    private fun setupImage() {

        mBitmapCamera = BitmapUtil.getImage(mImagePath, mDisplayWidth, mDisplayHeight)


        // The front camera (id 1) or a landscape orientation (90/270) rotates by 270 and then
        // applies convertBmp. Otherwise the rotation is orientation + 90; for example, 0 becomes
        // 90 and 180 becomes 270.
        if (cameraid == 1 || orientation == 90 || orientation == 270) {
            //前摄像头或横屏
            mBitmapCamera = BitmapUtil.rotateAndScale(mBitmapCamera, 270, 0f, true)
            mBitmapCamera = BitmapUtil.convertBmp(mBitmapCamera)
        } else {
            //竖屏
            mBitmapCamera = BitmapUtil.rotateAndScale(mBitmapCamera, (orientation + 90), 0f, true)
        }

        iv_pic.setImageBitmap(mBitmapCamera)

    }

    /**
     * Overwrites the captured file at mImagePath with the rotated bitmap as JPEG at quality 80. If
     * writing throws, the path is not added and the flag stays false, so the photo is not counted.
     */
    fun saveBitmap(bitmap: Bitmap) {
        val imageFile = File(mImagePath)
        try {
            FileOutputStream(imageFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                fos.flush()
            }

            mSavedPhotoPaths.add(imageFile.absolutePath)
            hasFinishWriteTheNewBitmap = true


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the controls so they are absent from the composited bitmap. showLayout brings back the
     * operation bar and toolbar, but tag_hint stays hidden.
     */
    fun hideLayout() {
        tag_hint.gone()
        clOperate.gone()
        toolbar_layout.gone()
    }

    fun showLayout() {
        clOperate.visible()
        toolbar_layout.visible()
    }

    /**
     * Renders root_view into a bitmap that is mDisplayWidth wide and as tall as root_view, and
     * overwrites mImagePath with it. iv_pic still shows the in-memory mBitmapCamera, so calling
     * this repeatedly re-renders the same scene rather than stacking tags. Tag close buttons are
     * hidden here and not shown again.
     */
    fun compositeWatermarkBitmap() {

        //隐藏标签添加
        hideLayout()
        //收集标签内容
        val list = arrayListOf<String>()
        val count = root_view.childCount
        if (count > 0) {
            for (i in 0 until count) {
                val view = root_view.getChildAt(i)
                // Only tag views contribute text, in child order, so the stored list matches the
                // tags' stacking order.
                if (view is BaseTagView) {
                    view.hideCloseButton()
                    list.add(view.getContent())
                }
            }
        }
        //保存图片
        SaveFileUtil.savePicToSdcardCover(root_view.createShareBitmap(mDisplayWidth, root_view.height), mImagePath)

        //存储标签
        mImagePath?.let {
            // Saves the tag texts under the image path. A null path skips this step.
            InspectionTagManager.add(it, list)
        }

        //显示标签添加
        showLayout()

    }

    private fun enableSubmitButton() {
        btn_submit.isClickable = true
        mIsSubmit = false
    }

    private fun disableSubmitButton() {
        btn_submit.isClickable = false
        mIsSubmit = true
    }

    private fun isSubmit(): Boolean {
        return mIsSubmit
    }

    /**
     * Deletes the image file and returns the custom result code 12 to the caller.
     */
    fun deletePhoto() {

        mImagePath?.apply {
            deletefile(this)
        }

        setResult(12)
        finish()
    }

    fun nextCamera() {
        // Continuing is allowed only while the stored photo count is below the limit; for example,
        // with the limit of 6 and 6 stored paths, the toast appears instead.
        val maxCount = if (mLauncherType == 3) InspectionActivity.choicePhotoMaxNumber else CAMERA_MAX_NUMBER
        if (PictureDataManager.get().size < maxCount) {
            compositeWatermarkBitmap()
            // The custom result code 11 goes back to the caller. onActivityResult relays the same
            // code when request 2 returns it.
            setResult(11)
            finish()
        } else {

            toast(this, "最多只可拍摄"+maxCount+"张")
        }
    }

    /**
     * The button is disabled before compositing so that repeated taps are ignored. In the
     * non-inspection mode this screen stays open under CreateInspectionActivity, and onResume
     * re-enables submitting when it returns.
     */
    fun submit() {
        if (isSubmit()) return
        disableSubmitButton()
        compositeWatermarkBitmap()

        // 巡检拍照完成，返回
        if (mLauncherType == 3) {
            setResult(Activity.RESULT_OK)
            finish()
        }else {

            // 创建巡检
            CreateInspectionActivity.launch(this, mProjectId)
        }



    }

    /**
     * Picks the tag side from mPointX and measures the tag at its natural size. It places the tag
     * so that its bottom sits at the tap point, and stores a TagInfo in view.tag that the drag
     * handler updates on every move.
     */
    private fun addTagView(tagContent: String, txtColor : Int, bgColor : Int, colorIndex : Int) {
        Log.d(TAG, "mPointX:$mPointX,mPointY:$mPointY")
        val direction = getTheDirection(mPointX)
        val tagView: BaseTagView? = when(direction) {
            RelativeLayout.LEFT_OF -> TagViewLeft(this, null)
            RelativeLayout.RIGHT_OF -> TagViewRight(this, null)
            else -> null
        }
        if (tagView == null) return
        tagView.setBgColor(bgColor)
        tagView.setTxtColor(txtColor)
        tagView.colorIndex = colorIndex
        tagView.setContent(tagContent)
        // The close button removes only the view; nothing else tracks tags, since compositing
        // reads root_view's children.
        tagView.onCloseButtonClick = {
            root_view.removeView(it)
        }
        // Each ACTION_MOVE adds the delta since the previous event to the TagInfo margins, clamps
        // them, and installs fresh layout params. Because startX/startY are reset after every
        // move, each delta is incremental.
        tagView.setOnTouchListener(object : View.OnTouchListener {
            internal var startX: Int = 0
            internal var startY: Int = 0
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isTagViewDrag = false   //未拖动标签
                        startX = event.rawX.toInt()
                        startY = event.rawY.toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val moveX = event.rawX.toInt()
                        val moveY = event.rawY.toInt()
                        val dx = moveX - startX
                        val dy = moveY - startY
                        // The slop is compared per event, against the position at the previous
                        // move, not against the ACTION_DOWN point.
                        if (Math.abs(dx) > ViewConfiguration.get(v.context).scaledTouchSlop || Math.abs(dy) > ViewConfiguration.get(v.context).scaledTouchSlop) {
                            isTagViewDrag = true
                        }
                        val tagViewWidth = v.width

                        // Relies on the TagInfo assigned at the end of addTagView.
                        val tagInfo = v.tag as TagInfo
                        when (tagInfo.direction) {
                            RelativeLayout.LEFT_OF -> {
                                tagInfo.leftMargin = tagInfo.leftMargin + dx
                                tagInfo.topMargin = tagInfo.topMargin + dy
                                if (tagInfo.leftMargin < 0) {
                                    tagInfo.leftMargin = 0
                                } else if (tagInfo.leftMargin + tagViewWidth > mDisplayWidth) {
                                    tagInfo.leftMargin = mDisplayWidth - tagViewWidth
                                }
                            }
                            RelativeLayout.RIGHT_OF -> {
                                tagInfo.topMargin = tagInfo.topMargin + dy
                                tagInfo.leftMargin = tagInfo.leftMargin + dx
                                if (tagInfo.leftMargin < 0) {
                                    tagInfo.leftMargin = 0
                                } else if (tagInfo.leftMargin + tagViewWidth > mDisplayWidth) {
                                    tagInfo.leftMargin = mDisplayWidth - tagViewWidth
                                }
                            }
                        }
                        // Reserves 110dp at the bottom; for example, a 2000 px screen at density 3
                        // loses 330 px, so a 100 px tall tag gets a top margin of at most 1570.
                        val maxTopMargin = mDisplayHeight.toFloat() - 110f.dp
                        if (tagInfo.topMargin < 0) {
                            tagInfo.topMargin = 0
                        } else if (tagInfo.topMargin + v.height > maxTopMargin) {
                            tagInfo.topMargin = (maxTopMargin - v.height).roundToInt()
                        }
                        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                        layoutParams.setMargins(tagInfo.leftMargin, tagInfo.topMargin, tagInfo.rightMargin, tagInfo.bottomMargin)
                        v.layoutParams = layoutParams
                        startX = event.rawX.toInt()
                        startY = event.rawY.toInt()
                    }
                    MotionEvent.ACTION_UP -> {
                        // Records the anchor edge (the right edge for right-hand tags, otherwise
                        // the left) so that an edit can re-place the tag with computeLeftMargin or
                        // computeRightMargin.
                        mPointX = (if (v is TagViewRight) v.right else v.left).toFloat()
                        mPointY = v.top + event.y
                        // Only a tap without a drag opens the editor, prefilled with the tag's
                        // text and colour index.
                        if (!isTagViewDrag && v is BaseTagView) {
                            mCurrentClickTagView = v
                            AddTagContentActivity.launchForEdit(this@InspectionTakePhotoResultActivity, v.getContent(), v.colorIndex)
                        }
                    }
                }

                return true
            }
        })
        val direction1 = getTheDirection(mPointX)
        var leftMargin = 0
        val topMargin: Int
        // measure(0, 0) means UNSPECIFIED in both directions, which yields the tag's natural size
        // before it is laid out.
        tagView.measure(0, 0)
        val viewWidth = tagView.measuredWidth
        val viewHeight = tagView.measuredHeight
        Log.d(TAG, "measure-viewWidth:  $viewWidth")
        when (direction1) {
            RelativeLayout.LEFT_OF -> {
                leftMargin = computeLeftMargin(viewWidth)
                // The top margin is not clamped here; for example, a tap at y = 30 with a 90 px
                // tag gives -60. Only the drag handler clamps it to 0.
                topMargin = mPointY.toInt() - viewHeight
            }
            RelativeLayout.RIGHT_OF -> {
                leftMargin = computeRightMargin(viewWidth)
                topMargin = mPointY.toInt() - viewHeight
            }
            else -> {
                topMargin = 0
            }
        }
        Log.d(TAG, "leftMargin:$leftMargin,topMargin:$topMargin")
        tagView.tag = TagInfo(leftMargin, topMargin, 0, 0, direction1)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(leftMargin, topMargin, 0, 0)
        root_view.addView(tagView, layoutParams)

    }

    /**
     * 标签view左边的margin
     */
    private fun computeLeftMargin(viewWidth : Int) : Int {
        // Starts the tag at the tap point unless it would overflow the right edge; for example, x
        // 950 with width 200 on a 1080 px screen leaves -70, so the tag is pinned at 880.
        val screenWitdh = FSScreen.getScreenWidth(this)
        val remainWidth = screenWitdh - mPointX - viewWidth
        if (remainWidth <= 0) {
            return screenWitdh - viewWidth
        }
        return mPointX.toInt()
    }

    /**
     * 右侧标签view左边的margin
     */
    private fun computeRightMargin(viewWidth: Int) : Int {
        // Ends the tag at the tap point, with 0 as the floor; for example, x 700 with width 200
        // gives 500.
        return if (mPointX.toInt() - viewWidth <= 0) {
            0
        }else {
            mPointX.toInt() - viewWidth
        }
    }

    private fun getTheDirection(mPointX: Float): Int {
        // Integer halving with a strict comparison: on a 1080 px screen x = 540 goes left and x =
        // 541 goes right.
        return if (mPointX > mDisplayWidth / 2) {
            RelativeLayout.RIGHT_OF
        } else {
            RelativeLayout.LEFT_OF
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_view_photos, menu)
        menuIten = menu.findItem(R.id.view_photos)
        setPhotoCountText()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.view_photos -> {
                // Compositing first lets the viewer show the tagged image. Before saveBitmap has
                // finished, only a loading toast is shown.
                if (hasFinishWriteTheNewBitmap) {
                    compositeWatermarkBitmap()
                    InvoicePictureViewActivity.launch(this, mSavedPhotoPaths)

                }else {
                    toast(this,"loading...")
                }
            }


        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            InvoicePictureViewActivity.REQUEST_CODE_INVOICE_PICTURE -> {
                when(resultCode) {
                     // From the photo viewer, submit and next-camera are forwarded. Any other
                     // result finishes this screen when no paths remain, and otherwise refreshes
                     // the counts.
                     InvoicePictureViewActivity.RESULT_SUBMIT -> submit()
                     InvoicePictureViewActivity.RESULT_NEXT_CAMERA -> nextCamera()
                    else -> {
                        if (mSavedPhotoPaths.isEmpty()) finish() else setPhotoCountText()
                    }
                }
            }
            // Request 2 relays RESULT_OK or 11 to this screen's caller and finishes. Other result
            // codes leave the screen open.
            2 -> {
                when(resultCode) {
                    Activity.RESULT_OK -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    11 -> {
                        setResult(11)
                        finish()
                    }
                }
            }
            else -> {
                if (resultCode == Activity.RESULT_OK) {
                    val type = data?.getIntExtra("type", 0)
                    val tagContent = data?.getStringExtra("tag_content")
                    // Every remaining request code is treated as a tag-editor result. The cast
                    // requires the tag_color extra to be present.
                    val tagColor = data?.getSerializableExtra("tag_color") as TagColor
                    val index = data?.getIntExtra("selectIndex", 0) ?: 0
                    // Type 1 edits the tapped tag. Any other type with content adds a new tag at
                    // mPointX/mPointY.
                    if (type != null && type == 1 && tagContent != null) {
                        //修改标签
                        mCurrentClickTagView?.apply tagView@{
                            setContent(tagContent)
                            setTxtColor(tagColor.txtColor)
                            setBgColor(tagColor.bgColor)
                            colorIndex = index

                            // Only the horizontal margin is recomputed, for the new width from the
                            // anchor recorded at ACTION_UP. The TagInfo is updated too, so the
                            // next drag continues from the new margin.
                            measure(0, 0)
                            val viewWidth = measuredWidth
                            (layoutParams as FrameLayout.LayoutParams).apply {
                                // 重新计算边距
                                marginStart = if (this@tagView is TagViewLeft) {
                                    computeLeftMargin(viewWidth)
                                } else if (this@tagView is TagViewRight) {
                                    computeRightMargin(viewWidth)
                                } else marginStart

                                (this@tagView.tag as TagInfo).leftMargin = marginStart
                                this@tagView.layoutParams = this
                            }
                        }
                    }else if (tagContent != null) {
                        // New tags take their colour index from TagColor.index, not from the
                        // selectIndex extra.
                        addTagView(tagContent, tagColor.txtColor, tagColor.bgColor, tagColor.index)
                    } else {
                        toast(this, "标签内容为空")
                    }
                }
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so a submit that opened another activity can be
        // repeated afterwards.
        enableSubmitButton()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedSupport()
        return true
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        // The file is composited even though the screen is already leaving, so tags placed before
        // going back are kept in the saved image.
        compositeWatermarkBitmap()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_inspection_take_photo_result
    }

    companion object {
        /**
         * The photo limit used outside the inspection flow.
         */
        const val CAMERA_MAX_NUMBER = 6


        val TAG = InspectionTakePhotoResultActivity::class.java.simpleName

        fun deletefile(fileName: String?) {
            try {
                // An empty parent string makes java.io.File resolve fileName against the default
                // root directory, so absolute paths stay as they are. A failed delete is not
                // reported.
                val myDelFile = File("", fileName)
                if (myDelFile.exists()) {
                    myDelFile.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }



}
