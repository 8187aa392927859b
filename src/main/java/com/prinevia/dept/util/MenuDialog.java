/*
 * Builds a dialog that slides in from the bottom with a close icon and two choice rows, and
 * reports the tap through an optional listener. The builder inflates its layout and registers
 * itself as the click handler for those three views. Each branch of onClick dismisses the dialog
 * first and only then calls the listener, so the dialog closes even when no listener was set.
 */
package com.prinevia.dept.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

public final class MenuDialog {

    /**
     * onCancel has an empty default, so an implementation only has to supply the two selection
     * callbacks.
     */
    public interface OnListener<T> {

        void onSelectCard();

        void onSelectDept();

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private final ImageView mCancelView;
        private final LinearLayout llCard;
        private final LinearLayout llDept;

        /**
         * Stays null until setListener is called; until then a tap only dismisses the dialog.
         */
        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_view);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            mCancelView = findViewById(R.id.close);
            llCard=findViewById(R.id.ll_card);
            llDept=findViewById(R.id.ll_dept);
            setOnClickListener(mCancelView);
            // The builder itself is the click handler, so the card and dept rows reach onClick
            // along with the close icon.
            setOnClickListener(llCard);
            setOnClickListener(llDept);
        }

        public MenuDialog.Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            if (view == mCancelView) {
                dismiss();
                if (mListener == null) {
                    return;
                }
                mListener.onCancel(getDialog());
        }
        else if (view==llCard){
                dismiss();
                if (mListener == null) {
                    return;
                }
                mListener.onSelectCard();

        }else if (view==llDept){
                dismiss();
                if (mListener == null) {
                    return;
                }
                mListener.onSelectDept();
            }
    }

        private int getScreenHeight() {
            return getResources().getDisplayMetrics().heightPixels;
        }
    }

}
