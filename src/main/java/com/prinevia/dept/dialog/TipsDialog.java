/*
 * Shows a short message through dialog_tips and closes itself after mDuration milliseconds, which
 * is 2000 unless setDuration is called before show.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

public final class TipsDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mMessageView;
        private int mDuration = 2000;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_tips);
            mMessageView = findViewById(R.id.tv_tips_message);
        }

        public Builder setDuration(int duration) {
            mDuration = duration;
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        @Override
        public BaseDialog show() {
            BaseDialog dialog = super.show();
            // The delay is read when show runs, so a later setDuration has no effect on a dialog
            // already shown.
            postDelayed(this::dismiss, mDuration);
            return dialog;
        }
    }
}
