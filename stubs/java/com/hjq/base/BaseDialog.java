// Stand-in for com.hjq.base.BaseDialog (AndroidProject base library): a Dialog built by a Builder.
package com.hjq.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BaseDialog extends Dialog {

    /**
     * This stub uses the platform's input-method animation, while the library's bottom animation
     * is a style of its own.
     */
    public static final int ANIM_BOTTOM = android.R.style.Animation_InputMethod;

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    public BaseDialog(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context mContext;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final List<BaseDialog.OnDismissListener> mDismissListeners = new ArrayList<>();
        private View mContentView;
        private BaseDialog mDialog;
        private int mGravity = Gravity.CENTER;
        private int mAnimStyle;
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Context getContext() {
            return mContext;
        }

        public Resources getResources() {
            return mContext.getResources();
        }

        public String getString(int id) {
            return mContext.getString(id);
        }

        public B setContentView(int layoutId) {
            return setContentView(LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return mContentView.findViewById(id);
        }

        public void setOnClickListener(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setAnimStyle(int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B addOnDismissListener(BaseDialog.OnDismissListener listener) {
            mDismissListeners.add(listener);
            return (B) this;
        }

        public BaseDialog create() {
            if (mDialog != null) {
                return mDialog;
            }
            mDialog = new BaseDialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            mDialog.setOnDismissListener(d -> {
                for (BaseDialog.OnDismissListener l : mDismissListeners) {
                    l.onDismiss(mDialog);
                }
            });
            Window window = mDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(mGravity);
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle);
            }
            if (mGravity == Gravity.BOTTOM) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return mDialog;
        }

        public BaseDialog show() {
            create().show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public void post(Runnable r) {
            mHandler.post(r);
        }

        public void postDelayed(Runnable r, long delayMillis) {
            mHandler.postDelayed(r, delayMillis);
        }
    }
}
