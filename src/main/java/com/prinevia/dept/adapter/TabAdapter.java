/*
 * Tab bar of string labels in which each tab takes one equal-width column. On attach it installs a
 * GridLayoutManager with one span per tab, and addItem widens the span count as tabs arrive. A tap
 * asks the OnTabListener first and moves the highlight only if it returns true. Binding colours
 * the selected label and shows its underline.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;

import java.util.Collections;

/**
 * 顶部标签栏：每个标签等宽一列，选中的标签变色并显示下划线
 */
public final class TabAdapter extends AppAdapter<String> {

    /**
     * Starts at 0, so the first tab is highlighted before any selection; the value is not checked
     * against the item count.
     */
    private int mSelectedPosition;
    private OnTabListener mListener;

    public TabAdapter(Context context) {
        super(context);
        // With no OnTabListener set, taps never change the selection.
        setOnItemClickListener((recyclerView, itemView, position) -> {
            if (mListener != null && mListener.onTabSelected(recyclerView, position)) {
                setSelectedPosition(position);
            }
        });
    }

    public void addItem(String item) {
        // addData copies the item into the adapter's own list, so the immutable singleton list is
        // never modified.
        addData(Collections.singletonList(item));
        RecyclerView recyclerView = getRecyclerView();
        // Only updates the span count when attached with a grid manager; before attach,
        // onAttachedToRecyclerView sets the count. For example, with 3 tabs, adding a fourth sets
        // the span count to 4.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(getItemCount());
        }
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // A full refresh is needed because both the previously selected tab and the new one must
        // redraw.
        notifyDataSetChanged();
    }

    public void setOnTabListener(OnTabListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // GridLayoutManager rejects a span count below 1, so an empty adapter gets 1. This
        // replaces any layout manager already set on the RecyclerView.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, getItemCount())));
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.item_tab, parent, false));
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {
        private final TextView tvTab;
        private final View vLine;

        ViewHolder(View itemView) {
            super(itemView);
            tvTab = itemView.findViewById(R.id.tv_tab);
            vLine = itemView.findViewById(R.id.v_tab_line);
        }

        @Override
        public void onBindView(int position) {
            boolean selected = position == mSelectedPosition;
            tvTab.setText(getItem(position));
            tvTab.setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.comm_home_select_color : R.color.comm_home_unselect_color));
            // INVISIBLE keeps the underline's space, so labels do not shift when the selection
            // moves.
            vLine.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Return true to accept the tab change; return false to keep the current highlight.
     */
    public interface OnTabListener {
        boolean onTabSelected(RecyclerView recyclerView, int position);
    }
}
