/*
 * Shows a first-run guide as a banner of three pages, each with an image, a title and a text, plus
 * a page indicator. The banner builds and fills each page through the lazily created holder below,
 * and it reads the page list from `list`. On the last page an entry icon appears. Tapping it opens
 * the main screen if the user is logged in, or the login screen if not, and then closes the guide.
 * `MainActivity.isFirstInstall` is cleared as soon as the view is set up, before the user reaches
 * the last page.
 */
package com.cylemex.worker.ui.splash

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cylemex.android.common.extension.click
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.worker.ui.login.LoginActivity
import com.cylemex.worker.ui.main.MainActivity
import com.cylemex.worker.utils.isLogined
import com.zhouwei.mzbanner.holder.MZViewHolder
import kotlinx.android.synthetic.main.activity_guide.*

class GuideActivity : BaseActivity() {


    override fun getContentLayoutId(): Int = com.cylemex.worker.R.layout.activity_guide


    // The order of this list sets the page order, and its size decides which page counts as the
    // last one in `onBind`.
    private val list: ArrayList<Item> by lazy {
        arrayListOf(
            Item(
                com.cylemex.worker.R.drawable.ic_guide_one,
                "管制成本风险",
                "以合同为依据，数据汇通为抓手，防治项目上的人力、材料、设备成本漏洞"
            ),
            Item(
                com.cylemex.worker.R.drawable.ic_guide_two,
                "提升管理效率",
                "通过自动化的线上协作工具，减少企业、项目管理人员的行政负担"
            ),
            Item(
                com.cylemex.worker.R.drawable.ic_guide_three,
                "施工进展有据可依",
                "汇总线下单据，记录线上信息，让施工中的每一个进展都有据可依"
            )
        )
    }

    override fun initView() {
        super.initView()
        setStatusBarBackground(com.cylemex.worker.R.color.white)
        //自定义布局
        banner.setIndicatorVisible(true)
        banner.setIndicatorRes(
            com.cylemex.worker.R.drawable.selector_indicator_normal,
            com.cylemex.worker.R.drawable.selector_indicator_selected
        )
        // The factory lambda hands back the same lazily created holder every time, rather than a
        // new one per page.
        banner.setPages(
            list
        ) {
            mCustomViewHolder
        }
        // This runs on every `initView`, so leaving the guide early still counts as having seen
        // it.
        MainActivity.isFirstInstall = false
    }

    data class Item(
        val resIcon: Int,
        val title: String,
        val content: String
    )


    // `createView` must run before `onBind`, because `onBind` reads the `lateinit` views that
    // `createView` assigns. Reading them earlier throws `UninitializedPropertyAccessException`.
    val mCustomViewHolder: MZViewHolder<Item> by lazy {
        object : MZViewHolder<Item> {
            private lateinit var mImageView: ImageView
            private lateinit var tvTitle: TextView
            private lateinit var tvContent: TextView
            private lateinit var iv_into: ImageView

            override fun createView(context: Context): View {
                // 返回页面布局
                val view: View =
                    LayoutInflater.from(context).inflate(
                        com.cylemex.worker.R.layout.item_guide_banner, null
                    )
                mImageView = view.findViewById(com.cylemex.worker.R.id.bannerImage)
                iv_into = view.findViewById(com.cylemex.worker.R.id.iv_into)
                tvTitle = view.findViewById(com.cylemex.worker.R.id.tvTitle)
                tvContent = view.findViewById(com.cylemex.worker.R.id.tvContent)
                return view
            }

            override fun onBind(context: Context, position: Int, item: Item) {
                // 数据绑定
                mImageView.setImageResource(item.resIcon)
                tvTitle.text = item.title
                tvContent.text = item.content
                // 数据绑定
                if (position == list.size - 1) {
                    iv_into.visibility = View.VISIBLE
                } else {
                    iv_into.visibility = View.GONE
                }

                // The listener is set again on every bind. Calling `finish` afterwards removes the
                // guide from the back stack, so pressing back from the next screen does not return
                // here.
                iv_into.click {
                    if (isLogined()) {
                        MainActivity.launch(this@GuideActivity)
                    } else {
                        LoginActivity.launch(this@GuideActivity)
                    }
                    finish()
                }

            }
        }
    }

    companion object {
        /**
         * Starts the guide with a plain explicit intent that carries no flags or extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, GuideActivity::class.java))
        }
    }
}
