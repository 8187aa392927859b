// Stand-in for com.hjq.bar.OnTitleBarListener (TitleBar library).
package com.hjq.bar;

public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }
}
