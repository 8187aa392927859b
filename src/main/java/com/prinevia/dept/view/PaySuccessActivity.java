package com.prinevia.dept.view;

/**
 * Tells the user that the plan "programId" is paid.
 */
public class PaySuccessActivity extends ContentDetailActivity {

    @Override
    protected void load() {
        binding.titleBar.setTitle("支付成功");
        binding.tvContent.setText("方案 " + getIntent().getStringExtra("programId") + " 已支付成功，顾问会尽快与您联系。");
    }
}
