package com.prinevia.dept.view;

import android.os.Bundle;

import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActivityContentDetailBinding;

/**
 * Tells the user that the plan "programId" is paid.
 */
public class PaySuccessActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityContentDetailBinding binding = ActivityContentDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        binding.titleBar.setTitle("支付成功");
        binding.tvContent.setText("方案 " + getIntent().getStringExtra("programId") + " 已支付成功，顾问会尽快与您联系。");
    }
}
