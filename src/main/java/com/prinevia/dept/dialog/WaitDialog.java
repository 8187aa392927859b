/*
 * A dialog_wait dialog that only shows a message. It registers no click views and has no timer of
 * its own, so closing it is left to whoever shows it.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

public final class WaitDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mMessageView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_wait);
            mMessageView = findViewById(R.id.tv_wait_message);
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }
    }
}
