/*
 * Lets the user edit their nickname on a screen that launch starts for a result, passing the
 * current nickname as an extra. initView binds the view model and this activity as presenter, then
 * fills the input from that extra. The confirm menu item validates the text and sends a
 * UserDetailSetReq. When mResultEditSuc emits, the observer returns the view model's nickname with
 * RESULT_OK and finishes, so the caller reads it under MineConstant.ARG_NICKNAME.
 */
package com.cylemex.worker.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.extraString
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.toastWithOverride
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.view.Presenter
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivitySetNicknameBinding
import com.cylemex.worker.logic.model.bean.req.UserDetailSetReq
import com.cylemex.worker.logic.viewmodel.NickNameSettingViewModel
import kotlinx.android.synthetic.main.activity_set_nickname.*

class NickNameSettingActivity :
    BaseDataBindingActivity<ActivitySetNicknameBinding>(),
    Presenter {

    companion object {
        fun launch(context: Context, nickName: String?) {
            // The context must be an Activity, because the cast throws ClassCastException
            // otherwise and startActivityForResult needs one.
            context as Activity
            val intent = Intent(context, NickNameSettingActivity::class.java)
            // A null nickname adds no extra, which leaves mNickName null so the input starts
            // empty.
            nickName?.let {
                intent.putExtra(MineConstant.ARG_NICKNAME, nickName)
            }
            context.startActivityForResult(intent, MineConstant.ACTION_SET_NICKNAME)
        }
    }

    val mNickName by extraString(MineConstant.ARG_NICKNAME)
    val mViewModel by lazy { getViewModel(NickNameSettingViewModel::class.java) }

    override fun onClick(v: View) {
        // Every click routed through the bound presenter empties the input field.
        mViewModel.mEtNickNameField.set("")
    }

    override fun initView() {
        super.initView()
        binding.viewModel = mViewModel
        binding.presenter = this
        configLoadingWithViewModel(mViewModel)
        mNickName?.let {
            mViewModel.mEtNickNameField.set(it)
            // Pushes the new text into the EditText now, so length() below sees it and the cursor
            // lands after the last character instead of at 0.
            binding.executePendingBindings()
            et_input_view.setSelection(et_input_view.length())
        }
        title = "设置昵称"
    }

    override fun initData() {
        super.initData()
        observeViewModel()
    }

    fun observeViewModel() {
        mViewModel.mResultEditSuc.observe(this) {
            it?.applyActionWithNetworkData({
                val intent = Intent()
                // Sends the view model's mNickName, not the launch extra, so the caller gets the
                // value that was saved.
                intent.putExtra(MineConstant.ARG_NICKNAME, mViewModel.mNickName)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }, null)
        }
    }

    fun fetchEditNickName() {
        val req = UserDetailSetReq(mViewModel.mNickName, null, null, null)
        mViewModel.fetchEditNickName(req)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item?.let {
            when (item.itemId) {
                R.id.confirm -> {
                    // When checkNickName fails, no request is sent and only a toast is shown.
                    if (mViewModel.checkNickName()) {
                        fetchEditNickName()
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
        // Returns true no matter which value is passed in.
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_set_nickname
    }
}
