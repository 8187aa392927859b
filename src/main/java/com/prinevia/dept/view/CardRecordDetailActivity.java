/*
 * Shows one record received from the caller and lets the user sign it after a one-time real-name
 * check. The record arrives as a Parcelable under "data" in an extra named "bundle" and fills the
 * read-only fields. The sign button is made visible only for a record with status 0. Tapping it
 * opens the name-and-ID dialog, whose confirmed input goes to setRealName; once the stored
 * realNameStatus flag is true, the tap goes straight to ContentDetailActivity instead.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.CardDeptBean;
import com.prinevia.dept.databinding.ActivityCardDetailBinding;
import com.prinevia.dept.dialog.InputDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

public class CardRecordDetailActivity extends BaseAppActivity {

    ActivityCardDetailBinding binding;
    private CardDeptBean.ListDTO bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityCardDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        // Must run before the status check below, because this call is what fills bean.
        getDetailData();
        if (bean != null && bean.getStatus()==0){
            binding.btnSign.setVisibility(View.VISIBLE);
        }
        binding.btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag defaults to false and is stored as true only after the server accepts
                // the real name, so the dialog keeps appearing until then.
                if (!SPUtils.getInstance().getBoolean("realNameStatus",false)){
                    showEditDialog();
                }else {
                    startDetail();
                }
            }
        });

    }
    public void getDetailData(){
        Intent intent=getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle!=null){
                bean = bundle.getParcelable("data");
            }
        }
        if (bean!=null){
            binding.etName.setText(bean.getRealname());
            binding.tvBank.setText(bean.getPlatform());
            binding.etMoney.setText(String.valueOf(bean.getAmount()));
            binding.tvTime.setText(bean.getOverdueTime());
            // Each flag string maps to a yes/no label: only exactly "0" gives 否, so "1", or a null
            // value, shows 是.
            binding.tvCuishou.setText("0".equals(bean.getCollection())?"否":"是");
            binding.tvLawyer.setText("0".equals(bean.getLawyerLetter())?"否":"是");
            binding.tvSue.setText("0".equals(bean.getSue())?"否":"是");
            // The image row is revealed only when an image source is present; Glide then loads it
            // into the preview.
            if (!TextUtils.isEmpty(bean.getOverdueImg())){
                binding.llAddImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.getOverdueImg()).into(binding.image);
            }
        }
    }
    public void showEditDialog(){
        new InputDialog.Builder(this)
                // 标题可以不用填写
                .setTitle("签约提示")
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                // 设置 null 表示不显示取消按钮
                .setCancel(getString(R.string.common_cancel))
                .setListener(new InputDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog, String name, String idCard) {
                        setRealName(name,idCard);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        InputDialog.OnListener.super.onCancel(dialog);
                    }
                })
                .show();
    }

    /**
     * Sends idCard before name. On code 200 the flag is saved so later taps skip the dialog, and
     * then the detail screen opens. Errors are both shown as a toast and logged.
     */
    public void setRealName(String name,String idCard){
        HttpModule.getInstance().setRealName(idCard,name).subscribe(
                baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        SPUtils.getInstance().put("realNameStatus",true);
                        startDetail();
                    }else if (baseResponse.getCode()==8001){
                        PhoneUtil.startLoginActivity(CardRecordDetailActivity.this);
                    } else {
                        Toast.makeText(CardRecordDetailActivity.this,baseResponse.getData(),Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Toast.makeText(CardRecordDetailActivity.this,throwable.toString(),Toast.LENGTH_SHORT).show();
                    Log.e("baseResponse", throwable.toString());
                }
        );
    }
    /**
     * Relies on bean being set, which holds whenever the sign button was made visible here. This
     * screen closes, so back returns past it.
     */
    public void startDetail(){
        Intent intent=new Intent(CardRecordDetailActivity.this,ContentDetailActivity.class);
        intent.putExtra("deptId",String.valueOf(bean.getId()));
        startActivity(intent);
        finish();
    }

}
