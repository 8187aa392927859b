/*
 * Lets the user pick an address by walking down a tree of AddressDataBean entries, listed inside
 * the shared dialog frame. setAddressData shows the top level, and each tapped row stores its
 * name. While fewer than three names are picked and the tapped row has children, the title shows
 * the picks so far and the children replace the list. A pick that ends the walk dismisses the
 * dialog and passes the three names to the listener. setProvince and setCity only decide which row
 * is drawn bold at the first and second levels.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.bean.AddressDataBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AddressDialog {

    public interface OnListener {

        /** area is "" where the picked city has no children */
        void onSelected(BaseDialog dialog, String province, String city, String area);
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final ListView mListView;
        private final ArrayAdapter<String> mAdapter;
        /**
         * Names picked at levels 0, 1 and 2. A slot that is never reached keeps "", e.g. a
         * province with no children reports both city and area as "".
         */
        private final String[] mPicked = {"", "", ""};
        /**
         * The rows currently listed, in the same order as the adapter, so a clicked position
         * indexes this list directly.
         */
        private List<AddressDataBean> mLevel = new ArrayList<>();
        /**
         * The number of picks made so far, which is also the index of the next slot in mPicked; 0
         * means the top level is listed.
         */
        private int mDepth;
        private String mProvince;
        private String mCity;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setTitle(getString(R.string.dialog_address_title));
            // Rows are chosen by tapping, so the confirm button is hidden; cancel still closes the
            // dialog through CommonDialog's onClick.
            mConfirmView.setVisibility(View.GONE);
            mListView = setCustomView(new ListView(context));
            mAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    // Marks the address's current province, then its current city.
                    String current = mDepth == 0 ? mProvince : mDepth == 1 ? mCity : null;
                    // equals(null) is false, so at the third level, or before setProvince or
                    // setCity is called, no row is bold. The typeface is set on every call because
                    // a recycled row may still be bold.
                    view.setTypeface(null, getItem(position).equals(current) ? Typeface.BOLD : Typeface.NORMAL);
                    return view;
                }
            };
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener((parent, view, position, id) -> onPick(mLevel.get(position)));
        }

        public Builder setAddressData(List<AddressDataBean> data) {
            showLevel(data);
            return this;
        }

        public Builder setProvince(String province) {
            mProvince = province;
            return this;
        }

        public Builder setCity(String city) {
            mCity = city;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        private void showLevel(List<AddressDataBean> level) {
            // A null level becomes an empty list, so the loop and later clicks always have a list
            // to read.
            mLevel = level == null ? new ArrayList<>() : level;
            mAdapter.clear();
            for (AddressDataBean bean : mLevel) {
                mAdapter.add(bean.getName());
            }
            // Scrolls back to the first row of the new level.
            mListView.setSelection(0);
        }

        private void onPick(AddressDataBean bean) {
            // Stores the name, then advances: the first tap fills mPicked[0] and leaves mDepth at
            // 1.
            mPicked[mDepth++] = bean.getName();
            List<AddressDataBean> children = bean.getChildren();
            // The walk continues only while there are fewer than three picks and the tapped row
            // has a non-empty child list, so a third-level row's children are never shown.
            if (mDepth < 3 && children != null && !children.isEmpty()) {
                // e.g. after picks A and then B, the title reads "A B".
                mTitleView.setText(TextUtils.join(" ", Arrays.asList(mPicked).subList(0, mDepth)));
                showLevel(children);
                return;
            }
            // The dialog is dismissed before the listener runs, so the listener sees it already
            // closed.
            dismiss();
            if (mListener != null) {
                mListener.onSelected(getDialog(), mPicked[0], mPicked[1], mPicked[2]);
            }
        }
    }
}
