/*
 * Shows a user profile screen and sends the user's edits to the server. initView picks one of two
 * layouts based on App.workType and registers for EventBus, and initData starts the user-detail
 * load and attaches the LiveData observers. Edits flow through
 * UserDetailViewModel.fetchUserDetailSet, and every success lands in the mResultSetting observer,
 * which posts UserInfoChangedEvent. A new avatar goes through camera or gallery, then a UCrop
 * square crop, then an upload token, then the upload, then an avatar set request, with the steps
 * linked through onActivityResult and the upload observer. mUserDetail is filled only by a
 * successful load, so handlers that read it depend on that load.
 */
package com.cylemex.worker.ui.mine

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.extension.visible
import com.cylemex.android.common.file.FileStorageManager
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.view.Presenter
import com.cylemex.android.common.widget.EmptyView
import com.cylemex.android.common.widget.RoundAngleImageView
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.databinding.ActivityUserDetailBinding
import com.cylemex.worker.logic.event.CertificateChangedEvent
import com.cylemex.worker.logic.event.FinishEvent
import com.cylemex.worker.logic.event.UserInfoChangedEvent
import com.cylemex.worker.logic.model.UploadPicManager
import com.cylemex.worker.logic.model.bean.UserDetail
import com.cylemex.worker.logic.model.bean.req.UserDetailSetReq
import com.cylemex.worker.logic.viewmodel.UploadPicViewModel
import com.cylemex.worker.logic.viewmodel.UserDetailViewModel
import com.cylemex.worker.ui.login.CertificateVerifyActivity
import com.cylemex.worker.ui.login.LoginActivity
import com.cylemex.worker.utils.LogoutCleanupHelper
import com.cylemex.android.common.extension.getScreenWidth
import com.yalantis.ucrop.UCrop
import com.dravadex.market.provider.view.BaseFragment
import com.yanzhenjie.permission.AndPermission

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Passes itself as the binding's presenter, so clicks wired in the layout land in onClick below.
 */
class UserDetailActivity : BaseDataBindingActivity<ActivityUserDetailBinding>(), Presenter {

    /**
     * Request code for returning from the permission settings page; onActivityResult handles it
     * whatever the result code is.
     */
    private val REQUEST_CODE_SETTING = 1001

    /**
     * Assigned only when mResultUserDetail delivers data, so reading it before the first
     * successful load throws UninitializedPropertyAccessException.
     */
    lateinit var mUserDetail: UserDetail
    /**
     * tempUri is set just before the camera intent starts, and onActivityResult reads it back for
     * ACTION_TAKE_PICTURE.
     */
    lateinit var tempUri : Uri
    lateinit var mFaceFile : File
    /**
     * Set from the UCrop output before uploadPic runs, and read later in the upload-token observer
     * to choose the file to upload.
     */
    internal lateinit var mLocalCropPicPath: String

    // VM
    val mViewModel : UserDetailViewModel by lazy { getViewModel(UserDetailViewModel::class.java) }
    val mUploadPicViewModel : UploadPicViewModel by lazy { getViewModel(UploadPicViewModel::class.java) }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_user_detail
    }

    /**
     * Returns true whatever argument it receives.
     */
    override fun isDarkMode(isDarkMode: Boolean): Boolean {
        return true
    }

    /**
     * Index 0 of the photo sheet means camera and index 1 means gallery, matching the when
     * branches in both places that show it.
     */
    var mSetPhotoList = arrayOf("拍照", "从相册中选择")
    var mSetGenderList = arrayOf("男", "女")
    /**
     * Holds 1 or 2 (list position plus one) after a pick, and is overwritten by the server value
     * on each load.
     */
    var mGender : Int = 1

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvLogout ->{ // 注销
                val builder = AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                builder.setTitle("温馨提示")
                builder.setMessage("注销后将无法登录，请慎重选择")
                builder.setPositiveButton("确认", object: DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        // Only sends the request; the screen changes later, when
                        // mResultLogoutDestry reports success and calls onLogout.
                        mViewModel.fetchLogoutDestry()
                        dialog?.cancel()
                    }
                })
                builder.setNegativeButton("取消", object : DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        dialog?.cancel()
                    }
                })
                builder.show()
            }
            // Both avatar buttons, one in each layout variant, start the same permission, picker,
            // crop and upload flow.
            R.id.bt_set_userlogo, R.id.bt_set_userlogoCopy -> { // 设置用户头像
                // 权限的处理
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted({
                            // The action sheet opens only after all three permissions are granted;
                            // a cancel matches neither branch and does nothing.
                            showAlert("选择照片", mSetPhotoList, OnItemClickListener { o, position ->
                                when(position) {
                                    0 -> { // 拍照
                                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                        // Naming the file after Date().time gives each capture a
                                        // fresh file instead of overwriting the last one.
                                        mFaceFile = FileStorageManager.getInstance().getFileByName(Date().time.toString())
                                        // The file URI goes to the camera as EXTRA_OUTPUT, so the
                                        // full image is written there, and onActivityResult crops
                                        // from tempUri rather than from the result intent.
                                        tempUri = AndPermission.getFileUri(this@UserDetailActivity, mFaceFile)
                                        intent.putExtra(
                                                MediaStore.EXTRA_OUTPUT,
                                                tempUri
                                        )
                                        startActivityForResult(intent, MineConstant.ACTION_TAKE_PICTURE)
                                    }
                                    1 -> { // 从相册选取
                                        val intent = Intent(Intent.ACTION_PICK)
                                        intent.type = "image/*"
                                        startActivityForResult(intent, MineConstant.ACTION_PICK_PICTURE)
                                    }
                                }
                            })

                        })
                        .onDenied({
                            // When any permission is permanently denied, the dialog opens the
                            // settings page with REQUEST_CODE_SETTING, and onActivityResult checks
                            // the permissions again on return.
                            if (AndPermission.hasAlwaysDeniedPermission(this@UserDetailActivity, it)) {
                                AlertDialog.Builder(this@UserDetailActivity)
                                        .setTitle("权限被永久拒绝")
                                        .setMessage("您已永久拒绝相机权限，请前往设置页面手动开启权限")
                                        .setPositiveButton("去设置", DialogInterface.OnClickListener { p0, p1 ->
                                            // 跳转到权限设置页
                                            AndPermission.with(this@UserDetailActivity).runtime().setting().start(REQUEST_CODE_SETTING)
                                        })
                                        .setNegativeButton("取消", null).show()
                            } else {
                                toast("没有开启相机权限，无法使用该功能")
                            }
                        }).start()
            }
            R.id.tv_certificate_verify -> {
                CertificateVerifyActivity.launch(this@UserDetailActivity)
            }
            R.id.bt_set_name -> { // 设置姓名
                // The title text must match the one compared in showEditDialog's confirm handler,
                // or confirming saves nothing.
                showEditDialog("修改姓名", mUserDetail.userName)
            }
            R.id.bt_set_sex -> { // 设置性别
                showAlert("选择性别", mSetGenderList, OnItemClickListener { o, position ->
                    if (position != AlertView.CANCELPOSITION) {
                        // Maps list position to a gender code; for example, tapping the second
                        // item gives position 1 and sends gender 2.
                        mGender = position + 1
                        fetchEditGender(mGender)
                    }
                })
            }
            R.id.bt_set_nickname -> { // 设置昵称
                // The current userName is passed as the starting value for the nickname screen.
                var name = mUserDetail.userName
                NickNameSettingActivity.launch(this@UserDetailActivity,name)
            }
            R.id.bt_set_introduction -> {
                if (mUserDetail != null) {
                    PropSettingActivity.launch(this@UserDetailActivity, mUserDetail.prop)
                }
            }
            else -> {

            }
        }
    }

    /**
     * 通知服务器修改性别
     */
    fun fetchEditGender(gender : Int) {
        // Each of these three setters fills one slot of UserDetailSetReq and leaves the other four
        // null; the outcome arrives through mResultSetting.
        mViewModel.fetchUserDetailSet(UserDetailSetReq(null, null, gender, null, null))
    }

    /**
     * 通知服务器修改姓名
     */
    fun fetchEditUserName(userName : String) {
        mViewModel.fetchUserDetailSet(UserDetailSetReq(userName, null, null, null, null))
    }

    /**
     * 通知服务器修改联系电话
     */
    fun fetchEditPhone(phone : String) {
        mViewModel.fetchUserDetailSet(UserDetailSetReq(null, phone, null, null, null))
    }


    /**
     * The EventBus registration here is paired with the unregister in onDestroy, so
     * CertificateChangedEvent is received only while the activity exists.
     */
    override fun initView() {
        super.initView()
        binding.presenter = this
        binding.viewModel = mViewModel
        EventBus.getDefault().register(this)
        var emptyView = findViewById<EmptyView>(R.id.placeholer)

        // The empty view is bound to whichever container the branch below makes visible, so its
        // loading and error states cover the layout actually shown.
        if (App.Companion.workType == "personalProject") {
            emptyView.bind(findViewById(R.id.ll_project))
        } else {
            emptyView.bind(findViewById(R.id.ll_all))
        }

        // Loading stays visible until the user-detail observer calls triggerOk or triggerError.
        emptyView.triggerLoading()

        // The personal-project variant gets a white bar with dark title, dark back icon and hidden
        // divider; the other variant gets the primary colour with white title and a visible
        // divider.
        if (App.Companion.workType == "personalProject") {
            setStatusBarBackground(R.color.white)
            val mToolbar = findViewById<View>(R.id.toolbar_layout).findViewById<Toolbar>(R.id.toolbar)
            mToolbar.setTitleTextColor(Color.parseColor("#121212"))
            mToolbar.navigationIcon = ContextCompat.getDrawable(this, R.mipmap.ic_back)
            mToolbar.setBackgroundResource(R.color.white)
            val lineDivider = findViewById<View>(R.id.toolbar_layout).findViewById<View>(R.id.lineDivider)
            lineDivider.gone()
            binding.llProject.visible()
            binding.llAll.gone()
        } else {
            setStatusBarBackground(R.color.colorPrimary)
            val mToolbar = findViewById<View>(R.id.toolbar_layout).findViewById<Toolbar>(R.id.toolbar)
            mToolbar.setTitleTextColor(ContextCompat.getColor(this@UserDetailActivity,R.color.white))
            mToolbar.navigationIcon = ContextCompat.getDrawable(this, R.mipmap.ic_white_back_arrow)
            mToolbar.setBackgroundResource(R.color.colorPrimary)
            val lineDivider = findViewById<View>(R.id.toolbar_layout).findViewById<View>(R.id.lineDivider)
            lineDivider.visible()
            binding.llAll.visible()
            binding.llProject.gone()
        }
    }

    /**
     * Fetching before observing is fine because a LiveData observer gets the latest value once it
     * becomes active.
     */
    override fun initData() {
        super.initData()
        fetchUserDetail()
        observeViewModel()
    }

    /**
     * 请求用户信息
     */
    private fun fetchUserDetail() {
        mViewModel.fetchUserDetail()
    }

    /**
     * VM对应的LD注册监听。
     */
    private fun observeViewModel() {
        // 用户信息
        mViewModel.mResultUserDetail.observe(this, Observer { resource ->
            resource?.applyActionWithNetworkData({ data ->
                mUserDetail = data
                // Layout binding expressions read their fields from this object, so assigning it
                // fills both layout variants at once.
                binding.userDetail = mUserDetail
                // The auth section is hidden without auth and shown again on a later reload with
                // hasAuth true.
                mGender = mUserDetail.gender
                if (!mUserDetail.hasAuth) {
                    findViewById<LinearLayout>(R.id.ll_user_auth_detail).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.ll_user_auth_detail).visibility = View.VISIBLE
                }
                var emptyView = findViewById<EmptyView>(R.id.placeholer)
                // Success and failure each switch the placeholder out of loading, and failure also
                // shows the message as a toast.
                emptyView.triggerOk()
            }, { err, code ->
                var emptyView = findViewById<EmptyView>(R.id.placeholer)
                emptyView.triggerError(err)
                toast(err)
            })
        })
        // Shared by name, phone, gender and avatar updates, so it cannot tell which field changed;
        // it posts UserInfoChangedEvent and refreshes the gender and name labels.
        mViewModel.mResultSetting.observe(this, Observer { resource ->
            resource?.applyActionWithNetworkData({ data ->
                EventBus.getDefault().post(UserInfoChangedEvent())
                // This runs after every successful fetchUserDetailSet, whether the request carried
                // gender, name, phone or picture. So it always re-applies the current mGender and
                // mUserDetail.userName; a gender other than 1 or 2 (0 when never set) leaves the label.
                if (mGender in 1..mSetGenderList.size) {
                    binding.userDetail?.gender = mGender
                    findViewById<TextView>(R.id.tv_gender).text = mSetGenderList[mGender - 1]
                }
                // Name labels come from mUserDetail, which showEditDialog updates before the
                // server answers.
                binding.userDetail?.userName = mUserDetail.userName
                findViewById<TextView>(R.id.tv_nicknameCopy).text = mUserDetail.userName
            }, null)
        })
        // 图片上传
        mUploadPicViewModel.mLiveDataResult.observe(this, Observer { resource ->
            resource?.applyActionWithNetworkData({ data ->
                // 获得云存储Token，再调用云存储上传接口。
                UploadPicManager.setupUploadToken(data)

                // A one-element list is uploaded, so urlArray[0] is the URL of the cropped avatar;
                // the avatar set then finishes in the mResultSetting observer.
                UploadPicManager.uploadPicture(arrayListOf(mLocalCropPicPath), { urlArray->
                    mViewModel.fetchUserDetailSet(UserDetailSetReq(avatar = urlArray[0]))
                })

            }, null)
        })
        // 注销
        mViewModel.mResultLogoutDestry.observe(this, Observer { resource ->
            resource?.applyActionWithNetworkData({ data ->
                onLogout()
            })
        })
    }


    /**
     * 注销
     */
    internal fun onLogout() {
        // Cleanup runs first, then the login screen opens, this activity finishes, and FinishEvent
        // tells other subscribers to close.
        LogoutCleanupHelper.onLogout()
        LoginActivity.launch(this@UserDetailActivity)
        this@UserDetailActivity.finish()
        EventBus.getDefault().post(FinishEvent())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is handled only when the result is RESULT_OK, except the
        // settings-page return, which is handled with any result.
        if (resultCode == Activity.RESULT_OK || requestCode == REQUEST_CODE_SETTING) {
            var uri: Uri? = null

            //打开系统相册选择图片之后得到的data
            if (requestCode == MineConstant.ACTION_PICK_PICTURE) {
                // A gallery result with no data returns before cropping.
                uri = data?.data ?: return
                doCrop(uri)
            } else if (requestCode == MineConstant.ACTION_TAKE_PICTURE) {
                // The camera branch ignores data and crops from the URI given as EXTRA_OUTPUT.
                uri = tempUri
                doCrop(uri)
            } else if (requestCode == UCrop.REQUEST_CROP) {
                if (data != null) {
                    uri = UCrop.getOutput(data)
                    uri?.let {
                        findViewById<RoundAngleImageView>(R.id.iv_user_logo).setImageURI(it)
                        findViewById<RoundAngleImageView>(R.id.iv_user_logoCopy).setImageURI(it)
                        // The crop destination comes from Uri.fromFile in doCrop, so this is a
                        // file URI whose path is the local file to upload.
                        mLocalCropPicPath = it.path!!
                        // Only starts the token request; the upload itself happens in the
                        // mUploadPicViewModel observer.
                        uploadPic()
                    } ?: let {
                        toast("图片为空")
                    }
                }
            } else if (requestCode == REQUEST_CODE_SETTING){
                // 权限的处理
                if (AndPermission.hasPermissions(this, *arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))) {
                    showAlert("选择照片", mSetPhotoList, OnItemClickListener { o, position ->
                        when(position) {
                            0 -> { // 拍照
                                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                mFaceFile = FileStorageManager.getInstance().getFileByName(Date().time.toString())
                                tempUri = AndPermission.getFileUri(this@UserDetailActivity, mFaceFile)
                                intent.putExtra(
                                        MediaStore.EXTRA_OUTPUT,
                                        tempUri
                                )
                                startActivityForResult(intent, MineConstant.ACTION_TAKE_PICTURE)
                            }
                            1 -> { // 从相册选取
                                val intent = Intent(Intent.ACTION_PICK)
                                intent.type = "image/*"
                                startActivityForResult(intent, MineConstant.ACTION_PICK_PICTURE)
                            }
                        }
                    })
                } else {
                    toast("您仍未开启相机权限，无法使用该功能")
                }
            } else if (requestCode == MineConstant.ACTION_SET_NICKNAME) {
                val nickName = data?.getStringExtra(MineConstant.ARG_NICKNAME)
                if (nickName != null) {
                    // mUserDetail keeps its old name when no nickname extra comes back, but the
                    // label below is still assigned the result.
                    mUserDetail.userName = nickName
                }
                findViewById<TextView>(R.id.tv_nickname).text = nickName
                // 通知用户信息已更新
                EventBus.getDefault().post(UserInfoChangedEvent())
            } else if (requestCode == MineConstant.ACTION_SET_PROP) {
                val prop = data?.getStringExtra(MineConstant.ARG_PROP)
                if (prop != null) {
                    mUserDetail.prop = prop
                }
                findViewById<TextView>(R.id.tv_introduction).text = prop
            }
        }
    }

    /**
     * 图片上传
     */
    private fun uploadPic() {
        mUploadPicViewModel.fetchUploadToken()
    }

    /**
     * Crops to a 1:1 square into a new timestamp-named file, and the result comes back through
     * onActivityResult as UCrop.REQUEST_CROP.
     */
    fun doCrop(uri: Uri) {
        val destinationUri = Uri.fromFile(FileStorageManager.getInstance().getFileByName(Date().time.toString()))

        UCrop.of(uri, destinationUri)
                .withAspectRatio(1F, 1F)
                .start(this)
    }

    /**
     * Lowers the JPEG quality by 10 per pass until the size is within the limit. The test uses
     * integer kilobytes, so 205,000 bytes counts as 200 KB and ends the loop; 350 KB at quality
     * 100 followed by 180 KB at 90 stops after one retry.
     */
    fun compressImage(image: Bitmap): Bitmap? {
        val baos = ByteArrayOutputStream()
        var options = 100
        image.compress(Bitmap.CompressFormat.JPEG, options, baos) //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        while (baos.toByteArray().size / 1024 > 200) { //循环判断如果压缩后图片是否大于200kb,大于继续压缩
            baos.reset() //重置baos即清空baos
            options -= 10 //每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos) //这里压缩options%，把压缩后的数据存放到baos中
        }
        val compressedStream = ByteArrayInputStream(baos.toByteArray()) //把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(compressedStream, null, null) //把ByteArrayInputStream数据生成图片
    }

    // 弹出底部选项对话框
    fun showAlert(title:String, list: Array<String>, listener:OnItemClickListener) {
        // Shows an action sheet with a cancel entry; the listener receives the tapped index, or
        // AlertView.CANCELPOSITION on cancel, as the gender handler checks.
        AlertView(title, null, "取消", null, list, this, AlertView.Style.ActionSheet, listener)
                .setCancelable(true)
                .show()
    }

    // 构造编辑对话框并显示
    fun showEditDialog(title: String, inputContent:String) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogStyle)
        val inflater = LayoutInflater.from(this@UserDetailActivity)
        val view = inflater.inflate(R.layout.dialog_edit_user_info, null)

        view.findViewById<TextView>(R.id.tv_tittle).text = title

        // Not cancelable, so it closes only through the confirm or cancel buttons, both of which
        // call dismiss.
        val dialog = builder.setCancelable(false)
                .setView(view)
                .create()

        val edtText = view.findViewById<EditText>(R.id.edtText)

        view.findViewById<TextView>(R.id.tvConfim).setOnClickListener {
            //处理点击确定按钮
            if (title == "修改姓名") {
                val userName = edtText.text.toString()
                fetchEditUserName(userName)
                // The local copy changes right after the request is sent, so a failed request
                // leaves it showing the unsaved name.
                mUserDetail.userName = userName
            } else if (title == "修改手机号"){
                val phoneNum = edtText.text.toString()
                fetchEditPhone(phoneNum)
                mUserDetail.phone = phoneNum
            }
            dialog.dismiss()
        }

        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dialog.dismiss()
        }
        // Only the name dialog sets text input; other titles keep the input type from the layout.
        if (title == "修改姓名") { // 姓名使用文本输入
            edtText.inputType = InputType.TYPE_CLASS_TEXT
        }
        edtText.setText(inputContent)
        // Puts the cursor after the prefilled text.
        edtText.setSelection(inputContent.length)
        dialog.show()
        // Attributes are set after show, sizing the window to 86.6% of screen width; for example,
        // a 1080 px screen gives 935 px (1080 × 0.866 = 935.28, truncated).
        dialog.window?.attributes = dialog.window?.attributes?.apply {
            width = (getScreenWidth() * 0.866).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消注册
        EventBus.getDefault().unregister(this)
    }

    /**
     *  EventBus 证书状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CertificateChangedEvent) {
        // A certificate change reloads the profile, and the user-detail observer then shows or
        // hides the auth section again.
        mViewModel.fetchUserDetail()
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, UserDetailActivity::class.java))
        }

        fun launchForResult(fragment: BaseFragment) {
            // Starts with request code 1 from the given fragment, so that fragment receives the
            // result.
            fragment.startActivityForResult(Intent(fragment.context, UserDetailActivity::class.java), 1)
        }
    }
}
