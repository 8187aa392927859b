// Stand-in for com.hjq.base.BaseAdapter (AndroidProject base library): RecyclerView adapter with click wiring.
package com.hjq.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<VH extends BaseAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context mContext;
    private final SparseArray<OnChildClickListener> mChildListeners = new SparseArray<>();
    private RecyclerView mRecyclerView;
    private OnItemClickListener mItemListener;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.onBindView(position);
        if (mItemListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    mItemListener.onItemClick(mRecyclerView, v, p);
                }
            });
        }
        for (int i = 0; i < mChildListeners.size(); i++) {
            OnChildClickListener l = mChildListeners.valueAt(i);
            View child = holder.itemView.findViewById(mChildListeners.keyAt(i));
            if (child != null) {
                child.setOnClickListener(v -> {
                    int p = holder.getAdapterPosition();
                    if (p != RecyclerView.NO_POSITION) {
                        l.onChildClick(mRecyclerView, v, p);
                    }
                });
            }
        }
    }

    /**
     * There is no check here that the adapter is still unattached. The library throws
     * IllegalStateException when a listener is set after the adapter is attached to a
     * RecyclerView.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemListener = listener;
    }

    public void setOnChildClickListener(int id, OnChildClickListener listener) {
        mChildListeners.put(id, listener);
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void onBindView(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView recyclerView, View childView, int position);
    }
}
