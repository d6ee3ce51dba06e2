package com.cylemex.worker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.cylemex.android.common.net.clipher.MD5Util
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.SimpleCompanyInfo
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.utils.PrefUtil
import com.facebook.react.ReactApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import server.Db
import server.str
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The app's start (README): starts the backend stand-in (stubs/server), launches the manifest's
 * launcher activity with App, follows each activity it starts, prints each screen's visible texts
 * and saves a PNG of it under target/screens/. Run by `mvn test -Dtest=StartApp`, not by the test suite.
 * With -Dworker.start.login=phone:password it first logs that account in through the app's own
 * UserRepository, picks the account's first company and starts from MainActivity, as the launcher
 * does for a logged-in user.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartApp {

    @Test
    fun start() {
        BackendServer.start()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // the manifest's lifecycle-process provider, which the platform installs at process start
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val login = System.getProperty("worker.start.login")
        var intent: Intent? = if (login != null) {
            logIn(context, login.substringBefore(':'), login.substringAfter(':'))
            Intent().setClassName(context, "com.cylemex.worker.ui.main.MainActivity")
        } else context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val screens = File("target/screens").apply { mkdirs() }
        var step = 0
        while (intent != null && step < 8) {
            step++
            val name = intent.component?.className ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<Activity>
            val controller = Robolectric.buildActivity(type, intent).setup()
            val activity = controller.get()
            playUser(activity)
            // let the screen's own delays (the splash waits a second) and the network replies run
            repeat(30) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(20)
            }
            println("== screen $step: ${type.simpleName}")
            visibleTexts(activity.window.decorView).forEach { println("   $it") }
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
                visibleTexts(dialog.window!!.decorView).forEach { println("   [dialog] $it") }
            }
            save(activity.window.decorView, File(screens, "%02d-%s.png".format(step, type.simpleName)))
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun logIn(context: android.app.Application, phone: String, password: String) {
        App.setAgreedPrivacy(true)
        App.initSdks(context)
        val live = UserRepository.fetchLogin(phone, MD5Util.genMD5Str(password), "")
        while (live.value == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        val account = live.value!!.data ?: error("login failed: ${live.value!!.msg}")
        AccountManager.saveUserInfo(account)
        val company = Db.refs(Db.byId("accounts", account.userBaseVO.id)!!, "companyIds", "companies").first()
        App.setWorkType("company")
        WorkInfoManager.setCurrentCompanyInfo(SimpleCompanyInfo(company.str("id")!!, company.str("name")!!, company.str("tenantId")))
        PrefUtil.setValue("isFirstInstall", false)
        println("== logged in ${account.userBaseVO.userName}, company ${company.str("name")}")
    }

    /**
     * The user's part on the start screens (matched by name): the guide's last page, consent and
     * password login with the backend stand-in's first account, its first company; and the bundle's
     * SplashScreen.hide on the main screen, where the user closes the offered update.
     */
    private fun playUser(activity: Activity) {
        fun View.tap(id: Int) = findViewById<View>(id).performClick()
        when (activity.javaClass.simpleName) {
            "GuideActivity" -> (activity.findViewById<ViewGroup>(R.id.banner).getChildAt(0) as ViewPager).apply {
                currentItem = adapter!!.count - 1
                shadowOf(Looper.getMainLooper()).idle()
                getChildAt(childCount - 1).tap(R.id.iv_into)
            }
            "LoginActivity" -> {
                ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_positive)?.performClick()
                activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
                shadowOf(Looper.getMainLooper()).idle()
                (activity as FragmentActivity).supportFragmentManager.fragments
                    .first { it.javaClass.simpleName == "PasswordLoginFragment" }.requireView().apply {
                        findViewById<TextView>(R.id.et_login_id).text = "13800000001"
                        findViewById<TextView>(R.id.et_login_pwd).text = "worker123"
                        tap(R.id.cbPrivacyAgreement)
                        tap(R.id.bt_login)
                    }
                waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            }
            // the bundle's part: once the main screen's root view is up it hides the splash
            "MainActivity" -> {
                waitFor { activity.findViewById<View>(R.id.reactRootView) != null }
                (activity.application as ReactApplication).reactNativeHost.reactInstanceManager.invoke("SplashScreen", "hide")
                // the user closes the optional update the backend offers
                waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.iv_close)?.isShown == true }
                ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.iv_close)?.performClick()
            }
            "LoginChooseActivity" -> {
                val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
                waitFor { list.childCount > 1 }
                list.getChildAt(1)?.performClick()
            }
        }
    }

    /** Lets the main looper run (network replies come back on it) until the condition holds, 10 s at most. */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(view: View, file: File) {
        val width = view.width.takeIf { it > 0 } ?: 1080
        val height = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   saved ${file.path}")
    }
}
