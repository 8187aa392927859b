/*
 * Asks for two texts, name and idCard, through dialog_input inside the shared frame. Either button
 * dismisses the dialog; confirm then hands both trimmed texts to the listener, and cancel calls
 * onCancel.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

public final class InputDialog {

    public interface OnListener {

        void onConfirm(BaseDialog dialog, String name, String idCard);

        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final EditText mNameView;
        private final EditText mIdCardView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_input);
            mNameView = findViewById(R.id.et_input_name);
            mIdCardView = findViewById(R.id.et_input_idcard);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Dismissed first; with no listener set, a click only closes the dialog.
            dismiss();
            if (mListener == null) {
                return;
            }
            if (view == mConfirmView) {
                // The texts are trimmed but not checked, so either may be empty.
                mListener.onConfirm(getDialog(), mNameView.getText().toString().trim(), mIdCardView.getText().toString().trim());
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }
}
