/*
 * Shows a DatePicker inside the shared dialog frame. setDate moves the picker to a year-month-day
 * text. A click on either button dismisses the dialog and then, if a listener is set, reports the
 * picked date or a cancel to it.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

public final class DateDialog {

    public interface OnListener {

        /** month is 1..12 */
        void onSelected(BaseDialog dialog, int year, int month, int day);

        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final DatePicker mDatePicker;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_date);
            mDatePicker = findViewById(R.id.dp_date);
        }

        /**
         * Expects text of the form year-month-day with a 1-based month; the month is lowered by
         * one because DatePicker months run from 0 to 11.
         */
        public Builder setDate(String date) {
            try {
                String[] parts = date.split("-");
                // A null text, fewer than three parts or a non-number throws a RuntimeException,
                // which is caught below and leaves the picker as it was.
                mDatePicker.updateDate(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) - 1, Integer.parseInt(parts[2].trim()));
            } catch (RuntimeException e) {
                // Empty or unparsable text keeps today.
            }
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Commits a value still being typed into a spinner.
            mDatePicker.clearFocus();
            dismiss();
            if (mListener == null) {
                return;
            }
            if (view == mConfirmView) {
                // getMonth is 0-based, so adding one gives the month in the form the listener
                // expects.
                mListener.onSelected(getDialog(), mDatePicker.getYear(), mDatePicker.getMonth() + 1, mDatePicker.getDayOfMonth());
            } else {
                // Any other clicked view is the cancel button.
                mListener.onCancel(getDialog());
            }
        }
    }
}
