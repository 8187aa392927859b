package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

public final class InputDialog {

    public interface OnListener {

        void onConfirm(BaseDialog dialog, String name, String idCard);

        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private final EditText mNameView;
        private final EditText mIdCardView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_frame);
            mTitleView = findViewById(R.id.tv_dialog_title);
            mCancelView = findViewById(R.id.tv_dialog_cancel);
            mConfirmView = findViewById(R.id.tv_dialog_confirm);
            LayoutInflater.from(context).inflate(R.layout.dialog_input, findViewById(R.id.fl_dialog_content), true);
            mNameView = findViewById(R.id.et_input_name);
            mIdCardView = findViewById(R.id.et_input_idcard);
            setOnClickListener(mCancelView, mConfirmView);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            mTitleView.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            return this;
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
            if (view == mConfirmView) {
                mListener.onConfirm(getDialog(), mNameView.getText().toString().trim(), mIdCardView.getText().toString().trim());
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }
}
