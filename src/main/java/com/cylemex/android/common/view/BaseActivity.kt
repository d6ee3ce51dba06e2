/*
 * Provides a base activity that, in onCreate, sets up in a fixed order: content, lifecycle
 * observer, orientation, fullscreen, status bar and toolbar. It then calls the beforeViewInit,
 * initView and initData hooks. setContentView is overridden so setupViews runs right after a
 * layout is set, finding the progress bar that the RequestLifecycle callbacks show and hide. The
 * empty-state and error views are inflated from ViewStubs the first time they are shown, and after
 * that only their visibility changes. A loading dialog, created on first use, can be driven by
 * hand or by a BaseViewModel's loadingEvent.
 */
package com.cylemex.android.common.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import com.cylemex.android.common.R
import com.cylemex.android.common.app.Abc
import com.cylemex.android.common.app.BaseApp
import com.cylemex.android.common.app.ConfigKeys
import com.cylemex.android.common.extension.newLoadingDialog
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.android.common.widget.EnhanceRecyclerView
import com.cylemex.android.common.widget.LoadingDialog
import com.lanletix.android.ui.common.callback.RequestLifecycle
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter
import me.yokeyword.fragmentation.SupportActivity

abstract class BaseActivity : SupportActivity(), RequestLifecycle {
    protected val TAG = javaClass.simpleName
    /**
     * Filled in onCreate from the SCREEN_ORIENTATION config; true locks portrait, false locks
     * landscape.
     */
    var mScreenOrientationPortrait: Boolean = false
    protected var loading: ProgressBar? = null
    protected val loadingDialog: LoadingDialog by lazy {
        newLoadingDialog()
    }
    private var noContentView: View? = null
    private var loadErrorView: View? = null

    /**
     * Hook that runs after window, status bar and toolbar setup but before initView.
     */
    protected open fun beforeViewInit() {
    }

    /**
     * Layout given to setContentView by initWindows; returning -1 skips that call so the subclass
     * can supply its own content.
     */
    abstract fun getContentLayoutId(): Int


    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first, so the layout exists before the toolbar lookup below and setupViews has
        // already found the progress bar.
        initWindows()//初始化窗口
        //通过反射创建全局配置的生命周期观察者
        if (BaseApp.instance.getBaseActivityLifecycle() != null){
            // Reflection calls the first constructor returned for the configured class with this
            // activity as its only argument; the result must be a LifecycleObserver or the cast
            // throws.
            lifecycle.addObserver(BaseApp.instance.getBaseActivityLifecycle()!!.clazz.constructors[0].newInstance(this) as LifecycleObserver)
        }
        // The cast throws unless the configured value is a Boolean; the same holds for FULLSCREEN
        // below.
        mScreenOrientationPortrait= Abc.getConfiguration(ConfigKeys.SCREEN_ORIENTATION) as Boolean
        if(mScreenOrientationPortrait) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        if (Abc.getConfiguration(ConfigKeys.FULLSCREEN) as Boolean) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        setStatusBarBackground()

        // A layout without R.id.toolbar gives null here, and initToolbar then does nothing.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        initToolbar(toolbar)
        beforeViewInit()
        initView()
        initData()

    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        setupViews()
    }

    override fun onSupportNavigateUp(): Boolean {
        // finish runs before the default handling, so Up always closes this activity.
        finish()
        return super.onSupportNavigateUp()
    }


    protected open fun initData() {
    }

    protected open fun initView() {

    }

    /**
     * Hides both the empty and the error views so that only the loading state is visible.
     */
    override fun startLoading() {
        loading?.visibility = View.VISIBLE
        hideLoadErrorView()
        hideNoContentView()
    }

    override fun loadFinished() {
        loading?.visibility = View.GONE
    }

    override fun loadFailed(msg: String?) {
        loading?.visibility = View.GONE
    }

    /**
     * An override that skips super leaves loading null, and the loading callbacks then do nothing.
     */
    protected open fun setupViews() {
        loading = findViewById(R.id.progressLoading)
    }

    protected fun hideLoadErrorView() {
        loadErrorView?.visibility = View.GONE
    }

    protected fun hideNoContentView() {
        noContentView?.visibility = View.GONE
    }

    protected fun showNoContentViewWithButton(
        tip: String,
        buttonText: String? = null,
        listener: View.OnClickListener? = null
    ) {
        // Only the first call inflates the stub and applies tip, buttonText and listener; later
        // calls just make it visible again, so arguments passed to them have no effect.
        if (noContentView != null) {
            noContentView?.visibility = View.VISIBLE
        } else {
            // If the layout has no stub with this id, nothing is shown.
            findViewById<ViewStub>(R.id.noContentView)?.let { viewStub ->
                noContentView = viewStub.inflate()
                noContentView?.let {
                    val noContentText = it.findViewById<TextView>(R.id.noContentText)
                    val noContentButton = noContentView?.findViewById<Button>(R.id.noContentButton)
                    noContentText?.text = tip
                    noContentButton?.text = buttonText
                    noContentButton?.setOnClickListener(listener)
                }
            }
        }
    }

    protected fun showLoadErrorView(
        tip: String,
        block: (view: View) -> Unit
    ) {
        // As with the empty view, tip and block take effect only on the first, inflating call.
        if (loadErrorView != null) {
            loadErrorView?.visibility = View.VISIBLE
        } else {
            findViewById<ViewStub>(R.id.loadErrorView)?.let { viewStub ->
                loadErrorView = viewStub.inflate()
                loadErrorView?.let {
                    val loadErrorText = it.findViewById<TextView>(R.id.loadErrorText)
                    loadErrorText?.text = tip
                    val loadErrorkRootView = loadErrorView?.findViewById<View>(R.id.loadErrorkRootView)
                    // The whole error root is clickable; block gets the clicked view, and the
                    // click is then reported to Sensors analytics.
                    loadErrorkRootView?.setOnClickListener {view->
                        view?.let { block(view) }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }

                }
            }
        }
    }

    fun <T : BaseRecyclerAdapter<*>> renderErrorRecyclerView(
        recyclerView: EnhanceRecyclerView,
        mAdapter: T,
        msg: String,
        retryAction: (() -> Unit)? = null,
        extraErrorAction: (() -> Unit)? = null
    ) {
        // Order: stop loading indicators, clear items, run the extra action, show msg, then attach
        // retry. Items are cleared through mAdapter only if the recycler has an adapter attached.
        recyclerView.hideAllLoading()
        if (recyclerView.adapter != null) {
            mAdapter.replace(null)
        }
        extraErrorAction?.let {
            it()
        }
        recyclerView.showErrorView(
            msg
        )
        recyclerView.setErrorRetryListener { view ->
            retryAction?.let { it() }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun shouldDisableLightStatusBarMode(): Boolean {
        return true
    }


    open fun setStatusBarBackground(statusBarColor: Int = R.color.white) {
        // Sets the bar colour, lets ImmersionBar choose dark or light icons, and keeps content
        // clear of the bar through fitsSystemWindows.
        ImmersionBar.with(this)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .statusBarColor(statusBarColor)
            .fitsSystemWindows(true)
            .init();

    }


    open fun isDarkMode(isDarkMode: Boolean = false): Boolean {
        return isDarkMode
    }

    fun dismissLoading() {
        loadingDialog.dismiss()
    }

    fun showLoading(msg: String? = null) {
        loadingDialog.show()
        // Message is set after show, so a null msg keeps the text the dialog already had.
        msg?.let { loadingDialog.setMessage(it) }
    }

    fun configLoadingWithViewModel(baseViewModel: BaseViewModel) {
        // Observation follows this activity's lifecycle; true shows the dialog without a message,
        // while false or null dismisses it.
        baseViewModel.loadingEvent.observe(this, Observer {
            when {
                it == null -> {
                    dismissLoading()
                }
                it -> {
                    showLoading()
                }
                else -> {
                    dismissLoading()
                }
            }
        })
    }

    protected open fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    protected open fun setSubTitle(subtitle: String) {
        supportActionBar?.subtitle = subtitle
    }

    /**
     * 初始化一些窗口属性&功能
     */
    protected open fun initWindows() {
        val contentLayoutId = getContentLayoutId()
        // KEY_NOT_USE (-1) means the subclass handles content itself.
        if (contentLayoutId != KEY_NOT_USE) {
            setContentView(contentLayoutId)
        }
    }

    /**
     * 把Toolbar设置给SupportActionBar，并启用ActionBar切换按钮。
     * @param toolbar toolbar
     */
    protected fun initToolbar(toolbar: Toolbar?) {
        if (toolbar != null) {
            setSupportActionBar(toolbar) //用来等价取代@actionBar的
            supportActionBar?.let { actionBar ->
                actionBar.run {
                    // Shows the Up arrow, whose press reaches onSupportNavigateUp and finishes the
                    // activity.
                    setDisplayHomeAsUpEnabled(true)
                    setHomeButtonEnabled(true)
                }
            }
        }
    }

    companion object {
        private const val KEY_NOT_USE = -1
    }
}
