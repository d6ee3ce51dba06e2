/*
 * About screen that shows the app version and offers the user protocol, privacy page, a phone dial
 * row and a manual update check. initView styles the screen from App.workType. "personalProject"
 * gets a white toolbar with the update row hidden. Any other value gets the primary-colour
 * toolbar, with the privacy and update rows shown. An update check runs from the row click to
 * fetchAppVersion on AppUpdateViewModel. Its result arrives through mResult, observed from
 * initData, and ends in either an update dialog or a toast. configLoadingWithViewModel ties the
 * page's loading display to the same view model.
 */
package com.cylemex.worker.ui.about

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.extension.visible
import com.cylemex.android.common.update.entity.AppUpdateType
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.constant.StaticPageConstant
import com.cylemex.worker.function.showUpdateDialog
import com.cylemex.worker.logic.viewmodel.AppUpdateViewModel
import com.cylemex.worker.ui.web.WebActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class AboutUsActivity : BaseActivity() {

    /**
     * The view model is created lazily on first access, which happens in initView through
     * configLoadingWithViewModel.
     */
    val mAppViewModel: AppUpdateViewModel by lazy {
        getViewModel(AppUpdateViewModel::class.java)
    }

    override fun getContentLayoutId(): Int =
        R.layout.activity_about_us


    /**
     * Returns true whatever argument is passed.
     */
    override fun isDarkMode(isDarkMode: Boolean): Boolean = true

    override fun initView() {
        super.initView()
        // The version label is a fixed string in code, not read from the installed package.
        findViewById<TextView>(R.id.tv_version).text = "工书v5.15.5"
        configLoadingWithViewModel(mAppViewModel)
        initListener()
        // The personal branch never changes rl_privacy, so that row keeps whatever visibility the
        // layout gives it.
        if (App.workType == "personalProject"){
            setStatusBarBackground(R.color.white)
            findViewById<View>(R.id.toolbar_layout).findViewById<Toolbar>(R.id.toolbar).apply {
                setTitleTextColor(Color.parseColor("#121212"))
                navigationIcon = ContextCompat.getDrawable(this@AboutUsActivity, R.mipmap.ic_back)
                setBackgroundResource(R.color.white)
            }
            findViewById<View>(R.id.toolbar_layout).findViewById<View>(R.id.lineDivider)
                .gone()
            // With this row hidden, a manual update check cannot be started in personal mode.
            findViewById<RelativeLayout>(R.id.rl_check_update).gone()
            findViewById<RelativeLayout>(R.id.rl_user_protocol).setBackgroundResource(R.color.white)
        }else{
            setStatusBarBackground(R.color.colorPrimary)
            findViewById<View>(R.id.toolbar_layout).findViewById<Toolbar>(R.id.toolbar).apply {
                setTitleTextColor(ContextCompat.getColor(this@AboutUsActivity,R.color.white))
                navigationIcon = ContextCompat.getDrawable(this@AboutUsActivity,R.mipmap.ic_white_back_arrow)
                setBackgroundResource(R.color.colorPrimary)
            }
            findViewById<View>(R.id.toolbar_layout).findViewById<View>(R.id.lineDivider)
                .visible()
            findViewById<RelativeLayout>(R.id.rl_privacy).visible()
            findViewById<RelativeLayout>(R.id.rl_check_update).visible()
            findViewById<RelativeLayout>(R.id.rl_user_protocol).setBackgroundResource(R.drawable.shape_item_chat_setting)
        }

    }

    override fun initData() {
        super.initData()
        // The observer is bound to this activity's lifecycle, so results stop arriving once the
        // screen is destroyed.
        observeAppUpdateLiveData()
    }

    /**
     * 处理应用版本更新结果
     */
    private fun observeAppUpdateLiveData() {
        mAppViewModel.mResult.observe(this) {
            // Null results are ignored. Only an onSuccess action is supplied, so this code adds
            // nothing for other outcomes.
            it?.let { result ->
                result.applyActionWithNetworkData(onSuccess = {
                    if (it.behavior != AppUpdateType.NO_UPDATE.type) {
                        showUpdateDialog(this@AboutUsActivity, it)
                    } else {
                        toast(this@AboutUsActivity, "已经是最新版本！")
                    }
                })
            }
        }
    }

    private fun initListener() {
        findViewById<RelativeLayout>(R.id.rl_user_protocol).setOnClickListener {
            //用户协议
            WebActivity.launch(this@AboutUsActivity, StaticPageConstant.PROTOCOL_URL)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<RelativeLayout>(R.id.rl_contact_us).setOnClickListener {
            //联系我们
            val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$PHONE_NUM"))
            startActivity(dialIntent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<RelativeLayout>(R.id.rl_privacy).setOnClickListener {
            //隐私政策
            WebActivity.launch(this@AboutUsActivity, StaticPageConstant.PRIVACY_URL)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<RelativeLayout>(R.id.rl_check_update).setOnClickListener {
            // Before privacy consent, the click is only tracked and no version request is made.
            if (App.agreedPrivacy.not()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            //检查更新
            mAppViewModel.fetchAppVersion()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    companion object {

        /**
         * The number dialled by the contact row.
         */
        const val PHONE_NUM = "4000000000"

        /**
         * 打开关于我们页面
         * */
        fun launch(context: Context) {
            // The screen needs no extras, so callers open it with this call alone.
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }
}
