package com.prinevia.dept.app;

import android.view.View;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.dialog.WaitDialog;

/**
 * A screen with a loading dialog; its title bar is set up with the content view.
 */
public class AppActivity extends BaseAppActivity {

    private BaseDialog mDialog;

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setToolBar();
    }

    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    public void showDialog() {
        if (mDialog == null) {
            mDialog = new WaitDialog.Builder(this).setMessage("加载中").create();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void hideDialog() {
        if (isShowDialog()) {
            mDialog.dismiss();
        }
    }
}
