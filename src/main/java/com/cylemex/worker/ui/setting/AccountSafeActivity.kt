/*
 * Shows the signed-in account and a row that opens password retrieval; other screens open it
 * through launch, and initView wires the row's click and fills the account text from
 * AccountManager.
 */
package com.cylemex.worker.ui.setting

import android.content.Context
import android.content.Intent
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.worker.R
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.ui.login.PasswordRetrieveActivity
import kotlinx.android.synthetic.main.activity_account_safe.*

class AccountSafeActivity : BaseActivity() {
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, AccountSafeActivity::class.java))
        }
    }

    override fun initView() {
        super.initView()
        rl_reset_password.setOnClickListener {
            PasswordRetrieveActivity.launch(this)
        }
        tv_account.text = AccountManager.getAccount()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_account_safe
    }
}
