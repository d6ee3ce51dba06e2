/*
 * Adapts a list of items to a RecyclerView through data binding, with optional header views before
 * the items and footer views after them. Adapter positions fall into three ranges: headers first,
 * then items, then footers. The item range is shifted by the header count to index the list.
 * Header and footer view types are keys in two SparseArrays, while item view types from subclasses
 * are used as layout ids to inflate a binding. Each inflated root carries its holder in a tag,
 * which the click handlers read back to find the item and call the registered callbacks.
 */
package com.dravadex.android.common.widget.recycler

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.R
import com.cylemex.android.common.widget.recycler.BindingViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.jetbrains.anko.layoutInflater

/**
 * Subclasses supply the binding variable id and a layout id per item. The adapter itself listens
 * for clicks and long clicks on every inflated item root.
 */
abstract class BaseRecyclerAdapter<Data> : RecyclerView.Adapter<BindingViewHolder>(), View.OnClickListener, View.OnLongClickListener {
    companion object {
        /**
         * Header keys start at 100 and footer keys at 10000, each raised by the index of the view
         * added, so the second header is 101.
         */
        const val TYPE_HEADER = 100
        const val TYPE_FOOTER = 10000
    }

    /**
     * Null until add or replace is called; every reader treats null as an empty list.
     */
    private var mDataList: MutableList<Data>? = null

    //设置点击事件或长按事件，支持view和data
    var onItemClick: ((Data, position: Int) -> Unit)? = null
    var onItemClickWithView: ((view: View, Data, position: Int) -> Unit)? = null
    var onItemLongClick: ((Data, position: Int) -> Unit)? = null
    var onItemLongClickWithView: ((view: View, Data, position: Int) -> Unit)? = null

    @JvmName("setOnItemClickBlock")
    fun setOnItemClick(block: (Data, position: Int) -> Unit) {
        onItemClick = block
    }

    /**
     * Id of the binding variable that onBindViewHolder sets to the item.
     */
    abstract fun getBR(): Int

    /**
     * Returns the layout id to inflate for this item; data may be null.
     */
    abstract fun getItemViewType(position: Int, data: Data?): Int

    /**
     * 头部和底部的view
     */
    private val headerViews: SparseArray<View> = SparseArray()
    private val footerViews: SparseArray<View> = SparseArray()

    /**
     * Keys grow in insertion order, so keyAt(position) in getItemViewType yields the header shown
     * at that position.
     */
    fun addHeaderView(view: View) {
        headerViews.put(headerViews.size() + TYPE_HEADER, view)
    }

    fun addFootView(view: View) {
        footerViews.put(footerViews.size() + TYPE_FOOTER, view)
    }

    /**
     * Example: 2 headers, 3 items and 1 footer give 6 positions: 0-1 headers, 2-4 items, 5 footer.
     */
    override fun getItemCount() = (if (mDataList == null) 0 else mDataList!!.size) + getHeaderCount() + footerViews.size()
    override fun getItemViewType(position: Int): Int = if (isHeaderViewPosition(position)) {
        headerViews.keyAt(position)
    } else if (isFooterViewPosition(position)) {
        // With 2 headers and 3 items, position 5 maps to footer index 5-2-3=0, whose key is 10000.
        footerViews.keyAt(position - getHeaderCount() - getItemRealCount())
    } else {
        val itemRealPosition = getItemRealPosition(position)
        // unchecked: the item is passed on as is, even when it is null
        @Suppress("UNCHECKED_CAST")
        getItemViewType(itemRealPosition, getItem(itemRealPosition) as Data)
    }

    private fun getItemRealPosition(position: Int) = position - getHeaderCount()
    private fun getItemRealCount() = if (mDataList == null) 0 else mDataList!!.size
    fun isHeaderViewPosition(position: Int) = position < headerViews.size()
    fun isFooterViewPosition(position: Int) = getFooterCount() > 0 && position >= getHeaderCount() + getItemRealCount()
    fun getHeaderCount() = headerViews.size()
    fun getFooterCount() = footerViews.size()

    /**
     * A view type found among the header or footer keys reuses the stored view; any other value is
     * taken as a layout resource id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder = if (headerViews.get(viewType) != null) {
        BindingViewHolder(headerViews.get(viewType), viewType)
    } else if (footerViews.get(viewType) != null) {
        BindingViewHolder(footerViews.get(viewType), viewType)
    } else {
        val binding: ViewDataBinding = DataBindingUtil.inflate(parent.context.layoutInflater, viewType, parent, false)
        BindingViewHolder(binding, viewType).also {
            binding.root.let { root ->
                root.setTag(R.id.tag_recycler_holder, it)
                root.setOnClickListener(this)
                root.setOnLongClickListener(this)
            }
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Header and footer views are shown as they are and never bound.
        if (!(isHeaderViewPosition(position) || isFooterViewPosition(position))) {
            val item = getItem(getItemRealPosition(position))
            holder.binding?.let {
                it.setVariable(getBR(), item)
                // Applies the item now rather than on the next frame.
                it.executePendingBindings()
            }
        }
    }

    fun add(data: List<Data>?) {
        // The list is created even when data is null, but notification happens only when data is
        // given.
        mDataList = mDataList ?: mutableListOf()
        data?.let {
            mDataList?.addAll(it)
            notifyDataSetChanged();
        }
    }

    fun replace(data: List<Data>?) {
        // An ArrayList passed in is kept as it is, so later add and clear calls change the
        // caller's list; any other list, which may be read-only, is copied. Null becomes an empty
        // list.
        mDataList = (data as? ArrayList<Data>) ?: data?.toMutableList()
        mDataList = mDataList ?: mutableListOf()
        notifyDataSetChanged();
    }

    /**
     * An index at or past the list size, or any index while the list is null, gives null.
     */
    fun getItem(postion: Int) = (if (postion < if (mDataList == null) 0 else mDataList!!.size) mDataList?.get(postion) else null)
    val data get() = mDataList
    fun isDataEmpty() = mDataList == null || mDataList!!.size == 0
    /**
     * Empties the list without notifying, so the RecyclerView keeps its old rows until a notify
     * call.
     */
    fun clear() {
        mDataList?.clear()
    }

    fun clearListAndNotify() {
        mDataList?.clear()
        notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        v?.let { view ->
            (view.getTag(R.id.tag_recycler_holder) as RecyclerView.ViewHolder).let { viewHolder ->
                if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return@let
                val itemRealPosition = getItemRealPosition(viewHolder.adapterPosition)
                // click listeners get the item even when it is null
                @Suppress("UNCHECKED_CAST")
                val data = getItem(itemRealPosition) as Data
                onItemClick?.invoke(data, itemRealPosition)
                onItemClickWithView?.invoke(viewHolder.itemView, data, itemRealPosition)
            }
        }
        // Runs for every click, including those skipped above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onLongClick(v: View?): Boolean {
        v?.let { view ->
            (view.getTag(R.id.tag_recycler_holder) as RecyclerView.ViewHolder).let { viewHolder ->
                if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return@let
                val itemRealPosition = getItemRealPosition(viewHolder.adapterPosition)
                // Unlike onClick, the long-click callbacks run only for a non-null item.
                getItem(itemRealPosition)?.let { data ->
                    onItemLongClick?.invoke(data, itemRealPosition)
                    onItemLongClickWithView?.invoke(viewHolder.itemView, data, itemRealPosition)
                }
            }
        }
        // Returning true consumes the long press, so no click follows it.
        return true
    }

}
