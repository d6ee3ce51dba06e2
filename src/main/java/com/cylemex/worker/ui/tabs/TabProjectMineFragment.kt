/*
 * Shows the signed-in user's profile tab: name, company or project name, avatar, and a list of
 * setting rows that open other screens or log out. initView wires the view-model observers, the
 * EventBus subscription, the project-info listener and the click handlers, and onDestroyView
 * removes the first two registrations. initData, onSupportVisible, identity selection and the two
 * events all reload the user's info. A successful load fills the header and then, if a project id
 * is set, loads the project admin record, whose type decides whether the project manager row is
 * shown.
 */
package com.cylemex.worker.ui.tabs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ObservableField
import androidx.lifecycle.Observer

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.dp2px
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.extension.click
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.visible
import com.cylemex.android.common.image.GlideApp
import com.cylemex.worker.R
import com.cylemex.worker.logic.event.CertificateChangedEvent
import com.cylemex.worker.logic.event.UserInfoChangedEvent
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.Identity
import com.cylemex.worker.logic.model.bean.ProjectAdmin
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.cylemex.worker.logic.model.bean.UserAllInfo
import com.cylemex.worker.logic.viewmodel.MineViewModel
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.ui.about.AboutUsActivity
import com.cylemex.worker.ui.login.LoginActivity
import com.cylemex.worker.ui.login.PasswordRetrieveActivity
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.cylemex.worker.ui.work.IdentityListActivity
import com.cylemex.worker.utils.afterLogin
import com.cylemex.worker.utils.LogoutCleanupHelper
import com.cylemex.worker.ui.mine.UserDetailActivity
import com.cylemex.worker.widget.setting.SettingItem
import com.gyf.immersionbar.ImmersionBar
import com.dravadex.market.provider.view.BaseFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.alert

class TabProjectMineFragment : BaseFragment() {
    private val mViewModel: MineViewModel by lazy { getViewModel(this,MineViewModel::class.java) }

    private val mIsLogin = ObservableField<Boolean>(AccountManager.isLogin())

    private var mShouldFetchDataWhenVisible = true

    /**
     * Rewrites the company name whenever WorkInfoManager reports a project change, using an empty
     * string for a null project. The !! requires the fragment's view, so it is added in initView
     * and removed in onDestroyView.
     */
    private val onProjectInfoChange: (SimpleProjectInfo?) -> Unit = {
        view?.findViewById<TextView>(R.id.tv_company_name)!!.text = it?.name ?: ""
    }
    override fun getContentLayoutId() = R.layout.fragment_mine_new_project_version

    companion object {
        //联系我们电话
        const val PHONE_NUM = "4000000000"

        //项目经理跳转
        const val PROJECTMANAGER_SCHEME = "app.worker://api.worker.example/ProjectVersion/ProjectManager"

        const val RECOMMEND_INDEX_SCHEME = "app.worker://api.worker.example/recommend/index"


        fun newInstance() = TabProjectMineFragment()
    }

    override fun initView(root: View) {
        observeViewModel()
        // Paired with unregister in onDestroyView, so the two subscriber methods at the end only
        // receive events while the view exists.
        EventBus.getDefault().register(this)
        WorkInfoManager.addOnProjectInfoChangeListener(onProjectInfoChange)
        // Every handler uses view!!, so this must run after the layout is inflated and each
        // referenced id must exist in it.
        setClickListner()
    }

    override fun initData() {
        super.initData()
        fetchData()
        // Shows the stored identity's name, or null when WorkInfoManager has no current identity.
        mViewModel.mCurrentIdenfity.set(WorkInfoManager.getCurrentIdentify()?.name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        WorkInfoManager.removeOnProjectInfoChangeListener(onProjectInfoChange)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloads on each return to the tab, so edits made in other screens appear without
        // restarting.
        fetchData()
        setImmersiveStatusBar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result, whatever the request code, is treated as an identity pick; the non-null
        // cast requires the selection extra to be present.
        when (resultCode) {
            Activity.RESULT_OK -> {

                val identify = data?.getSerializableExtra(IdentityListActivity.KEY_IDENTIFY_SELECT_RESULT) as Identity

                // Saves the identity before refetching, so the reload and later screens use the
                // new selection.
                WorkInfoManager.setCurrentIdentity(identify)

                mViewModel.mCurrentIdenfity.set(identify.name)

                fetchData()
            }
        }
    }

    /**
     * 设置沉浸式状态栏
     */
    private fun setImmersiveStatusBar() {
        // Resets this fragment's bar settings before applying dark status-bar text, each time the
        // tab becomes visible.
        ImmersionBar.with(this).reset()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * 退出登录
     */
    internal fun onLogout() {
        // Clears local session state first, then opens login and finishes the host activity, so
        // back navigation cannot return to this tab.
        LogoutCleanupHelper.onLogout()
        LoginActivity.launch(_mActivity)
        _mActivity.finish()
    }

    private fun fetchData() {
        // When logged out nothing is requested, and the header keeps its layout defaults.
        if (AccountManager.isLogin()) {
            mViewModel.fetchUserAllInfo()
        }
    }

    private fun observeViewModel() {
        mViewModel.mResultProjectAdmin.observe(viewLifecycleOwner, Observer {
            // On success the project manager row visibility is updated; on failure the server
            // message is shown as a toast.
            it?.applyActionWithNetworkData({
                mShouldFetchDataWhenVisible=false
                setProjectItemVisibility(it)
            }, { msg, code ->
                mShouldFetchDataWhenVisible=true
                toast(this@TabProjectMineFragment, msg)

            })
        })

        mViewModel.mResultAllUserInfo.observe(viewLifecycleOwner, Observer {
            it?.applyActionWithNetworkData({ userAllInfo ->
                setAllUserInfo(userAllInfo)

                // The admin lookup waits for user info because it needs userAllInfo.id. It is
                // skipped when WorkInfoManager.getProjectId() is not set.
                WorkInfoManager.getProjectId()?.let { projectId ->
                    mViewModel.fetchProjectAdmin(projectId, userAllInfo.id)
                }
            }, { msg, rCode ->

                toast(this, msg)

            })
        })
    }

    private fun setAllUserInfo(userAllInfo: UserAllInfo) {
        view?.findViewById<TextView>(R.id.tv_name)!!.text = userAllInfo.userName
        // The company line comes from the view model's project name, not from the fetched user
        // info.
        view?.findViewById<TextView>(R.id.tv_company_name)!!.text = mViewModel.getProjectName()
        bindRoundedImage(view?.findViewById<View>(R.id.iv_avatar) as ImageView, userAllInfo.avatar)
        // Passes the fetched organisation name to AccountManager.
        AccountManager.updateOrgName(userAllInfo.orgName)


    }

    private fun setProjectItemVisibility(projectAdmin: ProjectAdmin) {
        // Types 1 and 2 show the row and its divider, type 3 hides both, and any other value
        // leaves their current visibility unchanged.
        when(projectAdmin.type){
            1,2->{
                view?.findViewById<View>(R.id.item_project_manager)!!.visible()
                view?.findViewById<View>(R.id.item_project_manager_line)!!.visible()
            }
            3->{
                view?.findViewById<View>(R.id.item_project_manager)!!.gone()
                view?.findViewById<View>(R.id.item_project_manager_line)!!.gone()
            }
        }
    }

    private fun setClickListner() {
        // With a project id of 42 this opens "…/ProjectVersion/ProjectManager?projectId=42"
        // through SchemeHelper.
        view?.findViewById<SettingItem>(R.id.item_project_manager)!!.mClickFunc = {
            val scheme = PROJECTMANAGER_SCHEME + "?projectId=${WorkInfoManager.getProjectId()}"
            SchemeHelper.navigateWithScheme(scheme, _mActivity)
        }


        view?.findViewById<SettingItem>(R.id.item_rest_password)!!.mClickFunc = {
            PasswordRetrieveActivity.launch(activity)
        }

        view?.findViewById<View>(R.id.item_tj_gongshu)!!.click {
            // Same pattern as the project manager row, with the recommend index scheme and the
            // current project id as the query.
            val scheme = RECOMMEND_INDEX_SCHEME + "?projectId=${WorkInfoManager.getProjectId()}"
            SchemeHelper.navigateWithScheme(scheme, _mActivity)
        }
        view?.findViewById<SettingItem>(R.id.item_clear_cache)!!.mClickFunc = {
            toast(this,"清除缓存成功")
        }
        view?.findViewById<SettingItem>(R.id.item_about_us)!!.mClickFunc = {
            AboutUsActivity.launch(_mActivity)
        }
        view?.findViewById<SettingItem>(R.id.item_contact_us)!!.mClickFunc = {

            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$PHONE_NUM")
            intent.data = data
            startActivity(intent)
        }

        view?.findViewById<View>(R.id.cl_top)!!.click {
            // afterLogin gates the profile detail screen behind login.
            afterLogin(_mActivity) {
                UserDetailActivity.launch(_mActivity)

            }
        }
        view?.findViewById<View>(R.id.btn_logout)!!.click {
            context?.alert("是否确认退出账号?", "提示") {
                negativeButton("取消") {}
                positiveButton("确定") {
                    // Sends the logout request, then runs local cleanup 100 ms later on this
                    // thread's looper without waiting for the request's result.
                    mViewModel.fetchLogout()
                    Handler().postDelayed({
                        onLogout()
                    }, 100)
                }
            }?.show()
        }


    }

    /**
     * Loads the avatar with 6 dp rounded corners, caches it on disk, and shows the placeholder
     * image while it loads.
     */
    fun bindRoundedImage(imageView: ImageView, url: String) {
        GlideApp.with(imageView.context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(RoundedCorners(6f.dp2px()))
            .placeholder(R.mipmap.ic_default_placeholder)
            .into(imageView)
    }

    /**
     * 处理用户信息更改事件，获取最新信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserInfoChangedEvent) {
        // Unlike fetchData, this reloads without checking login state.
        mViewModel.fetchUserAllInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CertificateChangedEvent) {
        // A certificate change also reloads all user info, which re-runs the header update and the
        // admin lookup.
        mViewModel.fetchUserAllInfo()
    }
}
