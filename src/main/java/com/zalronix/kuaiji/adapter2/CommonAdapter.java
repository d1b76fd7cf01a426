/*
 * Binds each list item into a RecyclerView row inflated from one layout and hands row clicks and
 * long clicks to the set listeners with the item and its position. Subclasses supply bindData,
 * which onBindViewHolder calls before wiring the listeners. The list is read live by getItemCount,
 * getItemId and the click handlers, so changing it needs a matching notify call.
 */
package com.zalronix.kuaiji.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.zalronix.kuaiji.base.recyclerview.MultipleType;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;

/**
 * 通用适配器
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private Context context;
    private ArrayList<T> mData;
    private int mLayoutId;
    /**
     * Application context taken from the constructor's context and kept apart from it; the
     * inflater still uses the given context and its theme.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    private MultipleType<? super T> mTypeSupport;

    public CommonAdapter(Context context, ArrayList<T> mData, int mLayoutId) {
        this.context = context;
        this.mData = mData;
        this.mLayoutId = mLayoutId;
        this.mContext = this.context.getApplicationContext();
        this.mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public long getItemId(int position) {
        // Uses the item's hashCode, so equal items share an id and a null item throws
        // NullPointerException.
        return mData.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, which onCreateViewHolder ignores unless a type
        // support is set.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a type support the view type carries the layout id
        if (null != mTypeSupport) {
            mLayoutId = viewType;
        }
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = mInflater.inflate(mLayoutId, parent, false);
        return new ViewHolder(view);
    }

    protected abstract void bindData(ViewHolder holder, T data, int position);

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        bindData(holder, mData.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // The item is fetched when the click happens, using the position captured at
                    // bind time.
                    mItemClickListener.onItemClick(mData.get(position), position);
                }
            }
        });
        // The long-click handler is attached only if a listener is already set when the row is
        // bound.
        if (mItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return mItemLongClickListener.onItemLongClick(mData.get(position), position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public final void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public final void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

    public final Context getContext() {
        return context;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final ArrayList<T> getMData() {
        return mData;
    }

    public final void setMData(ArrayList<T> mData) {
        // Swaps the list without notifying; call notifyDataSetChanged afterwards so counts and
        // rows match.
        this.mData = mData;
    }

    public final Context getMContext() {
        return mContext;
    }

    public final void setMContext(Context mContext) {
        this.mContext = mContext;
    }
}
