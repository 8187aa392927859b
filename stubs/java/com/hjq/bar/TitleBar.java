// Stand-in for com.hjq.bar.TitleBar (TitleBar library): back arrow, centred title and a bottom line.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * This stub has no right view and no title or right click callbacks, and its back button is a text
 * glyph. The library's bar has a right view and those callbacks, and it shows a back-arrow
 * drawable.
 */
public class TitleBar extends FrameLayout {

    private static ITitleBarStyle sDefaultStyle;

    private final TextView mTitleView;
    private final View mLineView;
    private OnTitleBarListener mListener;

    public static void setDefaultStyle(ITitleBarStyle style) {
        sDefaultStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dp = (int) getResources().getDisplayMetrics().density;
        setMinimumHeight(48 * dp);
        TextView leftView = new TextView(context);
        leftView.setText("‹");
        leftView.setTextSize(30);
        leftView.setGravity(Gravity.CENTER);
        leftView.setPadding(16 * dp, 0, 16 * dp, 0);
        leftView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onLeftClick(this);
            }
        });
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        mTitleView = new TextView(context);
        mTitleView.setTextSize(18);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setPadding(64 * dp, 0, 64 * dp, 0);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLineView = new View(context);
        addView(mLineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        mTitleView.setText(a.getText(0));
        a.recycle();
        if (sDefaultStyle != null) {
            if (getBackground() == null) {
                setBackground(sDefaultStyle.getBackground(context));
            }
            int color = sDefaultStyle.getTitleColor(context);
            leftView.setTextColor(color);
            mTitleView.setTextColor(color);
            mLineView.setBackgroundColor(sDefaultStyle.getLineColor(context));
        }
    }

    public TitleBar setLineSize(int px) {
        mLineView.getLayoutParams().height = px;
        mLineView.setVisibility(px > 0 ? VISIBLE : GONE);
        mLineView.requestLayout();
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }
}
