/*
 * Binds each home data item's image URL, loaded with Glide, and its title into a layout fixed when
 * the adapter is built. The public constructor uses item_product. The package-private one lets
 * subclasses pass another layout, which must still contain iv_image and tv_title.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.bean.HomeDataBean;

/**
 * 首页产品列表: image and title of each item; the case and partner lists show the same on their own layout.
 */
public class ProductListAdapter extends AppAdapter<HomeDataBean> {

    /**
     * One layout per adapter instance; every row uses it because viewType is ignored.
     */
    private final int mLayoutId;

    public ProductListAdapter(Context context) {
        this(context, R.layout.item_product);
    }

    /**
     * Package-private, so only classes in this package can choose the layout.
     */
    ProductListAdapter(Context context, int layoutId) {
        super(context);
        mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getContext())
                .inflate(mLayoutId, parent, false));
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {
        private final ImageView ivImage;
        private final TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void onBindView(int position) {
            HomeDataBean bean = getItem(position);
            // Glide loads asynchronously. Loading into a recycled ImageView replaces that view's
            // earlier request, so a slow image cannot land on the wrong row.
            Glide.with(getContext()).load(bean.getImgUrl()).into(ivImage);
            tvTitle.setText(bean.getTitle());
        }
    }
}
