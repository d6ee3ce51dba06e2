/*
 * Lets the user edit the prop text on a screen started for a result, with the current value passed
 * as an extra. initView binds the IntroductionSettingViewModel and seeds the input. The confirm
 * menu item checks the value and sends it as the fourth field of a UserDetailSetReq. Once
 * mResultEditSuc reports success, the view model's mProp goes back under MineConstant.ARG_PROP
 * with RESULT_OK, and the screen finishes.
 */
package com.cylemex.worker.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.extraString
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.toastWithOverride
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivitySetIntroductionBinding
import com.cylemex.worker.logic.model.bean.req.UserDetailSetReq
import com.cylemex.worker.logic.viewmodel.IntroductionSettingViewModel
import kotlinx.android.synthetic.main.activity_set_introduction.*

class PropSettingActivity : BaseDataBindingActivity<ActivitySetIntroductionBinding>() {
    companion object {
        fun launch(context: Context, prop: String?) {
            // Requires an Activity caller, because otherwise the cast throws and no result could
            // be delivered.
            context as Activity
            val intent = Intent(context, PropSettingActivity::class.java)
            // Unlike the nickname screen, this puts the extra even when prop is null.
            intent.putExtra(MineConstant.ARG_PROP, prop)
            context.startActivityForResult(intent, MineConstant.ACTION_SET_PROP)
        }
    }

    val mViewModel by lazy { getViewModel(IntroductionSettingViewModel::class.java) }
    val mProp by extraString(MineConstant.ARG_PROP)

    override fun initView() {
        super.initView()
        binding.viewModel = mViewModel
        configLoadingWithViewModel(mViewModel)
        mProp?.let {
            mViewModel.mEtPropField.set(it)
            binding.executePendingBindings()
            // executePendingBindings above makes the bound text reach the EditText first, so this
            // places the cursor after the last character.
            et_input_view.setSelection(et_input_view.length())
        }
    }

    override fun initData() {
        super.initData()
        observerViewModel()
    }

    fun observerViewModel() {
        mViewModel.mResultEditSuc.observe(this) {
            it?.applyActionWithNetworkData({
                val intent = Intent()
                // Returns the view model's value, which is the value sent in the request.
                intent.putExtra(MineConstant.ARG_PROP, mViewModel.mProp)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }, null)
        }
    }

    fun fetchEditProp() {
        val req = UserDetailSetReq(null, null, null, mViewModel.mProp, null)
        mViewModel.fetchEditProp(req)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item?.let {
            when (item.itemId) {
                R.id.confirm -> {
                    // When checkProp fails, no request is made and only the empty-content toast
                    // appears.
                    if (mViewModel.checkProp()) {
                        fetchEditProp()
                    } else {
                        toastWithOverride("内容为空，请重新输入")
                    }
                }
            }
        }
        // The result of super is returned whether or not confirm was handled.
        return super.onOptionsItemSelected(item)
    }

    override fun isDarkMode(isDarkMode: Boolean): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_set_introduction
    }
}
