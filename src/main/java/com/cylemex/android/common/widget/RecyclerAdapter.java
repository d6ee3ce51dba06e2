/*
 * Each row's view type is its layout resource id: getItemViewType asks the subclass for it, and
 * onCreateViewHolder inflates that layout and lets the subclass build the holder. The holder is
 * stored in the row's tag and the adapter itself listens for clicks on every row, so a click finds
 * its holder from the view and the item from the holder's current position. add, clear and replace
 * change the single backing list and then notify the view.
 */
package com.cylemex.android.common.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylemex.android.common.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter whose view type is the item's layout id: the layout is inflated and handed to
 * onCreateViewHolder(View, int), and a click or long click on a row reaches the listener with its
 * holder and item.
 */
public abstract class RecyclerAdapter<Data> extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder<Data>>
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * The only item store; getItems returns this same list, so a change made through it is not
     * announced to the RecyclerView until the caller notifies the adapter.
     */
    private final List<Data> mDataList = new ArrayList<>();
    private AdapterListener<Data> mListener;

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, mDataList.get(position));
    }

    /** The layout id of the item's row. */
    protected abstract int getItemViewType(int position, Data data);

    @NonNull
    @Override
    public ViewHolder<Data> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is used directly as the layout resource id, and attachToRoot is false because
        // the RecyclerView adds the row itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ViewHolder<Data> holder = onCreateViewHolder(root, viewType);
        // One listener, this adapter, serves every row, so the holder is kept on the row's view
        // for onClick and onLongClick to read back.
        root.setTag(R.id.tag_recycler_holder, holder);
        root.setOnClickListener(this);
        root.setOnLongClickListener(this);
        return holder;
    }

    protected abstract ViewHolder<Data> onCreateViewHolder(View root, int viewType);

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<Data> holder, int position) {
        holder.onBind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<Data> getItems() {
        return mDataList;
    }

    /** Appends the items. */
    public void add(Collection<Data> dataList) {
        // The start is taken before addAll so the inserted range begins at the old end; e.g. 5
        // items plus 3 new ones announces positions 5 to 7.
        int start = mDataList.size();
        mDataList.addAll(dataList);
        notifyItemRangeInserted(start, dataList.size());
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /** Shows exactly the given items; null shows none. */
    public void replace(Collection<Data> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public AdapterListener<Data> getListener() {
        return mListener;
    }

    public void setListener(AdapterListener<Data> listener) {
        mListener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        ViewHolder<Data> holder = (ViewHolder<Data>) v.getTag(R.id.tag_recycler_holder);
        // The position is NO_POSITION when the row has no current adapter position, for instance
        // while it is being removed; such clicks reach no listener.
        int position = holder.getAdapterPosition();
        if (mListener != null && position != RecyclerView.NO_POSITION) {
            mListener.onItemClick(holder, mDataList.get(position));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onLongClick(View v) {
        ViewHolder<Data> holder = (ViewHolder<Data>) v.getTag(R.id.tag_recycler_holder);
        int position = holder.getAdapterPosition();
        if (mListener != null && position != RecyclerView.NO_POSITION) {
            mListener.onItemLongClick(holder, mDataList.get(position));
            // true consumes the long press; with no listener or no position, false leaves it
            // unconsumed.
            return true;
        }
        return false;
    }

    public interface AdapterListener<Data> {
        void onItemClick(RecyclerAdapter.ViewHolder holder, Data data);

        void onItemLongClick(RecyclerAdapter.ViewHolder holder, Data data);
    }

    /** A listener that ignores what it does not override. */
    public abstract static class AdapterListenerImpl<Data> implements AdapterListener<Data> {
        @Override
        public void onItemClick(ViewHolder holder, Data data) {
        }

        @Override
        public void onItemLongClick(ViewHolder holder, Data data) {
        }
    }

    /**
     * Subclasses fill their views in onBind with the item at the bound position.
     */
    public abstract static class ViewHolder<Data> extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void onBind(Data data);
    }
}
