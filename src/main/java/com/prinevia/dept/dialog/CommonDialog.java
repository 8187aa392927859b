/*
 * Builds the dialog frame shared by the question dialogs. The constructor inflates dialog_frame,
 * keeps its title, cancel and confirm views, and routes both buttons to onClick, which here only
 * dismisses. Subclasses add their content through setCustomView and override onClick to tell the
 * buttons apart. The type parameter B lets each setter return the subclass's own builder type.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 * The frame the question dialogs share: a title, their content and the cancel / confirm buttons.
 */
public final class CommonDialog {

    /**
     * The unchecked (B) this casts hold when each subclass names itself as B, as in Builder
     * extends CommonDialog.Builder<Builder>.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        protected final TextView mTitleView;
        protected final TextView mCancelView;
        protected final TextView mConfirmView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_frame);
            mTitleView = findViewById(R.id.tv_dialog_title);
            mCancelView = findViewById(R.id.tv_dialog_cancel);
            mConfirmView = findViewById(R.id.tv_dialog_confirm);
            setOnClickListener(mCancelView, mConfirmView);
        }

        /**
         * Puts the view, or the layout when given an id, into the content area.
         */
        protected <V extends View> V setCustomView(V view) {
            ((ViewGroup) findViewById(R.id.fl_dialog_content)).addView(view);
            // Returned so the caller can keep a typed reference, as AddressDialog does with its
            // ListView.
            return view;
        }

        protected void setCustomView(int layoutId) {
            // attachToRoot true puts the inflated layout straight into the content frame; its
            // views are then found with findViewById, as DateDialog does.
            LayoutInflater.from(getContext()).inflate(layoutId, findViewById(R.id.fl_dialog_content), true);
        }

        public B setTitle(CharSequence text) {
            mTitleView.setText(text);
            // Setting a title also makes the title view visible.
            mTitleView.setVisibility(View.VISIBLE);
            return (B) this;
        }

        public B setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return (B) this;
        }

        public B setCancel(CharSequence text) {
            mCancelView.setText(text);
            return (B) this;
        }

        @Override
        public void onClick(View view) {
            // Any click on cancel or confirm closes the dialog unless a subclass overrides this
            // method.
            dismiss();
        }
    }
}
