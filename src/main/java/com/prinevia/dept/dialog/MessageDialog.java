/*
 * Shows a message with an optional link text inside the shared dialog frame, using
 * MessageDialogBinding for the content. Cancel and confirm dismiss the dialog and report to
 * OnListener. The link, once setMessageLink makes it visible, calls OnContentListener and leaves
 * the dialog open. Both listeners are optional: without OnListener a button click only dismisses,
 * and without OnContentListener a link click does nothing.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.databinding.MessageDialogBinding;

public final class MessageDialog {

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }

    public interface OnContentListener {

        void onListener();
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final MessageDialogBinding mBinding;
        private OnListener mListener;
        private OnContentListener mContentListener;

        public Builder(Context context) {
            super(context);
            // attachToParent true adds the inflated message layout to the frame's content area.
            mBinding = MessageDialogBinding.inflate(LayoutInflater.from(context), findViewById(R.id.fl_dialog_content), true);
            // Adds the link to the click views the frame already routes to onClick.
            setOnClickListener(mBinding.tvMessageLink);
        }

        public Builder setMessage(CharSequence text) {
            mBinding.tvMessageMessage.setText(text);
            return this;
        }

        public Builder setMessageLink(CharSequence text) {
            mBinding.tvMessageLink.setText(text);
            // The link is visible only after this call.
            mBinding.tvMessageLink.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setContentListener(OnContentListener listener) {
            mContentListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // The link keeps the dialog open, so the question is still there on return.
            if (view == mBinding.tvMessageLink) {
                if (mContentListener != null) {
                    mContentListener.onListener();
                }
                return;
            }
            dismiss();
            if (mListener == null) {
                return;
            }
            if (view == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else {
                // Any other click, which is the cancel button, goes to onCancel.
                mListener.onCancel(getDialog());
            }
        }
    }
}
