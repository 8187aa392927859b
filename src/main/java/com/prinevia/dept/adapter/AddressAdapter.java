/*
 * Binds each address row from getItem: name, phone, one joined address line and the default
 * checkbox. ViewHolder finds its views once, and onBindView refills them each time the row is
 * shown.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.bean.AddressBean;

/**
 * 收货地址列表；tv_edit、tv_delete、ll_default、checkbox 的点击由页面注册
 */
public final class AddressAdapter extends AppAdapter<AddressBean> {

    public AddressAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToParent false, so the row gets layout params from the RecyclerView
        // while the RecyclerView still does the attaching itself.
        return new ViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.item_address, parent, false));
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {
        private final TextView tvName;
        private final TextView tvPhone;
        private final TextView tvAddress;
        private final CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, and recycled holders reuse these references on
            // every bind.
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvAddress = itemView.findViewById(R.id.tv_address);
            checkBox = itemView.findViewById(R.id.checkbox);
        }

        @Override
        public void onBindView(int position) {
            AddressBean bean = getItem(position);
            tvName.setText(bean.getName());
            tvPhone.setText(bean.getPhone());
            // The four parts are concatenated with no separator between them; for example, "A" +
            // "B" + "C" + "D" shows as "ABCD".
            tvAddress.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress());
            // The check state is set on every bind because a recycled holder otherwise keeps the
            // previous row's state.
            checkBox.setChecked(bean.getDefault());
        }
    }
}
