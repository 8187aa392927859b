/*
 * Offers a one-tap choice from a list of arbitrary objects inside the shared dialog frame. setList
 * fills the adapter, and each row shows String.valueOf of its item. The row whose text equals the
 * string given to setDefaultString is drawn bold. Tapping a row dismisses the dialog and passes
 * the position and the original object to the listener.
 */
package com.prinevia.dept.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.dialog.CommonDialog;

import java.util.List;

public final class ListDialog {

    public interface OnListener {

        void onSelected(BaseDialog dialog, int position, Object item);
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final ArrayAdapter<Object> mAdapter;
        private String mDefault;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            // A tap on a row is the choice, so the confirm button is hidden; cancel still only
            // dismisses.
            mConfirmView.setVisibility(View.GONE);
            ListView listView = setCustomView(new ListView(context));
            mAdapter = new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_1) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    String text = String.valueOf(getItem(position));
                    // The text is set from String.valueOf so that the shown text and the bold test
                    // below use the same string.
                    view.setText(text);
                    // The current value is shown bold.
                    view.setTypeface(null, text.equals(mDefault) ? Typeface.BOLD : Typeface.NORMAL);
                    return view;
                }
            };
            listView.setAdapter(mAdapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                // The dialog is closed before the listener runs; with no listener, a tap only
                // closes it.
                dismiss();
                if (mListener != null) {
                    mListener.onSelected(getDialog(), position, mAdapter.getItem(position));
                }
            });
        }

        public Builder setDefaultString(String text) {
            // Matched by text, e.g. "3" bolds the row for an Integer 3 item; null bolds no row.
            mDefault = text;
            return this;
        }

        public Builder setList(List<?> list) {
            mAdapter.clear();
            // The adapter is cleared first so each call replaces the items instead of appending to
            // them.
            mAdapter.addAll(list);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }
}
