/*
 * Wraps a base adapter and inserts section title rows. setSections sorts the sections by
 * firstPosition and gives each a sectionedPosition, which isSection and basePosition use to map
 * this adapter's positions to the base's. Base view types are shifted up by one so 0 stays free
 * for titles. Any change in the base causes a full notifyDataSetChanged. A GridLayoutManager gets
 * a span lookup so that each title fills a whole row.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the items of baseAdapter with section titles among them: a section's title (sectionLayout,
 * its text in the view textId) comes before the item at its firstPosition and spans a whole row
 * of the recycler's grid.
 */
class SectionedGridRecyclerViewAdapter(
    private val sectionLayout: Int,
    private val textId: Int,
    recyclerView: RecyclerView,
    baseAdapter: RecyclerView.Adapter<*>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class Section(@JvmField val firstPosition: Int, val title: CharSequence) {
        /** The title's position in this adapter. */
        @JvmField
        var sectionedPosition = 0
    }

    private class SectionViewHolder(view: View, textId: Int) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(textId)
    }

    @Suppress("UNCHECKED_CAST")
    private val base = baseAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    private val sections = ArrayList<Section>()

    init {
        // Every base change, even one moved item, refreshes the whole list, because the title
        // positions would otherwise shift out of step.
        base.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        })
        (recyclerView.layoutManager as? GridLayoutManager)?.let { manager ->
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // A title takes spanCount columns and an item takes one. The lookup is set only if
                // the manager is a GridLayoutManager at construction.
                override fun getSpanSize(position: Int) = if (isSection(position)) manager.spanCount else 1
            }
        }
    }

    fun setSections(newSections: Array<Section?>) {
        sections.clear()
        // Example: sections at firstPosition 0 and 3 get sectionedPosition 0 and 4, because each
        // earlier title pushes later rows down by one. Null entries are dropped.
        newSections.filterNotNull().sortedBy { it.firstPosition }.forEachIndexed { index, section ->
            section.sectionedPosition = section.firstPosition + index
            sections += section
        }
        notifyDataSetChanged()
    }

    fun isSection(position: Int) = sections.any { it.sectionedPosition == position }

    /**
     * Subtracts the titles that come before the position. With titles at 0 and 4, position 5 maps
     * to base item 5 - 2 = 3.
     */
    private fun basePosition(position: Int) = position - sections.count { it.sectionedPosition < position }

    /**
     * One extra row per title on top of the base's items.
     */
    override fun getItemCount() = base.itemCount + sections.size

    /**
     * The +1 shift keeps base types clear of SECTION_TYPE 0, so a base type of -1 would be taken
     * for a title.
     */
    override fun getItemViewType(position: Int) =
        if (isSection(position)) SECTION_TYPE else base.getItemViewType(basePosition(position)) + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == SECTION_TYPE) {
            SectionViewHolder(LayoutInflater.from(parent.context).inflate(sectionLayout, parent, false), textId)
        } else {
            // Undoes the +1 shift, so the base sees its own view type.
            base.onCreateViewHolder(parent, viewType - 1)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionViewHolder) {
            // Titles are matched by sectionedPosition, the same value isSection used to pick the
            // title type.
            holder.title.text = sections.first { it.sectionedPosition == position }.title
        } else {
            base.onBindViewHolder(holder, basePosition(position))
        }
    }

    private companion object {
        const val SECTION_TYPE = 0
    }
}
