/*
 * Reuses the product binding of image and title with the home card layout in place of the product
 * layout.
 */
package com.prinevia.dept.adapter;

import android.content.Context;

import com.prinevia.dept.R;

/**
 * 首页合作伙伴列表
 */
public final class PartnerListAdapter extends ProductListAdapter {

    public PartnerListAdapter(Context context) {
        super(context, R.layout.item_home_card);
    }
}
