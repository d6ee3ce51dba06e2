/*
 * Shows workbench items as a title and an icon in a RecyclerView that is used inside a sectioned
 * grid. One click listener serves every row. Each view stores its holder as a tag so that onClick
 * can read the adapter position. That position is corrected for the section entries in front of it
 * before the item and index are passed to the callback.
 */
package com.cylemex.worker.ui.tabs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylemex.android.common.binding.BindingAdaptersKt;
import com.cylemex.worker.R;
import com.cylemex.worker.logic.model.bean.WorkbenchItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class SimpleEntryAdapter extends RecyclerView.Adapter<SimpleEntryAdapter.SimpleViewHolder> implements View.OnClickListener {

    private final List<WorkbenchItem> mItems;

    private OnItemClickListener onItemClickListener;

    /**
     * Must be set before any click is handled, because getCorrectPostion iterates it.
     */
    private List<SectionedGridRecyclerViewAdapter.Section> mSectionList = null;

    public void setSectionList(List<SectionedGridRecyclerViewAdapter.Section> sectionList) {
        mSectionList = sectionList;
    }

    public void setOnItemClickListener(OnItemClickListener _listener) {
        this.onItemClickListener = _listener;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView imageView;

        public SimpleViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            imageView = (ImageView) view.findViewById(R.id.iv_entry);
        }
    }

    public SimpleEntryAdapter(List<WorkbenchItem> items) {
        mItems = items;
    }

    public WorkbenchItem getItem(int postion) {
        if (mItems != null)
            return mItems.get(postion);
        return null;
    }

    @Override
    public void onClick(View v) {

        // The tag is set in onCreateViewHolder, so every view inflated here carries its holder.
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag(R.id.tag_recycler_holder);
        int position = holder.getAdapterPosition();
        // RecyclerView reports NO_POSITION for a holder that is being removed or whose data change
        // is not laid out yet, so such clicks are dropped.
        if (position == RecyclerView.NO_POSITION)
            return;
        position = getCorrectPostion(position);
        if (onItemClickListener != null)
            onItemClickListener.onClick(position, getItem(position));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Subtracts one for each section whose firstPosition is at or below the running position, and
     * later comparisons use the already reduced value. Example: sections at 0 and 3 with a click
     * at 5 give 5 → 4 → 3.
     */
    private int getCorrectPostion(int position) {
        for (SectionedGridRecyclerViewAdapter.Section section : mSectionList) {
            if (section.firstPosition <= position) {
                position--;
            }
        }
        return position;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.workbench_item, parent, false);
        SimpleViewHolder holder = new SimpleViewHolder(view);
        view.setTag(R.id.tag_recycler_holder, holder);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        WorkbenchItem item = mItems.get(position);
        holder.title.setText(item.getName());
        BindingAdaptersKt.bindImage(holder.imageView, item.getIcon());
        // The second call binds the same icon with a default drawable as placeholder.
        BindingAdaptersKt.bindImageWithPlaceHolder(holder.imageView, item.getIcon(), R.drawable.ic_default_workbench_entry);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public interface OnItemClickListener {
        void onClick(int position, WorkbenchItem item);
    }

}
