/*
 * Runs the login screen, where two tabs are paired with two ViewPager2 pages: one for auth code
 * login and one for password login. Tab clicks move the pager, and a registered page callback
 * moves the tab back, so each side follows the other. The first page shown comes from the
 * persisted last login type. A privacy dialog appears until the user agrees, and agreeing starts
 * SDK setup. Companion helpers start the screen with a launch type extra, which onNewIntent later
 * uses to route onward; nested listener classes toggle a clear icon and bold text on input fields.
 */
package com.cylemex.worker.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cylemex.android.common.app.BaseApp
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.model.TabEntity
import com.cylemex.worker.ui.main.MainActivity
import com.cylemex.worker.utils.PrefUtil
import com.cylemex.worker.widget.dialog.PrivacyDialog
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity() {

    // The fragment instances are built once and kept in the adapter's list, so each page position
    // always maps to the same fragment object.
    private val adapter by lazy {
        VpAdapter(this).apply {
            addFragments(createFragments)
        }
    }

    // Tab order must match createFragments, because a tab index is used directly as a pager index
    // and the other way round.
    private val createTitles by lazy {
        arrayListOf<CustomTabEntity>().apply {
            add(TabEntity("验证码登录"))
            add(TabEntity("密码登录"))
        }
    }

    private val authCodeLoginFragment by lazy {
        AuthCodeLoginFragment.newInstance()
    }

    private val passwordLoginFragment by lazy {
        PasswordLoginFragment.newInstance()
    }

    // Index 0 is the auth code page and index 1 the password page; initViewPager relies on this
    // when it picks the start page.
    private val createFragments by lazy {
        arrayOf<Fragment>(
            authCodeLoginFragment,
            passwordLoginFragment
        )
    }

    override fun initView() {
        super.initView()

        setStatusBarBackground(R.color.white)

        initViewPager()

        showPrivacyDialog()
    }

    override fun initData() {
        super.initData()
    }

    // Handles an intent delivered to an existing instance. The launch helpers put an Int extra, so
    // 2 opens the main screen and 3 opens certificate verification, and each of these finishes
    // login. A value of 1, or no extra at all, matches no branch and leaves the screen as it is.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        when (intent?.extras?.get(KEY_LAUNCH_TYPE)) {
            KEY_REGISTER -> {
                MainActivity.launch(this)
                finish()
            }
            KEY_AUTH -> {
                NewCertificateVerifyActivity.launch(this)
                finish()
            }
        }
    }

    // Unregisters the inner callback, which holds a reference to this activity, from the pager
    // before the field is cleared.
    override fun onDestroy() {
        super.onDestroy()
        pageChangeCallback?.let {
            viewPager?.unregisterOnPageChangeCallback(it)
        }
        pageChangeCallback = null
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_login
    }

    private fun initViewPager() {
        // With only two pages, a limit of 1 keeps the page that is not shown alive as well.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = adapter

        tabLayout.setTabData(createTitles)
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewPager?.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }

        })
        // The callback is kept in a field so onDestroy can unregister the same instance.
        pageChangeCallback = PageChangeCallback()
        viewPager?.registerOnPageChangeCallback(pageChangeCallback!!)

        // The callback is registered first, so this jump also updates the tab. For example, a
        // stored PASSWORD_LOGIN_TYPE selects page 1, while an unset preference falls back to
        // AUTH_CODE_LOGIN_TYPE and selects page 0.
        viewPager.currentItem = if (lastLoginType == PASSWORD_LOGIN_TYPE) 1 else 0
    }

    private var pageChangeCallback: PageChangeCallback? = null

    // Any RESULT_OK closes login, whatever the requestCode.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    // An inner class so it can reach this activity's tabLayout.
    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            tabLayout?.currentTab = position
        }
    }

    private fun showPrivacyDialog() {
        if (!App.agreedPrivacy) {
            // setAgreePrivacy is passed as the dialog's callback.
            PrivacyDialog.newDialog(this, ::setAgreePrivacy).show()
        }
    }

    private fun setAgreePrivacy() {
        // Posting defers setting the flag and initializing SDKs to the view's main-thread queue
        // instead of running them inside the dialog callback.
        viewPager.post {
            App.agreedPrivacy = true
            App.initSdks(BaseApp.instance)
        }
    }

    inner class VpAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        private val fragments: MutableList<Fragment> = ArrayList()

        /**
         * This appends, so calling it twice would duplicate pages.
         */
        fun addFragments(fragment: Array<Fragment>) {
            fragments.addAll(fragment)
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        /**
         * Returns the prebuilt instance; valid positions run from 0 to fragments.size minus 1.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    // Non-empty text shows the clear drawable and bolds the field. A null or empty Editable counts
    // as length 0, which hides the drawable and restores the default typeface.
    class OnTextWatcherImpl(val edt: EditText, val drawableClear: Drawable) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
            Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            PasswordLoginFragment.setClearDrawableVisible(edt, (s?.length ?: 0) > 0, drawableClear)
            edt.setTypeface(if ((s?.length ?: 0) > 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        }
    }

    // Same rule as OnTextWatcherImpl, but it toggles a separate clear View's visibility instead of
    // a drawable.
    class NewOnTextWatcherImpl(val edt: EditText, val drawableClear: View) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
            Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            drawableClear.visibility = if ((s?.length ?: 0) > 0) View.VISIBLE else View.GONE
            edt.typeface = if ((s?.length ?: 0) > 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    class OnFocusChangeImpl(val edt: EditText, val drawableClear: Drawable) :
        View.OnFocusChangeListener {
        /**
         * On gaining focus, the clear icon shows only if the field already has text; losing focus
         * always hides it.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                val length = edt.text.toString().length
                val hasText = length > 0
                PasswordLoginFragment.setClearDrawableVisible(edt, hasText, drawableClear)
            } else {
                PasswordLoginFragment.setClearDrawableVisible(edt, false, drawableClear)
            }
        }
    }

    class NewOnFocusChangeImpl(val edt: EditText, val drawableClear: View) :
        View.OnFocusChangeListener {
        /**
         * A View-based counterpart of OnFocusChangeImpl.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                val length = edt.text.toString().length
                val hasText = length > 0
                drawableClear.visibility = if (hasText) View.VISIBLE else View.GONE
            } else {
                drawableClear.gone()
            }
        }
    }

    companion object {

        /**
         * Persisted under the key "phone"; returns the default when nothing has been stored yet.
         */
        var loginPhone: String
            get() = PrefUtil.getValue("phone", "")
            set(value) {
                PrefUtil.setValue("phone", value)
            }

        /**
         * Defaults to the auth code type, so a first launch opens page 0.
         */
        var lastLoginType: String
            get() = PrefUtil.getValue("lastLoginType", AUTH_CODE_LOGIN_TYPE)
            set(value) {
                PrefUtil.setValue("lastLoginType", value)
            }

        const val AUTH_CODE_LOGIN_TYPE = "AuthCodeLoginType"
        const val PASSWORD_LOGIN_TYPE = "PasswordLoginType"

        /**
         * The launch type values are Ints, and onNewIntent compares them against the boxed value
         * from the extras.
         */
        private const val KEY_LAUNCH_TYPE = "launchType"
        private const val KEY_NORMOL = 1
        private const val KEY_REGISTER = 2
        private const val KEY_AUTH = 3

        // 主登录入口
        fun launch(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(KEY_LAUNCH_TYPE, KEY_NORMOL)
            context.startActivity(intent)
        }

        /**
         * Unlike launch, this sets no FLAG_ACTIVITY_CLEAR_TOP.
         */
        fun Registerlaunch(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(KEY_LAUNCH_TYPE, KEY_REGISTER)
            context.startActivity(intent)
        }

        fun Authlaunch(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(KEY_LAUNCH_TYPE, KEY_AUTH)
            context.startActivity(intent)
        }
    }
}
