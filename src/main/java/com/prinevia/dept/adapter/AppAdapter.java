/*
 * Keeps rows in a list the adapter owns, and each mutator redraws the whole list with
 * notifyDataSetChanged rather than notifying per item.
 */
package com.prinevia.dept.adapter;

import android.content.Context;

import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List-backed adapter: subclasses only create their view holders and read rows with getItem.
 */
public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before any setData.
     */
    private List<T> mData = new ArrayList<>();

    public AppAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        // Returns the live list, so direct edits through it show on screen only after a later
        // notify call.
        return mData;
    }

    public void setData(List<T> data) {
        // Copying means later changes to the caller's list never reach the adapter; null clears
        // the list instead.
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data == null) {
            return;
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1.
        return mData.get(position);
    }

    public void removeItem(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }
}
