package com.prinevia.dept.title;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.hjq.bar.ITitleBarStyle;

/**
 * The app's default title bar: white background, dark title and back arrow, light grey line.
 */
public class TitleBarStyle implements ITitleBarStyle {

    @Override
    public Drawable getBackground(Context context) {
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    public int getTitleColor(Context context) {
        return 0xFF333333;
    }

    @Override
    public int getLineColor(Context context) {
        return 0xFFECECEC;
    }
}
