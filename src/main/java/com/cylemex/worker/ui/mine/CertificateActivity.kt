/*
 * Lets a worker add a new certificate or edit or delete an existing one, with the mode taken from
 * an Intent extra. launch puts the mode and certificate into the Intent. initView binds the view
 * model and presenter. initData then fills the view model's fields and the title for that mode and
 * starts observing results. The confirm menu item and the delete click call the view model's fetch
 * methods, and the observers react by opening the certificate list or finishing.
 */
package com.cylemex.worker.ui.mine

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.extraInt
import com.cylemex.android.common.extension.extraParcel
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.view.Presenter
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityCertificateBinding
import com.cylemex.worker.logic.model.bean.CertificateListResp
import com.cylemex.worker.logic.viewmodel.CertificateViewModel

/**
 * 证书管理-增加证书/编辑证书
 */
class CertificateActivity : BaseDataBindingActivity<ActivityCertificateBinding>(), Presenter {

    //证书基础信息
    val mCertificateListResp: CertificateListResp? by extraParcel(KEY_CERTIFICATE_LIST_RESP)
    //证书操作类型，新增/编辑
    val mCertificateAndOrEdit: Int by extraInt(KEY_CERTIFICATE_AND_OR_EDIT, KEY_ACTION_ADD)
    /**
     * Created lazily on first access, so the binding in initView and every later call share this
     * one instance.
     */
    val mViewModel: CertificateViewModel by lazy { getViewModel(CertificateViewModel::class.java) }

    companion object {

        /**
         * These keys must match the ones read by the extra delegates above, or the mode falls back
         * to add and the certificate is null.
         */
        val KEY_CERTIFICATE_AND_OR_EDIT = "certificateAndOrEdit"
        val KEY_CERTIFICATE_LIST_RESP: String = "certificateListResp"
        /**
         * Any mode value other than 1 is treated as edit by initData and onOptionsItemSelected.
         */
        private const val KEY_ACTION_EDIT              = 0//编辑
        private const val KEY_ACTION_ADD               = 1//新增

        /**
         * A certificate is required even in add mode, where this screen never reads it.
         */
        fun launch(context: Context, certificateAndOrEdit: Int, certificateListResp: CertificateListResp) {
            val intent = Intent(context, CertificateActivity::class.java)
            intent.putExtra(KEY_CERTIFICATE_AND_OR_EDIT, certificateAndOrEdit)
            intent.putExtra(KEY_CERTIFICATE_LIST_RESP, certificateListResp)
            context.startActivity(intent)
        }
    }

    override fun getContentLayoutId() = R.layout.activity_certificate

    override fun initView() {
        super.initView()
        binding.viewModel        = mViewModel
        binding.presenter        = this
        configLoadingWithViewModel(mViewModel)
    }

    override fun initData() {
        super.initData()
        // In edit mode the name and number fields are prefilled from the passed certificate, so
        // the form opens with its current values.
        if (mCertificateAndOrEdit == KEY_ACTION_ADD) {
            //新增
            mViewModel.mCertificateandoredit.set(false)
            setTitle("增加证书")
        } else {
            //编辑
            mViewModel.mCertificateandoredit.set(true)
            mViewModel.mCertificateName.set(mCertificateListResp?.certificateName)
            mViewModel.mCertificateNo.set(mCertificateListResp?.certificateNo)
            setTitle("编辑证书")
        }
        // Observers are registered only after the fields are set, once per initData call.
        observeViewModel()
    }

    /**
     * 构建确认菜单
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item or any other menu id falls through to the default handling.
        if (item?.itemId == R.id.confirm) {
            //点击保存
            if (mCertificateAndOrEdit == KEY_ACTION_ADD) {
                //添加证书信息
                mViewModel.fetchAddWorkerCertificate()
            } else {
                // In edit mode without a certificate, nothing is sent, but the tap is still
                // consumed by returning true.
                mCertificateListResp?.let {
                    //编辑证书信息
                    mViewModel.fetchEditWorkerCertificate(it.certificateId)
                }
            }
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Delete only acts when a certificate was passed in.
            R.id.tv_delete_certificate -> mCertificateListResp?.let { mViewModel.fetchDeleteWorkerCertificate(it.certificateId) }
        }
    }

    private fun observeViewModel() {
        // Success of both add and edit opens the certificate list; this activity is not finished
        // here.
        mViewModel.mResultAddWorkerCertificate.observe(this, Observer { resource ->
            resource?.let {
                applyActionWithNetworkData(it,
                        onSuccess = { CertificateListActivity.launch(this@CertificateActivity) },
                )
            }
        })

        mViewModel.mResultEditWorkerCertificate.observe(this, Observer { resource ->
            resource?.let {
                applyActionWithNetworkData(it,
                        onSuccess = { CertificateListActivity.launch(this@CertificateActivity) },
                )
            }
        })
        // Unlike add and edit, a successful delete finishes this screen instead of opening the
        // list.
        mViewModel.mResultDeleteWorkerCertificate.observe(this, Observer { resource ->
            resource?.let {
                applyActionWithNetworkData(it,
                        onSuccess = { finish() },
                )
            }
        })
    }

}
