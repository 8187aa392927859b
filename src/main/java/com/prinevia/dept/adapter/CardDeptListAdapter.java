/*
 * Shows payment plans with title, platform, total amount and a status label, and shows a pay
 * button only on unpaid rows. The button reports the row's id as text, plus its position, to a
 * listener that the screen sets. With no listener set, tapping the button does nothing.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.bean.ProgramBean;

/**
 * 方案列表（信用卡与网贷），待支付的行显示支付按钮
 */
public final class CardDeptListAdapter extends AppAdapter<ProgramBean.ListDTO> {

    /**
     * Read when the button is clicked, not when the row is bound, so it can be set or replaced
     * after holders exist.
     */
    private OnPayItemClickListener mPayListener;

    public CardDeptListAdapter(Context context) {
        super(context);
    }

    public void setPayItemClickListener(OnPayItemClickListener listener) {
        mPayListener = listener;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.item_plan, parent, false));
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvPlatform;
        private final TextView tvAmount;
        private final TextView tvStatus;
        private final View btnPay;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPlatform = itemView.findViewById(R.id.tv_platform);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvStatus = itemView.findViewById(R.id.tv_status);
            btnPay = itemView.findViewById(R.id.btn_pay);
            // The listener is attached once per holder, not on every bind, so the position must be
            // looked up at click time.
            btnPay.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION means the holder was removed or a data change is pending, so no item
                // is safe to read.
                if (mPayListener != null && position != RecyclerView.NO_POSITION) {
                    // The id goes out as a string; for example, id 42 is passed as "42".
                    mPayListener.onPayItemClick(String.valueOf(getItem(position).getId()), position);
                }
            });
        }

        @Override
        public void onBindView(int position) {
            ProgramBean.ListDTO bean = getItem(position);
            // A null status is mapped to -1 so that unboxing cannot throw; -1 then falls through
            // to the last label.
            int status = bean.getStatus() == null ? -1 : bean.getStatus();
            tvTitle.setText(bean.getTitle());
            tvPlatform.setText("平台：" + bean.getPlatform());
            // toPlainString avoids exponent notation, so 1E+3 prints as 1000; a null amount leaves
            // only the prefix.
            tvAmount.setText("总金额：" + (bean.getTotalAmount() == null ? "" : bean.getTotalAmount().toPlainString()));
            // 0 shows 待支付 and 1 shows 已支付; any other value, including the -1 used for null, shows
            // 分期中.
            tvStatus.setText(status == 0 ? "待支付" : status == 1 ? "已支付" : "分期中");
            // GONE collapses the button's space. It is reset on every bind because recycled
            // holders carry the last row's visibility.
            btnPay.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Receives the plan id as a string and the adapter position of the tapped row.
     */
    public interface OnPayItemClickListener {
        void onPayItemClick(String programId, int position);
    }
}
