// Stand-in for com.hjq.bar.ITitleBarStyle (TitleBar library): the default look of every TitleBar.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ITitleBarStyle {

    Drawable getBackground(Context context);

    int getTitleColor(Context context);

    int getLineColor(Context context);
}
