/*
 * Sets up app-wide state at process start: the utility library, the default title bar style, the
 * WxLogin setup, and a static application context.
 */
package com.prinevia.dept;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.hjq.bar.TitleBar;
import com.prinevia.dept.title.TitleBarStyle;
import com.prinevia.dept.util.WxLogin;

public class MainApplication extends Application {
	public static Context mContext;
	@Override
	public void onCreate() {
		super.onCreate();
		Utils.init(this);
		TitleBar.setDefaultStyle(new TitleBarStyle());
		WxLogin.initWx(this);
		mContext = this;
	}
}
