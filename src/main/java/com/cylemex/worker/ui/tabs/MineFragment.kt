/*
 * Shows the user's profile tab, with name, company and a circular avatar, and a list of setting
 * rows that open other screens, dial a phone number or log out after a confirmation. User data
 * comes from MineViewModel.fetchUserAllInfo into mResultAllUserInfo, and the observer of that
 * LiveData fills in the views. A fetch starts on the first visible show, after an identity is
 * picked, and on user-info or certificate events. The EventBus registration and the
 * WorkInfoManager company listener are added in initView and removed in onDestroyView, so these
 * two steps must stay paired.
 */
package com.cylemex.worker.ui.tabs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.click
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.image.GlideApp
import com.cylemex.worker.R
import com.cylemex.worker.logic.event.CertificateChangedEvent
import com.cylemex.worker.logic.event.SupervisionChangedEvent
import com.cylemex.worker.logic.event.UserInfoChangedEvent
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.Identity
import com.cylemex.worker.logic.model.bean.SimpleCompanyInfo
import com.cylemex.worker.logic.model.bean.UserAllInfo
import com.cylemex.worker.logic.viewmodel.MineViewModel
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.ui.about.AboutUsActivity
import com.cylemex.worker.ui.login.LoginActivity
import com.cylemex.worker.ui.login.PasswordRetrieveActivity
import com.cylemex.worker.ui.mine.UserDetailActivity
import com.cylemex.worker.ui.setting.SetttingActivity
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.cylemex.worker.ui.work.IdentityListActivity
import com.cylemex.worker.utils.LogoutCleanupHelper
import com.cylemex.worker.utils.afterLogin
import com.cylemex.worker.widget.setting.SettingItem
import com.dravadex.market.provider.view.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.alert

class MineFragment : BaseFragment(){

    private val mViewModel by lazy { getViewModel(MineViewModel::class.java) }

    private val mIsLogin = ObservableField<Boolean>(AccountManager.isLogin())

    /**
     * Starts true so the first onSupportVisible fetches. A successful result or a fetch from
     * visibility sets it false, and an error sets it true again so that coming back to the tab
     * retries.
     */
    var mShouldFetchDataWhenVisible: Boolean = true

    companion object {
        /**
         * Dialed by the contact-us row through a tel: URI.
         */
        const val PHONE_NUM = "4000000000"
        /**
         * 帮助中心
         */
        const val HELPERCENTER_SCHEME = "abc.worker://api.worker.example/ProjectVersion/HelperCenter"

        /**
         * 意见反馈
         */
        const val FEEDBACK_SCHEME = "abc.worker://api.worker.example/Feedback/index"

        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * Reads from view!!, so it may only run while the view exists; that is why it is added in
     * initView and removed in onDestroyView.
     */
    private var onCompanyInfoChange: (SimpleCompanyInfo?) -> Unit = {
        val itemCompanyName = view!!.findViewById<TextView>(R.id.tv_company_name)
        itemCompanyName.text = it?.name
    }


    override fun getContentLayoutId(): Int {
        return R.layout.fragment_mine_new
    }

    override fun initView(root: View) {
        observeViewModel()
        // Removal needs the same lambda instance, and because the listener is a property, the
        // identical reference is passed to both calls.
        WorkInfoManager.addOnCompanyInfoChangeListener(onCompanyInfoChange!!)
        EventBus.getDefault().register(this@MineFragment)
        setClickListner()

    }

    override fun initData() {
        super.initData()
        fetchData()
        // Shows the stored current identity's name; if no identity is set, the value is null.
        mViewModel.mCurrentIdenfity.set(WorkInfoManager.getCurrentIdentify()?.name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus. getDefault().unregister(this@MineFragment)
        WorkInfoManager.removeOnCompanyInfoChangeListener(onCompanyInfoChange!!)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarBackground(R.color.colorPrimary)
        // Example: the first show fetches and clears the flag. Switching away and back does not
        // fetch again unless an error has set the flag true.
        if (mShouldFetchDataWhenVisible) {
            fetchData()
            mShouldFetchDataWhenVisible = false
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled identity pick leaves the identity and the data
        // unchanged.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val identity = data?.getSerializableExtra(IdentityListActivity.KEY_IDENTIFY_SELECT_RESULT) as Identity
                // The identity is stored before the refetch so that fetchUserAllInfo runs against
                // the newly selected identity.
                WorkInfoManager.setCurrentIdentity(identity)
                mViewModel.mCurrentIdenfity.set(identity.name)
                fetchData()
            }
        }
    }

    /**
     * Clears local state, opens the login screen and finishes the host activity, so pressing back
     * cannot return to this logged-in screen.
     */
    private fun onLogout() {
        LogoutCleanupHelper.onLogout()
        // 退出登录
        LoginActivity.launch(_mActivity)
        _mActivity.finish()
    }


    private fun fetchData() {
        // When logged out no request is made, and the views keep their layout defaults.
        if(AccountManager.isLogin()){
            mViewModel.fetchUserAllInfo() //获取用户信息
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observer goes away with the view.
        // applyActionWithNetworkData sends each result to either the success block or the error
        // block.
        mViewModel.mResultAllUserInfo.observe(viewLifecycleOwner, Observer { rs ->
            rs?.applyActionWithNetworkData(
                    { info: UserAllInfo ->
                        setAllUserInfo(info)
                        mShouldFetchDataWhenVisible = false
                    },
                    { errMsg: String, code: Int ->
                        mShouldFetchDataWhenVisible = true
                        toast(errMsg)
                    })
        })
    }


    private fun setAllUserInfo(data: UserAllInfo) {
        view!!.findViewById<TextView>(R.id.tv_name).text = data.userName
        // The company name comes from the view model, not from the fetched UserAllInfo.
        view!!.findViewById<TextView>(R.id.tv_company_name).text = mViewModel.getCompanyName()
        bindCircleImage(view!!.findViewById<ImageView>(R.id.iv_avatar), data.avatar)
        // Saves the organisation name in AccountManager so it lives beyond this screen.
        AccountManager.updateOrgName(data.orgName)
    }

    private fun setClickListner(){
        //修改密码
        view!!.findViewById<SettingItem>(R.id.item_change_pwd).mClickFunc = {
            PasswordRetrieveActivity.launch(_mActivity) }
        //设置
        view!!.findViewById<SettingItem>(R.id.item_setting).mClickFunc = {
            SetttingActivity.launch(_mActivity)
        }
        //清除缓存
        view!!.findViewById<SettingItem>(R.id.item_clear_cache).mClickFunc = {
            toast("清除缓存成功")
        }
        //帮助中心
        view!!.findViewById<SettingItem>(R.id.item_helper).mClickFunc={
            SchemeHelper.navigateWithScheme(
                    HELPERCENTER_SCHEME,
                    _mActivity
            )
        }
        //意见反馈
        view!!.findViewById<SettingItem>(R.id.item_feedback).mClickFunc={
            SchemeHelper.navigateWithScheme(
                    FEEDBACK_SCHEME,
                    _mActivity
            )
        }
        //关于我们
        view!!.findViewById<SettingItem>(R.id.item_about_us).mClickFunc={
            AboutUsActivity.launch(_mActivity)
        }
        //联系我们
        view!!.findViewById<SettingItem>(R.id.item_contact_us).mClickFunc={
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$PHONE_NUM")
            intent.data = data
            startActivity(intent)
        }
        //点击个人信息
        view!!.findViewById<View>(R.id.cl_top).click {
            _mActivity.afterLogin { UserDetailActivity.launch(_mActivity) }
        }
        //退出登录
        view!!.findViewById<View>(R.id.btn_logout).click {
            context?.alert("是否确认退出账号?", "提示") {
                negativeButton("取消") {
                }
                positiveButton("确定") {
                    // The logout request is sent, and the local cleanup follows 100 ms later on
                    // the main looper. Nothing here waits for the request's result before onLogout
                    // runs.
                    mViewModel.fetchLogout()
                    Handler().postDelayed({
                        onLogout()
                    }, 100)
                }
            }?.show()
        }
    }
    fun bindCircleImage(
            imageView: ImageView,
            url: String?
    ) {
        // A null or empty url skips loading, so the ImageView keeps its current drawable.
        if (url != null && url.isNotEmpty()) {
            GlideApp
                    .with(imageView.context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .circleCrop()
                    .into(imageView)

        }
    }

    /**
     * 用户信息变更
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserInfoChangedEvent) {
        // The result comes back through the observer set up in observeViewModel, which then
        // updates the views.
        mViewModel.fetchUserAllInfo()
    }

    /**
     *  身份认证变更
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CertificateChangedEvent) {
        // Refetches so the profile shows the changed certification state.
        mViewModel.fetchUserAllInfo()
    }

    /**
     * 督导身份变更
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SupervisionChangedEvent) {
        // The settings row is visible only when the event grants permission. view!! is safe to
        // call here because the subscription ends in onDestroyView.
        view!!.findViewById<SettingItem>(R.id.item_setting)
                .isVisible = event.hasPermission
    }
}
