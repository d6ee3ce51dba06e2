/*
 * Drives LoginActivity's two pages, the password page and the SMS code page, under Robolectric
 * against BackendServer. It then covers the LoginChooseActivity list and the routing that
 * AuthCodeLoginFragment.loginSucceed applies to the company and project lists in a login reply.
 * Before every test, reset logs out, gives consent, clears the work type and marks the SMS page as
 * the last login type. loginPage switches the ViewPager2 to the wanted fragment and returns its
 * view. The View helpers then type and tap inside that page, idling the main looper after each tap
 * so posted work runs before the assertions.
 */
package com.cylemex.worker.login

import com.cylemex.worker.waitFor
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.CompanyBean
import com.cylemex.worker.logic.model.bean.LoginChooseBean
import com.cylemex.worker.logic.model.bean.ProjectBean
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.ui.login.AuthCodeLoginFragment
import com.cylemex.worker.ui.login.LoginActivity
import com.cylemex.worker.ui.login.LoginChooseActivity
import com.cylemex.worker.ui.login.PasswordLoginFragment
import com.cylemex.worker.ui.login.PasswordRetrieveActivity
import com.cylemex.worker.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/** Logging in with a password or an SMS code, and choosing the company or project after it. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun reset() {
        BackendServer.start()
        AccountManager.logout()
        agree()
        App.workType = ""
        LoginActivity.lastLoginType = LoginActivity.AUTH_CODE_LOGIN_TYPE
    }

    private fun loginPage(type: Class<out Fragment>): Pair<LoginActivity, View> {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Page 1 holds the password fragment and page 0 the SMS fragment; idling lets ViewPager2
        // attach the page before its fragment is looked up.
        login.findViewById<ViewPager2>(R.id.viewPager).currentItem = if (type == PasswordLoginFragment::class.java) 1 else 0
        idle()
        // first throws if no attached fragment has the wanted type, and requireView throws if its
        // view is not yet created.
        return login to login.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
    }

    /**
     * These helpers work on a page view, unlike the Activity helpers of the same name, so an id is
     * looked up only in that fragment's layout.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun View.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }

    private fun passwordLogin(phone: String, password: String, agreed: Boolean = true): LoginActivity {
        val (login, page) = loginPage(PasswordLoginFragment::class.java)
        page.type(R.id.et_login_id, phone)
        page.type(R.id.et_login_pwd, password)
        // The box is toggled by a tap rather than set, which works because every call builds a new
        // activity with the box unticked.
        if (agreed) page.tap(R.id.cbPrivacyAgreement)
        page.tap(R.id.bt_login)
        return login
    }

    @Test
    fun passwordLoginOfAnAccountWithCompaniesAndProjectsGoesToTheChooser() {
        val login = passwordLogin("13800000001", "worker123")
        waitFor("login") { login.isFinishing }
        assertEquals(LoginChooseActivity::class.java.name, login.next()!!.component!!.className)
        assertEquals("13800000001", AccountManager.getPhone())
        assertEquals(LoginActivity.PASSWORD_LOGIN_TYPE, LoginActivity.lastLoginType)
    }

    @Test
    fun passwordLoginShowsTheServersMessageOrTheCodesCheck() {
        // Only the wrong password reaches the server, so only its toast is awaited. The empty
        // phone, the empty password and the unticked agreement are already reported when the tap
        // returns.
        passwordLogin("13800000001", "wrong")
        waitFor("reply") { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertFalse(AccountManager.isLogin())
        passwordLogin("", "worker123")
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        passwordLogin("13800000001", "")
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        passwordLogin("13800000001", "worker123", agreed = false)
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast())
        val (login, page) = loginPage(PasswordLoginFragment::class.java)
        page.tap(R.id.tv_forget_pwd)
        assertEquals(PasswordRetrieveActivity::class.java.name, login.next()!!.component!!.className)
    }

    @Test
    fun smsLoginSendsACodeCountsDownAndLogsInWithIt() {
        val (login, page) = loginPage(AuthCodeLoginFragment::class.java)
        page.type(R.id.etPhoneField, "13800000002")
        page.tap(R.id.tv_reset_code)
        val resend = page.findViewById<TextView>(R.id.tv_reset_code)
        waitFor("countdown") { resend.text == "60s后重新获取" }
        assertFalse(resend.isEnabled)
        val code = smsCode("13800000002")
        // Any code other than the real one is a wrong entry: 000000, or 000001 when the real code
        // happens to be 000000.
        page.type(R.id.et_reset_code, if (code == "000000") "000001" else "000000")
        page.tap(R.id.cbPrivacyAgreement)
        page.tap(R.id.btnLogin)
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误或已失效" }
        page.type(R.id.et_reset_code, code)
        page.tap(R.id.btnLogin)
        waitFor("login") { login.isFinishing }
        assertEquals(LoginChooseActivity::class.java.name, login.next()!!.component!!.className)
        // the code is used up
        AccountManager.logout()
        // After logging out, the same page taps login again with the code already used, and the
        // server refuses it.
        page.tap(R.id.btnLogin)
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误或已失效" }
        assertFalse(AccountManager.isLogin())
    }

    @Test
    fun theChooserListsCompaniesAndProjectsAndOpensMainInThePickedMode() {
        logIn("13800000001", "worker123")
        val choose = Robolectric.buildActivity(LoginChooseActivity::class.java).setup().get()
        val list = choose.findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills asynchronously, and five rows means the reply has arrived; the rows use
        // two layouts, so each row's name is read from tvName or else tvTitle.
        waitFor("list") { list.adapter!!.itemCount == 5 }
        // RecyclerView creates its child rows only when measured and laid out; without this,
        // childCount stays 0 and the rows cannot be clicked.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("企业付费版", "华建第三工程有限公司", "项目版", "滨江花园二期", "科创园3号楼"),
            rows.map { (it.findViewById<TextView>(R.id.tvName) ?: it.findViewById(R.id.tvTitle)).text.toString() })
        // Row 3 is a project: picking it sets personalProject mode and project p01, and the
        // started intent carries launchType 6. Row 1 is a company: picking it sets company mode,
        // clears the project, starts MainActivity and finishes the chooser.
        rows[3].performClick()
        assertEquals("personalProject", App.workType)
        assertEquals("p01", WorkInfoManager.getCurrentProjectInfo()!!.id)
        assertEquals(6, choose.next()!!.getIntExtra("launchType", 0))
        rows[1].performClick()
        assertEquals("company", App.workType)
        assertEquals("c01", WorkInfoManager.getCurrentCompanyInfo()!!.id)
        assertEquals(null, WorkInfoManager.getCurrentProjectInfo())
        assertEquals(MainActivity::class.java.name, choose.next()!!.component!!.className)
        assertTrue(choose.isFinishing)
    }

    @Test
    fun afterLoginOnlyBothListsAskForAChoice() {
        val company = CompanyBean("c02", "城南市政建设集团", "t02")
        val project = ProjectBean("c02", "p03", "南环路道路及管网改造工程", "南环路改造", "t02")
        // Each call builds a fresh LoginActivity and passes the bean straight to loginSucceed,
        // with no login request.
        fun next(bean: LoginChooseBean) = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            .also { AuthCodeLoginFragment.loginSucceed(it, bean) }.next()!!
        // Both lists lead to the chooser. Companies only lead to MainActivity in company mode with
        // that company. Projects only set personalProject mode and launchType 6. Neither list
        // gives launchType 7.
        assertEquals(LoginChooseActivity::class.java.name, next(LoginChooseBean(listOf(company), listOf(project))).component!!.className)
        assertEquals(MainActivity::class.java.name, next(LoginChooseBean(listOf(company), null)).component!!.className)
        assertEquals("company" to "c02", App.workType to WorkInfoManager.getCurrentCompanyInfo()!!.id)
        assertEquals(6, next(LoginChooseBean(emptyList(), listOf(project))).getIntExtra("launchType", 0))
        assertEquals("personalProject" to "p03", App.workType to WorkInfoManager.getCurrentProjectInfo()!!.id)
        assertEquals(7, next(LoginChooseBean(null, null)).getIntExtra("launchType", 0))
    }
}
