// Stand-in for com.hjq.widget.layout.SettingBar (AndroidProject widget library): a row with left and right text.
package com.hjq.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SettingBar extends FrameLayout {

    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dp = (int) getResources().getDisplayMetrics().density;
        setMinimumHeight(50 * dp);
        setPadding(16 * dp, 0, 16 * dp, 0);
        TextView leftView = new TextView(context);
        leftView.setTextColor(0xFF333333);
        leftView.setTextSize(15);
        // Only the left text is read from layout attributes here. The library's bar also reads
        // right text, icons and a divider line from its own attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        leftView.setText(a.getText(0));
        a.recycle();
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        mRightView = new TextView(context);
        mRightView.setTextColor(Color.GRAY);
        mRightView.setTextSize(14);
        mRightView.setGravity(Gravity.END);
        mRightView.setPadding(100 * dp, 0, 0, 0);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }
}
