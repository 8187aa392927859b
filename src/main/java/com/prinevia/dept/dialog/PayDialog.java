/*
 * A dialog with its own dialog_pay layout rather than the shared frame, offering two payment
 * options and a cancel entry. Any click dismisses it. The two options then call their matching
 * listener method, and cancel reports nothing.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.View;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

public final class PayDialog {

    public interface OnListener {

        void onSelectWx();

        void onSelectAlipay();
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final View mWxView;
        private final View mAlipayView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_pay);
            mWxView = findViewById(R.id.tv_pay_wx);
            mAlipayView = findViewById(R.id.tv_pay_alipay);
            // The cancel view is registered only so that it dismisses the dialog; no field keeps
            // it, and onClick has no branch for it.
            setOnClickListener(mWxView, mAlipayView, findViewById(R.id.tv_pay_cancel));
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            dismiss();
            if (mListener == null) {
                return;
            }
            // Compared by identity with the stored views; with no listener, a click only closes
            // the dialog.
            if (view == mWxView) {
                mListener.onSelectWx();
            } else if (view == mAlipayView) {
                mListener.onSelectAlipay();
            }
        }
    }
}
