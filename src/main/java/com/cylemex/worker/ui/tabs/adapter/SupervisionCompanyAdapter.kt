package com.cylemex.worker.ui.tabs.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.extension.click
import com.cylemex.android.common.extension.dp2px
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.inflate
import com.cylemex.android.common.extension.showToast
import com.cylemex.android.common.extension.visible
import com.cylemex.android.common.image.GlideApp
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.SuperviseCompany
import com.cylemex.worker.logic.model.bean.SuperviseDaily
import com.cylemex.worker.logic.model.bean.SuperviseRisk
import com.cylemex.worker.ui.tabs.NewWorkTabFragment
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.cylemex.worker.utils.GlobalUtil
import com.example.zhouwei.library.CustomPopWindow
import com.lanletix.android.ui.common.holder.CustomHeaderViewHolder
import com.lanletix.android.ui.common.holder.EmptyViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.topPadding

class SupervisionCompanyAdapter(val fragment: NewWorkTabFragment) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Starts true, so before any state call the list shows the header plus a loading row; data
	 * passed to setData stays hidden until loadFinished clears this flag.
	 */
	private var isLoading = true
	/**
	 * Only checked when isLoading is false; loadFailed sets it so that position 1 becomes the
	 * retry row.
	 */
	private var isLoadFailed = false

	/**
	 * List position p maps to dataList[p - 1] because the header takes position 0.
	 */
	private var dataList = mutableListOf<SuperviseCompany>()

	private fun isShowEmptyLayout(): Boolean {
		return dataList.isEmpty()
	}

	/**
	 * Replaces the contents wholesale and leaves the loading flags untouched.
	 */
	fun setData(list: List<SuperviseCompany>) {
		dataList.clear()
		dataList.addAll(list)
		notifyDataSetChanged()
	}

	/**
	 * Every value from getItemViewType lands here; EMPTY_LAYOUT and UNKNOWN have no branch of
	 * their own, so they fall to the else branch and get a bare, empty View.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			HEADER -> {
				CustomHeaderViewHolder(R.layout.common_title.inflate(parent))
			}

			TYPE_TODO -> {
				TodoHolder(R.layout.item_supervision_todo.inflate(parent))
			}

			TYPE_PROJECT -> {
				ProjectHolder(R.layout.item_supervision_project.inflate(parent))
			}

			LOAD_FAILED -> {
				SupervisionProjectAdapter.LoadFailedHolder(R.layout.item_supervision_loadfailed.inflate(parent))
			}

			LOADING -> {
				SupervisionProjectAdapter.LoadingHolder(R.layout.item_loading.inflate(parent))
			}

			else -> {
				//去除报错
				EmptyViewHolder(View(parent.context))
			}
		}
	}

	override fun getItemCount(): Int {
		// Loading, failed and empty states each give exactly two rows; with 3 companies loaded the
		// count is 4, the header plus 3 cards.
		return if (isLoading || isLoadFailed) 2 else {
			if (isShowEmptyLayout()) {
				2
			} else {
				dataList.size + 1
			}
		}
	}

	/**
	 * The checks run in priority order: loading wins over failed, and failed wins over empty. In
	 * the empty state every position, including 0, returns EMPTY_LAYOUT, so no header is shown.
	 */
	override fun getItemViewType(position: Int): Int {
		return when {
			isLoading -> {
				when (position) {
					0 -> HEADER
					1 -> LOADING
					else -> UNKNOWN
				}
			}
			isLoadFailed -> {
				when (position) {
					0 -> HEADER
					1 -> LOAD_FAILED
					else -> UNKNOWN
				}
			}
			isShowEmptyLayout() -> {
				EMPTY_LAYOUT
			}
			else -> {
				when (position) {
					0 -> HEADER
					else -> {
						// For example, position 1 whose item code is "project" gives TYPE_PROJECT.
						getType(position)
					}
				}
			}
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is TodoHolder -> {
				val item = getItem(position)
				// slices makes a JSON round trip: Gson serializes it, JsonParser reads it as an
				// array, and each element is deserialized as SuperviseDaily. Only the first bean's
				// data is used, and an empty array leaves data null.
				val jsonList = Gson().toJson(item.slices)
				val jArray = JsonParser().parse(jsonList).asJsonArray
				val bj = mutableListOf<SuperviseDaily>()
				jArray.forEach { e: JsonElement? ->
					bj.add(
						Gson().fromJson(
							e,
							SuperviseDaily::class.java
						)
					)
				}
				val data = bj.firstOrNull()?.data
				with(holder) {
					// The shared header layout of a card is restyled on every bind, with a title,
					// a line and a menu icon, and show-more hidden.
					rlHeader.setPadding(dp2px(16f), dp2px(22f), dp2px(16f), dp2px(2f))
					rlHeader.background = null
					tvTitle.text = "日常监管"
					tvTitle.textSize = 17f
					viewLine.visible()
					tvShowMore.gone()
					ivMenu.visible()
					// Tapping the icon opens a popup, and tapping the popup opens a confirmation
					// dialog; only its confirm button calls fetchSupervisionStatusEdit with this
					// card's code, 0 and null.
					ivMenu.showMenuPopWindow {
						"确定关闭日常监管吗？".showSupervisionDialog {
							fragment.fetchSupervisionStatusEdit(item.code, 0, null)
						}
					}
					if ((data?.count ?: 0) > 0) {
						tvShowDetail.text = "去提醒"
						tvContent.setTodoText(data?.count ?: 0)
						tvShowDetail.setOnClickListener {
							SchemeHelper.navigateWithScheme(
								SUPERVISE_TODOLIST_SCHEME, fragment.activity
							)
							SensorsDataAutoTrackHelper.trackViewOnClick(it)
						}
					} else {
						tvShowDetail.text = "详情"
						tvContent.text = "今日所有成员均已完成待办"
						tvShowDetail.setOnClickListener {
							SchemeHelper.navigateWithScheme(
								SUPERVISE_TODOLIST_SCHEME, fragment.activity
							)
							SensorsDataAutoTrackHelper.trackViewOnClick(it)
						}
					}
				}
			}
			is ProjectHolder -> {
				val item = getItem(position)

				// The same JSON round trip as the daily card, here producing SuperviseRisk beans.
				val jsonList = Gson().toJson(item.slices)
				val jArray = JsonParser().parse(jsonList).asJsonArray
				val bj = mutableListOf<SuperviseRisk>()
				jArray.forEach { e: JsonElement? ->
					bj.add(
						Gson().fromJson(
							e,
							SuperviseRisk::class.java
						)
					)
				}
				val data = bj.firstOrNull()?.data
				with(holder) {
					rlHeader.setPadding(dp2px(16f), dp2px(22f), dp2px(16f), dp2px(2f))
					rlHeader.background = null
					tvTitle.text = "项目监管"
					tvTitle.textSize = 17f
					viewLine.visible()
					tvShowMore.gone()
					ivMenu.visible()
					ivMenu.showMenuPopWindow {
						"确定关闭项目监管吗？".showSupervisionDialog {
							fragment.fetchSupervisionStatusEdit(item.code, 0, null)
						}
					}
					// At most the first two risky projects are listed; 5 projects give 2 rows.
					val projectList = if ((data?.riskProjectList?.size ?: 0) >= 2) {
						data?.riskProjectList?.take(2)
					} else {
						data?.riskProjectList
					}
					if (projectList.isNullOrEmpty()) {//1个也没有
						showNoContentView()
					} else {
						// The count row appears only when the list holds more than two entries.
						// Its number comes from riskProjectCount, not from the list size, and its
						// button opens the full risk project page. One or two entries show the
						// list alone.
						if ((data?.riskProjectList?.size ?: 0) > 2) {//超过2个有优先级展示
							showRecyclerViewWithNumber(data?.riskProjectCount ?: 0) {
								SchemeHelper.navigateWithScheme(
									SUPERVISE_RISKPROJECT_SCHEME, fragment.activity
								)
							}
							initRecyclerView(projectList, ProjectAdapter(projectList))
						} else {
							showRecyclerView()
							initRecyclerView(projectList, ProjectAdapter(projectList))
						}
					}
				}
			}
			is SupervisionProjectAdapter.LoadingHolder -> {
				GlideApp.with(holder.itemView.context)
					.load(R.mipmap.ic_loading)
					.into(holder.ivProgress)
			}
			is SupervisionProjectAdapter.LoadFailedHolder -> {
				// A retry needs the fragment's homeDetails; when it is null, a generic error toast
				// is shown and nothing is fetched.
				holder.tvRetry.click {
					val details = fragment.homeDetails
					if (details == null) {
						GlobalUtil.getString(R.string.unknown_error).showToast()
					} else {
						fragment.fetchSupervisionData(details)
					}
				}
			}
			is CustomHeaderViewHolder -> {
				with(holder) {
					rlHeader.setPadding(dp2px(16f), dp2px(22f), dp2px(16f), dp2px(2f))
					rlHeader.background = null
					tvTitle.text = "监管"
					tvShowMore.gone()
				}
			}
		}
	}

	/**
	 * position must be at least 1, because position 0 is the header row.
	 */
	fun getItem(position: Int) = dataList[position - 1]

	/**
	 * Reached from getItemViewType only for positions after the header. Codes other than "daily"
	 * and "project" give UNKNOWN, which renders an empty View.
	 */
	fun getType(position: Int): Int {
		val item = getItem(position)
		return if (position == 0) HEADER else if (item.code == "daily") {
			TYPE_TODO
		} else if (item.code == "project") {
			TYPE_PROJECT
		} else {
			UNKNOWN
		}
	}


	/**
	 * Each state method sets both flags together so at most one is true, then redraws the whole
	 * list.
	 */
	fun startLoading() {
		isLoading = true
		isLoadFailed = false
		notifyDataSetChanged()
	}

	fun loadFinished() {
		isLoading = false
		isLoadFailed = false
		notifyDataSetChanged()
	}

	fun loadFailed() {
		isLoading = false
		isLoadFailed = true
		notifyDataSetChanged()
	}

	companion object {
		const val TAG = "SupervisionCompanyAdapter"
		//跳转到待办列表页
		const val SUPERVISE_TODOLIST_SCHEME =
			"abc.worker://api.cnabc.com/supervise/todoList"

		const val FINISH_TODOLIST_SCHEME =
			"abc.worker://api.cnabc.com/workBench/finishTasksList"

		//项目监管详情
		const val SUPERVISE_RISKPROJECT_SCHEME =
			"abc.worker://api.cnabc.com/supervise/riskProject"
		//项目监管详情(具体的项目)
		const val SUPERVISE_DETAIL_SCHEME =
			"abc.worker://api.cnabc.com/supervise/detail"

		/**
		 * View type ids; they must stay distinct because onCreateViewHolder picks the holder by
		 * value.
		 */
		const val UNKNOWN = -1
		const val HEADER = 0
		const val TYPE_TODO = 6
		const val TYPE_PROJECT = 7
		const val EMPTY_LAYOUT = -2
		const val LOADING = -3
		const val LOAD_FAILED = -4
	}

	/**
	 * Each click inflates the tips layout, keeps its tvContent TextView as the popup content, and
	 * shows it at the icon's window position shifted 66dp left and 25dp down. Tapping the popup
	 * runs block, then dismisses the popup.
	 */
	fun ImageView.showMenuPopWindow(block: () -> Unit) {
		this.setOnClickListener {
			val view =
				LayoutInflater.from(this.context).inflate(
					R.layout.pop_up_tips,
					null
				)
					.findViewById<TextView>(R.id.tvContent)
			val location = IntArray(2)
			this.getLocationInWindow(location)
			val customPopWindow = CustomPopWindow.PopupWindowBuilder(this.context)
				.setView(view)
				.create()
			customPopWindow.popupWindow.showAtLocation(
				this, Gravity.NO_GRAVITY,
				location[0] - dp2px(66f),
				location[1] + dp2px(25f)
			)
			view.setOnClickListener {
				block()
				customPopWindow.popupWindow.dismiss()
			}
			// Reports the icon click to the analytics SDK, as the other click listeners here also
			// do.
			SensorsDataAutoTrackHelper.trackViewOnClick(it)
		}
	}

	/**
	 * The receiver string becomes the dialog title. The dialog is not cancelable, so only the
	 * confirm and cancel buttons close it; confirm dismisses first, then runs block.
	 */
	fun String.showSupervisionDialog(block: () -> Unit) {
		val contentView: View =
			LayoutInflater.from(fragment.requireContext()).inflate(
				R.layout.dialog_close_supervision,
				null
			)

		contentView.findViewById<TextView>(R.id.tv_title).text = this
		val dialog = AlertDialog.Builder(fragment.requireContext(), R.style.AlertDialogStyle)
			.setCancelable(false)
			.setView(contentView)
			.create()
		contentView.findViewById<TextView>(R.id.tvConfim).setOnClickListener {
			dialog.dismiss()
			block()
			SensorsDataAutoTrackHelper.trackViewOnClick(it)
		}
		contentView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
			dialog.dismiss()
			SensorsDataAutoTrackHelper.trackViewOnClick(it)
		}
		dialog.show()
	}

	fun TextView.setTodoText(number: Int) {
		val sb = "今日${number}人未完成待办"
		val ssb = SpannableStringBuilder(sb)
		//总字符串的颜色
		val blackSpan = ForegroundColorSpan(
			Color.parseColor("#121212")
		)
		//部分文字的颜色
		val redSpan = ForegroundColorSpan(
			Color.parseColor("#FF1515")
		)
		ssb.setSpan(
			blackSpan,
			0, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		// The red span starts at index 2, after the two-character prefix, and covers the number
		// plus "人". For 12 the text is "今日12人未完成待办" and the span is 2..5, which is "12人".
		ssb.setSpan(
			redSpan,
			2, "${number}人".length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		this.text = ssb
	}

	fun TextView.setProjectNumberText(number: Int) {
		val sb = "共${number}个项目存在风险"
		val ssb = SpannableStringBuilder(sb)
		//总字符串的颜色
		val blackSpan = ForegroundColorSpan(
			Color.parseColor("#121212")
		)
		//部分文字的颜色
		val redSpan = ForegroundColorSpan(
			Color.parseColor("#FF1515")
		)
		ssb.setSpan(
			blackSpan,
			0, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		// The length is measured with "人" while the text has "个" there; both are one character, so
		// the red range covers the number and "个". For 3, "共3个项目存在风险" gets the span 1..3.
		ssb.setSpan(
			redSpan,
			1, "${number}人".length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		this.text = ssb
	}

	/**
	 * A nested class, not inner, because it uses no adapter members.
	 */
	class TodoHolder(view: View) : CustomHeaderViewHolder(view) {
		val tvContent: TextView = view.findViewById(R.id.tvContent)
		val tvShowDetail: TextView = view.findViewById(R.id.tvShowDetail)
	}

	/**
	 * Inner so that showRecyclerViewWithNumber can call the adapter's member extension
	 * setProjectNumberText.
	 */
	inner class ProjectHolder(val view: View) : CustomHeaderViewHolder(view) {
		val noContentView: FrameLayout = view.findViewById(R.id.noContentView)
		val llProjectCount: LinearLayout = view.findViewById(R.id.llProjectCount)
		val divider: View = view.findViewById(R.id.divider)
		val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
		val tvContent: TextView = view.findViewById(R.id.tvContent)
		val tvShowDetail: TextView = view.findViewById(R.id.tvShowDetail)

		/**
		 * Installs a new LinearLayoutManager and adapter on every bind, replacing whatever a
		 * recycled holder had before.
		 */
		fun initRecyclerView(
			list: List<SuperviseRisk.Data.Item>,
			adapter: ProjectAdapter
		) {
			recyclerView.layoutManager =
				LinearLayoutManager(view.context)
			recyclerView.setHasFixedSize(true)
			recyclerView.adapter = adapter
		}

		/**
		 * 展示NoContentView
		 */
		fun showNoContentView() {
			noContentView.visible()
			llProjectCount.gone()
			divider.gone()
			recyclerView.gone()
		}

		/**
		 * 展示RecyclerView
		 */
		fun showRecyclerView() {
			noContentView.gone()
			recyclerView.visible()
			llProjectCount.gone()
			divider.gone()
		}

		/**
		 * 展示RecyclerView和带数量的View
		 */
		fun showRecyclerViewWithNumber(count: Int, block: () -> Unit) {
			// Shows the list, the count row and the divider; the detail button's listener is
			// replaced on each call, so it always runs the latest block.
			noContentView.gone()
			recyclerView.visible()
			llProjectCount.visible()
			divider.visible()
			tvContent.setProjectNumberText(count)
			tvShowDetail.setOnClickListener {
				block()
				SensorsDataAutoTrackHelper.trackViewOnClick(it)
			}
		}
	}

	/**
	 * Inner so that bindings can reach fragment for navigation; a null list gives zero rows.
	 */
	inner class ProjectAdapter(
		val dataList: List<SuperviseRisk.Data.Item>?,
	) : RecyclerView.Adapter<ProjectAdapter.ViewHolder>() {
		override fun getItemCount(): Int {
			return dataList?.size ?: 0
		}

		override fun onCreateViewHolder(
			parent: ViewGroup,
			viewType: Int
		): ViewHolder {
			val view =
				LayoutInflater.from(parent.context).inflate(
					R.layout.item_supervision_project_item,
					parent, false
				)
			return ViewHolder(view)
		}

		override fun onBindViewHolder(holder: ViewHolder, position: Int) {
			dataList?.get(position)?.let {
				holder.tvName.text = it.projectName
				// Each risk type name becomes one tag view added to the flexbox.
				it.type.forEach { name ->
					holder.addItem(name)
				}
				// Opens the project detail page by appending projectId and projectName as query
				// parameters to SUPERVISE_DETAIL_SCHEME.
				holder.itemView.setOnClickListener { v ->
					SchemeHelper.navigateWithScheme(
						SUPERVISE_DETAIL_SCHEME + "?projectId=${dataList[position].projectId}&projectName=${dataList[position].projectName}",
						fragment.activity
					)
					SensorsDataAutoTrackHelper.trackViewOnClick(v)
				}
			}
		}

		inner class ViewHolder(val view: View) :
			RecyclerView.ViewHolder(view) {
			val tvName: TextView = view.findViewById(R.id.tvName)
			val flexBoxContent: FlexboxLayout = view.findViewById(R.id.flexBoxContent)

			/**
			 * Builds a 12sp red tag on a pink background drawable, with 3dp horizontal and 2dp
			 * vertical padding. Margins of 6dp right and 4dp bottom keep the tags apart when the
			 * flexbox wraps them.
			 */
			fun addItem(text: String) {
				val textView = TextView(view.context)
				textView.text = text
				textView.textSize = 12f
				textView.setTextColor(Color.parseColor("#ffff1515"))
				textView.setBackgroundResource(R.drawable.shape_supervision_project_pink_4dp)
				val layoutParams = FlexboxLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
				)
				layoutParams.setMargins(0, 0, dp2px(6f), dp2px(4f))
				textView.layoutParams = layoutParams
				textView.leftPadding = dp2px(3f)
				textView.rightPadding = dp2px(3f)
				textView.topPadding = dp2px(2f)
				textView.bottomPadding = dp2px(2f)
				flexBoxContent.addView(textView)
			}

		}
	}
}
