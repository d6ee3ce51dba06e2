/*
 * Shows a list of ShareListBean items passed in through the launch intent, and can render them as
 * an image to share or save. launch stores the list and a share type as extras. initView wires the
 * three buttons and sets mSuccessOrShare from the type, and initData then fills the on-screen
 * list. doShare and doSave each inflate an off-screen layout, attach the same mAdapter to its
 * RecyclerView, wait one second, then draw that view into a bitmap. The bitmap is handed either to
 * ShareDialog or to ImageUtil.saveBitmap after a storage permission request.
 */
package com.cylemex.worker.ui.cashProcurement

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melritix.share.ShareDialog
import com.cylemex.android.common.extension.extraInt
import com.cylemex.android.common.extension.extraParcelArrayList
import com.cylemex.android.common.extension.getDp
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.widget.divider.DividerItemDecoration
import com.cylemex.android.common.widget.recycler.BindingViewHolder
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityShareListBinding
import com.cylemex.worker.logic.model.bean.ShareListBean
import com.cylemex.worker.logic.viewmodel.ShareListViewModel
import com.cylemex.worker.utils.createShareBitmap
import com.cylemex.worker.utils.ImageUtil
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter
import com.yanzhenjie.permission.AndPermission

import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

import kotlinx.android.synthetic.main.activity_share_list.*
import org.jetbrains.anko.onClick

class ShareListActivity : BaseDataBindingActivity<ActivityShareListBinding>() {

    companion object {
        private const val KEY_SHARE_LIST = "shareList"
        private const val KEY_SHARE_TYPE = "shareType"

        /**
         * The extras are read back by the shareList and shareType delegates, so KEY_SHARE_LIST and
         * KEY_SHARE_TYPE must match on both sides.
         */
        fun launch(context: Context, shareList: ArrayList<ShareListBean>, shareType: Int) {
            val intent = Intent(context, ShareListActivity::class.java)
            intent.putExtra(KEY_SHARE_TYPE, shareType)
            intent.putParcelableArrayListExtra(KEY_SHARE_LIST, shareList)
            context.startActivity(intent)
        }
    }

    val shareList by extraParcelArrayList<ShareListBean>(KEY_SHARE_LIST)

    /**
     * If the extra is absent, the type defaults to 0, which initView treats as the non-share case.
     */
    val shareType by extraInt(KEY_SHARE_TYPE, 0)

    val mViewModel by lazy {
        getViewModel(ShareListViewModel::class.java)
    }

    /**
     * A single adapter instance serves the on-screen list and each off-screen list built in
     * doShare or doSave, so replace here affects every RecyclerView it is attached to.
     */
    val mAdapter by lazy {
        object : BaseRecyclerAdapter<ShareListBean>() {

            override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                // Each item binding also receives the activity's view model, alongside the bean
                // bound by the base adapter.
                holder.binding?.setVariable(38, mViewModel)
            }

            override fun getBR(): Int = 30

            override fun getItemViewType(position: Int, bean: ShareListBean?) = R.layout.adapter_item_share
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_share_list
    }

    override fun initView() {
        super.initView()
        binding.viewModel = mViewModel
        initRecycler()
        tv_save.onClick {
            doSave()
        }
        tv_cancel.onClick {
           finish()
        }
        tv_share.onClick {
           doShare()
        }
        // shareType 0 sets mSuccessOrShare to false, and any other value, such as 1 or 2, sets it
        // to true.
        if (shareType == 0) {
            mViewModel.mSuccessOrShare.set(false)
        } else {
            mViewModel.mSuccessOrShare.set(true)
        }
    }

    override fun initData() {
        super.initData()
        setupDataToView(shareList)
    }

    private fun initRecycler() {
        recycler_share_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_share_list.addItemDecoration(DividerItemDecoration(this, 1, 1, Color.parseColor("#E1E1E1")))
    }

    /**
     * The adapter's data is replaced first, and the adapter is attached only once, so later calls
     * just swap the list.
     */
    private fun setupDataToView(list: List<ShareListBean>) {
        mAdapter.apply {
            replace(list)
        }
        if (recycler_share_list.adapter == null) {
            recycler_share_list.adapter = mAdapter
        }
    }

    /**
     * Uses the full screen width in pixels as the bitmap width.
     */
    val Context.screenWidth: Int get() = resources.displayMetrics.widthPixels

    private fun doShare() {
        // The inflated view is never added to the window; it exists only to be drawn into a
        // bitmap.
        val child = View.inflate(this, R.layout.share_detail_layout, null)
        val shareList = child.findViewById<RecyclerView>(R.id.recycler_share)
        // The bitmap is built only when the extra list has items; otherwise a toast reports that
        // there is no data.
        if (!this.shareList.isEmpty() && this.shareList.size > 0) {
            val mShareList = this.shareList

            showLoading("正在生成图片")
            shareList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            shareList.addItemDecoration(DividerItemDecoration(this, 1, 1, Color.parseColor("#E1E1E1")))
            mAdapter.apply {
                replace(mShareList)
            }
            if (shareList.adapter == null) {
                // A freshly inflated RecyclerView has no adapter, so this always attaches the
                // shared mAdapter.
                shareList.adapter = mAdapter
            }
            // The one-second delay on the main thread gives the off-screen list time before
            // drawing, and the loading indicator covers the wait.
            Handler().postDelayed({
                dismissLoading()
                // The height is max(140, size × 110) before getDp. For example, 3 items give 330,
                // and 1 item gives 140 because 110 is below the floor.
                val bitmap = child.createShareBitmap(screenWidth, maxOf(140, this.shareList.size * 110).getDp())
                val mShareDialog = ShareDialog(this, false)
                mShareDialog.shareBitmap = bitmap
                mShareDialog.show()
            }, 1000)
        } else {
            toast(getString(R.string.str_no_share_data))
        }
    }

    private fun doSave() {
        val inflate = View.inflate(this, R.layout.share_detail_layout, null)
        val shareList = inflate.findViewById<RecyclerView>(R.id.recycler_share)
        if (!this.shareList.isEmpty() && this.shareList.size > 0) {
            val mShareList = this.shareList
            showLoading("正在生成图片")
            shareList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            shareList.addItemDecoration(DividerItemDecoration(this, 1, 1, Color.parseColor("#E1E1E1")))
            mAdapter.apply {
                replace(mShareList)
            }
            if (shareList.adapter == null) {
                shareList.adapter = mAdapter
            }
            Handler().postDelayed({
                dismissLoading()
                // The bitmap is captured before the permission request, so the same image is saved
                // however long the user takes to answer.
                val createShareBitmap = inflate.createShareBitmap(screenWidth, maxOf(140, this.shareList.size * 110).getDp())
                AndPermission.with(this@ShareListActivity)
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted { permissions ->
                        val df = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                        val date = GregorianCalendar().time
                        val fileName = df.format(date)
                        try {
                            // Every outcome (true, false, or a thrown exception) ends by
                            // dismissing the loading indicator and showing a toast.
                            if (ImageUtil.saveBitmap(createShareBitmap, fileName, this@ShareListActivity)) {
                                dismissLoading()
                                toast("图片保存成功")
                            } else {
                                dismissLoading()
                                toast("图片保存失败")
                            }
                        } catch (e: Exception) {
                            dismissLoading()
                            e.printStackTrace()
                            toast("图片保存失败")
                        }
                    }
                    .onDenied { permissions ->
                        toast("没有文件写入权限")
                    }
                    .start()
            }, 1000)
        } else {
            toast(getString(R.string.str_no_share_data))
        }
    }
}
