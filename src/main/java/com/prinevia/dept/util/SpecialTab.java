/*
 * Builds a bottom tab item in code: a vertical, centred LinearLayout holding an icon over a 12sp
 * title fills the whole item. setChecked is the one place that picks the icon and the text colour
 * from the checked flag. initialize and both colour setters store their value and then replay
 * setChecked(mChecked), so the change shows at once without waiting for a toggle. The start and
 * end margin helpers set padding on the item itself, sized once at 24dp.
 */
package com.prinevia.dept.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Bottom tab built in code: an icon above a title; the checked state swaps the icon and the text colour.
 */
public class SpecialTab extends BaseTabItem {

    private final ImageView mIcon;
    private final TextView mTitle;
    private int mDefaultDrawable;
    private int mCheckedDrawable;
    private int mDefaultTextColor = Color.GRAY;
    private int mCheckedTextColor = Color.BLACK;
    private boolean mChecked;
    /**
     * 24dp in pixels, e.g. 24 × density 2.0 = 48 px. Field initialisers run after super(context),
     * so getResources() is already usable here.
     */
    private final int mMargin = (int) (24 * getResources().getDisplayMetrics().density);

    public SpecialTab(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        mTitle = new TextView(context);
        mTitle.setTextSize(12);
        layout.addView(mIcon);
        layout.addView(mTitle);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(int drawableNormal, int drawableChecked, String text) {
        mDefaultDrawable = drawableNormal;
        mCheckedDrawable = drawableChecked;
        mTitle.setText(text);
        // Reapplies the stored state so the new drawables show immediately.
        setChecked(mChecked);
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        setChecked(mChecked);
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        setChecked(mChecked);
    }

    public void setStartMargin() {
        // setPaddingRelative replaces all four paddings, so setStartMargin and setEndMargin undo
        // each other rather than combine.
        setPaddingRelative(mMargin, 0, 0, 0);
    }

    public void setEndMargin() {
        setPaddingRelative(0, 0, mMargin, 0);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        mIcon.setImageResource(checked ? mCheckedDrawable : mDefaultDrawable);
        mTitle.setTextColor(checked ? mCheckedTextColor : mDefaultTextColor);
    }

    @Override
    public String getTitle() {
        return mTitle.getText().toString();
    }
}
