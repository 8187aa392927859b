/*
 * Reuses the product binding of image and title with the home card layout in place of the product
 * layout.
 */
package com.prinevia.dept.adapter;

import android.content.Context;

import com.prinevia.dept.R;

/**
 * 首页案例列表
 */
public final class ExampleListAdapter extends ProductListAdapter {

    public ExampleListAdapter(Context context) {
        super(context, R.layout.item_home_card);
    }
}
