/*
 * Shows one record received from DeptRecordActivity and lets the user sign it. onCreate fills the
 * read-only fields from the Parcelable under "data" in the "bundle" extra. It reveals the sign
 * button only for a record with status 0. Signing first checks a stored real-name flag. Without
 * the flag, an InputDialog collects name and ID number and setRealName sends them; with the flag
 * set, or once that request succeeds, startDetail opens ContentDetailActivity for this record's id
 * and closes this screen.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.CardDeptBean;
import com.prinevia.dept.databinding.AcrivityDeptDetailBinding;
import com.prinevia.dept.dialog.InputDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

public class DeptRecordDetailActivity extends BaseAppActivity {
    AcrivityDeptDetailBinding binding;
    private CardDeptBean.ListDTO bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AcrivityDeptDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        // Must run before the status check below because it is what sets bean; with no intent data
        // bean stays null and the button keeps its layout visibility.
        getDetailData();
        if (bean != null && bean.getStatus() == 0){
            binding.btnSign.setVisibility(View.VISIBLE);
        }
        binding.btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag defaults to false, so the first signing asks for name and ID number;
                // once the server accepts them it is stored and later signings go straight to the
                // detail screen.
                boolean realNameStatus = SPUtils.getInstance().getBoolean("realNameStatus", false);
                if (!realNameStatus){
                    showEditDialog();
                }else {
                    startDetail();
                }

            }
        });

    }

    /**
     * Reads the record from the intent and copies its values into the views; when no record
     * arrives, nothing is filled.
     */
    public void getDetailData(){
        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null){
                bean = bundle.getParcelable("data");
            }
        }
        if (bean != null){
            binding.etName.setText(bean.getRealname());
            binding.tvPlatName.setText(bean.getPlatform());
            binding.etContractMoney.setText(String.valueOf(bean.getAmount()));
            binding.etGetMoney.setText(bean.getArrivalAmount());
            binding.etPayBack.setText(bean.getMonthlyAmount());
            binding.etLoanTerm.setText(bean.getLoanTerm());
            binding.etRepaid.setText(bean.getRepaidTerm());
            binding.etNotYet.setText(bean.getRemainingAmount());
            // The loan time is expected as epoch milliseconds held in a string and is formatted
            // with the yyyy-MM-dd pattern. Empty values and the literal text "null" are skipped
            // before parsing is tried.
            if (!TextUtils.isEmpty(bean.getLoanTime()) && !"null".equals(bean.getLoanTime())){
                try {
                    Long time = Long.valueOf(bean.getLoanTime());
                    binding.tvTime.setText(TimeUtils.millis2String(time, "yyyy-MM-dd"));
                }catch (Throwable t){
                    // an unparsable loan time leaves the field empty
                }
            }
            binding.tvBackData.setText(bean.getRepaymentDate());
            // Only the exact string "0" shows "否"; any other value, including null, shows "是".
            binding.tvMonthPay.setText("0".equals(bean.getRepaidThisMonth())? "否" : "是");
            // The image row keeps its layout visibility unless an overdue image URL is present,
            // which Glide then loads into it.
            if (!TextUtils.isEmpty(bean.getOverdueImg())){
                binding.llAddImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.getOverdueImg()).into(binding.image);
            }


        }

    }

    /**
     * Asks for name and ID number. Confirming passes both to setRealName; cancelling defers to the
     * listener's default onCancel and sends nothing.
     */
    public void showEditDialog(){
        new InputDialog.Builder(this)
                .setTitle("签约提示")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new InputDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String name, String idCard) {
                        setRealName(name, idCard);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        InputDialog.OnListener.super.onCancel(dialog);
                    }
                }).show();
    }

    /**
     * On code 200 the flag is saved before startDetail runs, so it is stored even though this
     * screen finishes right after. Code 8001 opens login, other codes toast the response data, and
     * errors are both toasted and logged.
     */
    public void setRealName(String name, String idCard){
        // The server call takes the ID number first and the name second.
        HttpModule.getInstance().setRealName(idCard, name)
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200){
                        SPUtils.getInstance().put("realNameStatus", true);
                        startDetail();
                    }else if (baseResponse.getCode() == 8001){
                        PhoneUtil.startLoginActivity(this);
                    }else {
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Toast.makeText(this, throwable.toString(), Toast.LENGTH_SHORT).show();
                    Log.e("baseResponse", throwable.toString());
                });

    }

    /**
     * Requires bean to be set because it reads its id. finish() keeps this screen off the back
     * stack behind the detail screen.
     */
    public void startDetail(){
        Intent intent = new Intent(this, ContentDetailActivity.class);
        intent.putExtra("deptId", String.valueOf(bean.getId()));
        startActivity(intent);
        finish();
    }
}
