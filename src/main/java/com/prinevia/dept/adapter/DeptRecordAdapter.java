/*
 * Lists debt records with platform, amount text, a type label and a signing-status label, filling
 * each holder from getItem on bind.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.bean.CardDeptBean;

/**
 * 债务记录列表（信用卡与网贷）
 */
public final class DeptRecordAdapter extends AppAdapter<CardDeptBean.ListDTO> {

    public DeptRecordAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.item_dept_record, parent, false));
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {
        private final TextView tvPlatform;
        private final TextView tvAmount;
        private final TextView tvType;
        private final TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            tvPlatform = itemView.findViewById(R.id.tv_platform);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvType = itemView.findViewById(R.id.tv_type);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }

        @Override
        public void onBindView(int position) {
            CardDeptBean.ListDTO bean = getItem(position);
            tvPlatform.setText(bean.getPlatform());
            // The amount is already a String on the record, so it is shown exactly as received,
            // with no formatting.
            tvAmount.setText(bean.getAmount());
            // Any type other than 0, not only 1, is labelled 网贷.
            tvType.setText(bean.getType() == 0 ? "信用卡" : "网贷");
            // Any status other than 0 is labelled 已签约, so unknown codes read as signed.
            tvStatus.setText(bean.getStatus() == 0 ? "待签约" : "已签约");
        }
    }
}
