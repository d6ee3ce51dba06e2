/*
 * Provides a base fragment that inflates the layout from getContentLayoutId, keeps its root in
 * rootView and finds an optional progress bar in it. onViewCreated then calls initView before
 * initData. Empty-content and load-error placeholders are inflated from ViewStubs on first show,
 * cached in fields, and only toggled visible or gone afterwards, with startLoading hiding both. A
 * lazily created loading dialog can be driven directly or by a view model's loadingEvent.
 */
package com.dravadex.market.provider.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.cylemex.android.common.extension.logD
import com.cylemex.android.common.extension.newLoadingDialog
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.android.common.widget.EnhanceRecyclerView
import com.cylemex.android.common.widget.LoadingDialog
import com.lanletix.android.ui.common.callback.RequestLifecycle
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter
import me.yokeyword.fragmentation.SupportFragment

abstract class BaseFragment : SupportFragment(), RequestLifecycle {

    /**
     * Simple name of the runtime subclass, so log lines name the concrete fragment.
     */
    protected val TAG = this.javaClass.simpleName

    /**
     * Assigned in onAttach; reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity

    /**
     * Null when the layout has no progressLoading view, in which case startLoading, loadFinished
     * and loadFailed change no progress bar.
     */
    protected var loading: ProgressBar? = null

    protected var rootView: View? = null

    /**
     * Null until showLoadErrorView first inflates the stub; afterwards reused, since a ViewStub
     * inflates only once.
     */
    private var loadErrorView: View? = null

    private var noContentView: View? = null

    /**
     * 加载Dialog
     */
    protected val loadingDialog: LoadingDialog by lazy { (this.context as AppCompatActivity).newLoadingDialog() }

    private var mHasLoadedData = false

    @LayoutRes
    protected abstract fun getContentLayoutId(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = this.requireActivity()
        TAG.logD("BaseFragment-->onAttach()")
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        TAG.logD("BaseFragment-->onCreateView()")
        rootView = inflater.inflate(getContentLayoutId(), container, false)
        loading = rootView?.findViewById(com.cylemex.android.common.R.id.progressLoading)
        return rootView
    }

    /**
     * initView runs before initData, so data loading can rely on views already being set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TAG.logD("BaseFragment-->onViewCreated()")
        initView(view)
        initData()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        TAG.logD("BaseFragment-->onSupportVisible()")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        TAG.logD("BaseFragment-->onDestroyView()")
    }

    override fun onDestroy() {
        super.onDestroy()
        TAG.logD("BaseFragment-->onDestroy()")
    }

    /**
     * Hiding both placeholders means a retry clears any earlier error or empty state while the
     * progress bar shows.
     */
    override fun startLoading() {
        loading?.visibility = View.VISIBLE
        hideLoadErrorView()
        hideNoContentView()
    }

    override fun loadFinished() {
        loading?.visibility = View.GONE
    }

    /**
     * Only hides the progress bar; the error placeholder appears only if the subclass calls
     * showLoadErrorView.
     */
    override fun loadFailed(msg: String?) {
        loading?.visibility = View.GONE
    }

    protected abstract fun initView(root: View)

    protected open fun initData() {}

    open fun setStatusBarBackground(statusBarColor: Int = com.cylemex.android.common.R.color.colorPrimary) {

    }

    protected fun hideLoadErrorView() {
        loadErrorView?.visibility = View.GONE
    }

    protected fun hideNoContentView() {
        noContentView?.visibility = View.GONE
    }

    /**
     * Text, button text and listener are applied only on the first call that inflates the stub;
     * later calls just make it visible again, so showing "A" then "B" still displays "A".
     */
    protected fun showNoContentViewWithButton(tip: String, buttonText: String? = null, listener: View.OnClickListener? = null) {
        if (noContentView != null) {
            noContentView?.visibility = View.VISIBLE
        } else {
            // If the layout lacks this stub, noContentView stays null and the call has no visible
            // effect.
            val noContentViewStub = rootView?.findViewById<ViewStub>(com.cylemex.android.common.R.id.noContentView)
            noContentView = noContentViewStub?.inflate()
            val tvNoContentText = noContentView?.findViewById<TextView>(com.cylemex.android.common.R.id.noContentText)
            val tvNoContentButton = noContentView?.findViewById<Button>(com.cylemex.android.common.R.id.noContentButton)
            tvNoContentText?.text = tip
            tvNoContentButton?.text = buttonText
            tvNoContentButton?.setOnClickListener(listener)
        }
    }

    /**
     * Shares the cached noContentView with showNoContentViewWithButton, so whichever runs first
     * decides the text and whether the button is hidden.
     */
    protected fun showNoContentView(tip: String) {
        if (noContentView != null) {
            noContentView?.visibility = View.VISIBLE
        } else {
            val noContentViewStub = rootView?.findViewById<ViewStub>(com.cylemex.android.common.R.id.noContentView)
            noContentView = noContentViewStub?.inflate()
            val tvNoContentText = noContentView?.findViewById<TextView>(com.cylemex.android.common.R.id.noContentText)
            val tvNoContentButton = noContentView?.findViewById<Button>(com.cylemex.android.common.R.id.noContentButton)
            tvNoContentText?.text = tip
            tvNoContentButton?.visibility = View.GONE
        }
    }

    /**
     * As with the empty view, tip and block take effect only on the first call; later calls just
     * make the cached view visible.
     */
    protected fun showLoadErrorView(tip: String, block: (View?) -> Unit) {
        if (loadErrorView != null) {
            loadErrorView?.visibility = View.VISIBLE
        } else {
            val loadErrorViewStub = rootView?.findViewById<ViewStub>(com.cylemex.android.common.R.id.loadErrorView)
            loadErrorView = loadErrorViewStub?.inflate()
            val tvLoadErrorText = loadErrorView?.findViewById<TextView>(com.cylemex.android.common.R.id.loadErrorText)
            tvLoadErrorText?.text = tip
            // A click anywhere on the error root runs block with the clicked view, then reports
            // the click to Sensors analytics.
            loadErrorView?.findViewById<View>(com.cylemex.android.common.R.id.loadErrorkRootView)
                    ?.setOnClickListener {
                        if (it != null) {
                            block.invoke(it)
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }

        }
    }

    /**
     * The dialog is shown before the message is set; a null msg leaves the dialog's existing
     * message unchanged.
     */
    fun showLoading(msg: String? = null) {
        loadingDialog.show()
        if (msg != null) {
            loadingDialog.setMessage(msg)
        }
    }

    fun dismissLoading() = loadingDialog.dismiss()

    /**
     * Observes with the fragment itself as lifecycle owner; true shows the dialog without a
     * message, while false or null dismisses it.
     */
    fun configLoadingWithViewModel(baseViewModel: BaseViewModel) {
        baseViewModel.loadingEvent.observe(this, Observer {
            if (it == null) {
                dismissLoading()
            } else {
                if (it) {
                    showLoading()
                } else {
                    dismissLoading()
                }
            }
        })
    }

    /**
     * Hides the list's loading indicators, clears the adapter's items only when the RecyclerView
     * has an adapter set, runs extraErrorAction, shows msg in the error view, then installs a
     * retry listener that runs retryAction and reports the click to analytics.
     */
    fun <T : BaseRecyclerAdapter<*>> renderErrorRecyclerView(recyclerView: EnhanceRecyclerView,
                                                             mAdapter: T, msg: String,
                                                             retryAction: (() -> Unit)? = null,
                                                             extraErrorAction: (() -> Unit)? = null) {
        recyclerView.hideAllLoading()
        if (recyclerView.adapter != null) {
            mAdapter.replace(null)
        }
        extraErrorAction?.invoke()
        recyclerView.showErrorView(msg)
        recyclerView.setErrorRetryListener {
            retryAction?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
