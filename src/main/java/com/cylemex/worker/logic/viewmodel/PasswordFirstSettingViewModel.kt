/*
 * Tracks two password inputs bound through data binding and keeps mBtnIsChange true only while
 * both are non-empty. Each ObservableField callback copies the new text into its plain mirror
 * string, with null becoming empty, then recomputes the flag from both mirrors.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.cylemex.android.common.viewmodel.BaseViewModel

class PasswordFirstSettingViewModel : BaseViewModel() {
    /**密码登陆按钮是否可以点击*/
    val mBtnIsChange = ObservableField(false)
    /**第一个密码框的内容*/
    var mCurrentEtFirstPwdField = ""
    /**第二个密码框的内容*/
    var mCurrentEtTwoPwdField = ""

    /**第一个密码*/
    val mEtFirstPwdField = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Runs on each change set on this field; writing the mirror string directly skips
                // this and leaves mBtnIsChange stale.
                val editText = sender as ObservableField<String>
                mCurrentEtFirstPwdField = editText.get() ?: ""
                mBtnIsChange.set(isLoginButtonEnable())
            }
        })
    }

    /**第二个密码*/
    val mEtTwoPwdField = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val editText = sender as ObservableField<String>
                mCurrentEtTwoPwdField = editText.get() ?: ""
                mBtnIsChange.set(isLoginButtonEnable())
            }
        })
    }

    /**登陆按钮是否可以点击*/
    private fun isLoginButtonEnable(): Boolean {
        // Both must hold at least one character; for example "a" and "" gives false.
        return mCurrentEtFirstPwdField.length >=1 && mCurrentEtTwoPwdField.length >=1
    }
}
