/*
 * Collects one online-loan debt record from a form, can upload a single picked image first, and
 * posts the record to HttpModule. onCreate wires the form and click handlers, shows a prompt about
 * inadmissible applicants unless a stored flag says it was answered, and loads platform names for
 * the platform picker. Submitting runs uploadFile, then setUserDept with the returned image URL
 * (or an empty string when no image is picked), then showDialog. Confirming that dialog either
 * opens the name/ID input or goes straight to ContentDetailActivity, depending on the stored
 * "realNameStatus" flag. A server code of 8001 sends the user to login at every request.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.BankBean;
import com.prinevia.dept.databinding.ActivityNewDeptBinding;
import com.prinevia.dept.dialog.DateDialog;
import com.prinevia.dept.dialog.InputDialog;
import com.prinevia.dept.dialog.MessageDialog;
import com.prinevia.dept.dialog.TipsDialog;
import com.prinevia.dept.dialog.WaitDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.manager.InputTextManager;
import com.prinevia.dept.util.GlideEngine;
import com.prinevia.dept.util.ListDialog;
import com.prinevia.dept.util.PhoneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewDeptAppActivity extends BaseAppActivity implements View.OnClickListener {

    private ActivityNewDeptBinding binding;
    /**
     * Set from the data of a successful setUserDept response and sent by startDetail under the
     * "deptId" extra; it stays null until a submit succeeds.
     */
    private String deptId;
    /**
     * Created lazily by showLoadDialog and reused after that; onDestroy dismisses and clears it
     * only while it is showing.
     */
    private BaseDialog mWaitDialog;
    /**
     * Platform names filled by getBankList, in response order, so a picker position indexes
     * straight into this list; showBankDialog refuses to open while it is empty.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Current image selection, holding at most one item because the picker is capped at one; it is
     * handed back to the picker as the preselection, and an empty list means the record is posted
     * without an image.
     */
    private ArrayList<LocalMedia> localMedia = new ArrayList<>();
    /**
     * 1 when "是" is picked and 0 otherwise; it stays 0 if the user never opens the picker, so
     * setUserDept then sends "0".
     */
    private int repaidThisMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewDeptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        InputTextManager.with(this)
                .addView(binding.tvPlatName)
                .addView(binding.etName)
                .addView(binding.etContractMoney)
                .addView(binding.etGetMoney)
                .addView(binding.etPayBack)
                .addView(binding.etLoanTerm)
                .addView(binding.etRepaid)
                .addView(binding.etNotYet)
                .addView(binding.tvTime)
                .addView(binding.tvBackData)
                .addView(binding.tvMonthPay)
                .setMain(binding.btnCommit)
                .build();
        // All tappable rows and the commit button share this activity as listener, and onClick
        // dispatches on view id.
        binding.llBackData.setOnClickListener(this);
        binding.llData.setOnClickListener(this);
        binding.llPlatName.setOnClickListener(this);
        binding.llMonthPay.setOnClickListener(this);
        binding.btnCommit.setOnClickListener(this);
        binding.frameAddImage.setOnClickListener(this);
        // The platform request starts here so the list is usually filled before the user opens the
        // platform picker.
        showInadmissDialog();
        getBankList();
    }

    /**
     * Returns early once the "inadmissible" flag is stored true. Otherwise yes calls
     * setInadmissible(1) and no calls setInadmissible(0), and tapping the message link opens
     * ContentDetailActivity.
     */
    public void showInadmissDialog() {
        boolean inadmissible = SPUtils.getInstance().getBoolean("inadmissible", false);
        if (inadmissible) {
            return;
        }
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("请确定您是否为")
                .setMessageLink("四类不受理对象")
                .setConfirm(getString(R.string.common_yes))
                .setCancel(getString(R.string.common_no))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        setInadmissible(1);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        setInadmissible(0);
                    }
                })
                .setContentListener(new MessageDialog.OnContentListener() {
                    @Override
                    public void onListener() {
                        String fourContentId = SPUtils.getInstance().getString("fourContentId");
                        // A stored id that is empty or the literal text "null" is ignored, so the
                        // link then does nothing.
                        if (!TextUtils.isEmpty(fourContentId) && !("null".equals(fourContentId))) {
                            Intent intent = new Intent(NewDeptAppActivity.this, ContentDetailActivity.class);
                            intent.putExtra("id", fourContentId);
                            startActivity(intent);
                        }
                    }
                })
                .show();
    }

    /**
     * Requests the platform list with argument "1". On code 200 it parses the data as a JSON array
     * of BankBean and replaces the names in list; a null parse result leaves list untouched. Other
     * codes show the data as a toast, and a thrown error is only logged, which leaves list empty
     * and keeps the picker blocked.
     */
    public void getBankList() {
        HttpModule.getInstance().getPlatformList("1").subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                Gson gson = new Gson();
                // Gson builds an ArrayList for a List type token, which is why the result can be
                // assigned to an ArrayList.
                ArrayList<BankBean> bankBeans = gson.fromJson(baseResponse.getData(), new TypeToken<List<BankBean>>() {
                }.getType());
                if (bankBeans != null) {
                    if (list != null) {
                        list.clear();
                    }
                    for (BankBean platform : bankBeans) {
                        list.add(platform.getName());
                    }
                }
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        });
    }

    public void showBankDialog() {
        // An empty list means the request has not finished yet or did not succeed, so the user is
        // asked to wait instead of being shown an empty picker.
        if (list == null || list.size() == 0) {
            Toast.makeText(this, "正在加载请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        new ListDialog.Builder(this)
                .setTitle("请选择借款平台")
                .setDefaultString(binding.tvPlatName.getText().toString())
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object item) {
                        binding.tvPlatName.setText(list.get(position));
                    }
                })
                .show();
    }

    public void setInadmissible(int inadmissible) {
        // The flag is stored before the request and whatever its outcome, so the prompt never
        // shows again even if the request fails.
        SPUtils.getInstance().put("inadmissible", true);
        HttpModule.getInstance().setInadmissible(String.valueOf(inadmissible)).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        });
    }

    public void showDateDialog() {
        new DateDialog.Builder(this)
                .setTitle("请选择借款日期")
                .setDate(binding.tvTime.getText().toString())
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // The parts are joined without zero padding and the month is written as
                        // DateDialog delivers it, so month 3 and day 5 end in "-3-5".
                        binding.tvTime.setText(year + "-" + month + "-" + day);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    public void showBackDialog() {
        // This local list shadows the platform-name field and holds the days 1 to 31, so position
        // 0 shows "1".
        List<Integer> list = new ArrayList<>();
        for (int day = 1; day < 32; day++) {
            list.add(day);
        }
        new ListDialog.Builder(this)
                .setTitle("请选择还款日")
                .setDefaultString(binding.tvBackData.getText().toString())
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object item) {
                        binding.tvBackData.setText(String.valueOf(list.get(position)));
                    }
                })
                .show();
    }

    public void showMonthDialog() {
        List<String> list = new ArrayList<>();
        list.add("是");
        list.add("否");
        new ListDialog.Builder(this)
                .setTitle("请选择本月是否已还")
                .setDefaultString(binding.tvMonthPay.getText().toString())
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object item) {
                        // Index 0 is "是", which maps to 1; "否" at index 1 maps to 0.
                        if (position == 0) {
                            repaidThisMonth = 1;
                        } else {
                            repaidThisMonth = 0;
                        }
                        binding.tvMonthPay.setText(list.get(position));
                    }
                })
                .show();
    }

    public void selectImage() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectedData(localMedia)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only a non-empty result replaces the selection and swaps the placeholder
                        // for a preview of the first path; cancelling keeps any earlier choice.
                        if (result != null && result.size() > 0) {
                            localMedia = result;
                            binding.image.setVisibility(View.VISIBLE);
                            binding.llAddImage.setVisibility(View.GONE);
                            Glide.with(NewDeptAppActivity.this)
                                    .load(localMedia.get(0).getPath())
                                    .into(binding.image);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Entry point of the commit button. With no image, the wait dialog is never shown and
     * setUserDept("") posts the record without overdueImg. With an image, the wait dialog stays
     * open after a successful upload, and setUserDept later hides it.
     */
    public void uploadFile() {
        if (localMedia == null || localMedia.size() == 0) {
            setUserDept("");
            return;
        }
        showLoadDialog();
        HttpModule.getInstance().uploadFile(localMedia).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                // On code 200 the response data is taken as the uploaded image URL.
                Log.e("HttpModule", baseResponse.getData());
                setUserDept(baseResponse.getData());
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                hideLoadDialog();
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            hideLoadDialog();
            Toast.makeText(this, throwable.toString(), Toast.LENGTH_SHORT).show();
            Log.e("baseResponse", throwable.toString());
        });
    }

    /**
     * All values are sent as the raw field text without parsing, and "type" is always "1". On code
     * 200 the returned data becomes deptId, the wait dialog is hidden and the signing prompt
     * follows.
     */
    public void setUserDept(String imageUrl) {
        HashMap<String, String> body = new HashMap<>();
        body.put("realname", binding.etName.getText().toString());
        body.put("platform", binding.tvPlatName.getText().toString());
        body.put("amount", binding.etContractMoney.getText().toString());
        body.put("arrivalAmount", binding.etGetMoney.getText().toString());
        body.put("monthlyAmount", binding.etPayBack.getText().toString());
        body.put("loanTerm", binding.etLoanTerm.getText().toString());
        body.put("repaidTerm", binding.etRepaid.getText().toString());
        body.put("remainingAmount", binding.etNotYet.getText().toString());
        body.put("loanTime", binding.tvTime.getText().toString());
        body.put("repaymentDate", binding.tvBackData.getText().toString());
        body.put("repaidThisMonth", String.valueOf(repaidThisMonth));
        body.put("type", "1");
        // An empty URL leaves the overdueImg key out of the body entirely instead of sending an
        // empty value.
        if (!TextUtils.isEmpty(imageUrl)) {
            body.put("overdueImg", imageUrl);
        }
        HttpModule.getInstance().setUserDept(body).subscribe(response -> {
            if (response.getCode() == 200) {
                deptId = response.getData();
                hideLoadDialog();
                showDialog();
            } else if (response.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                hideLoadDialog();
                Toast.makeText(this, response.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            hideLoadDialog();
            Log.e("baseResponse", throwable.toString());
        });
    }

    public void showCompleteDialog() {
        // Closes on its own after 1000 ms, and its dismiss listener then finishes the activity.
        new TipsDialog.Builder(this)
                .setDuration(1000)
                .setMessage("提交成功，稍后会有\\n顾问联系您，请留意")
                .addOnDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(BaseDialog dialog) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onClick(View v) {
        // Ids that match no case are ignored.
        switch (v.getId()) {
            case R.id.frame_add_image:
                selectImage();
                break;
            case R.id.ll_plat_name:
                showBankDialog();
                break;
            case R.id.ll_data:
                showDateDialog();
                break;
            case R.id.ll_back_data:
                showBackDialog();
                break;
            case R.id.ll_month_pay:
                showMonthDialog();
                break;
            case R.id.btn_commit:
                uploadFile();
                break;
        }
    }

    public void showLoadDialog() {
        // The dialog is built once and reused, and the isShowing check keeps repeated calls from
        // showing it twice.
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog.Builder(this)
                    .setMessage("正在上传图片")
                    .create();
        }
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    /**
     * Shown after the record is saved. Confirm opens the name/ID input when "realNameStatus" is
     * not stored true, and otherwise goes straight to startDetail. Cancel finishes the activity,
     * and the record stays submitted.
     */
    public void showDialog() {
        new MessageDialog.Builder(this)
                .setTitle("签约提示")
                .setMessage("信息提交中，请签约《债务委托平台处理合约》")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        boolean realNameStatus = SPUtils.getInstance().getBoolean("realNameStatus", false);
                        if (!realNameStatus) {
                            showEditDialog();
                        } else {
                            startDetail();
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        finish();
                    }
                })
                .show();
    }

    public void showEditDialog() {
        new InputDialog.Builder(this)
                .setTitle("签约提示")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new InputDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String name, String idCard) {
                        // The name and ID number from the input dialog go straight to setRealName.
                        setRealName(name, idCard);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        InputDialog.OnListener.super.onCancel(dialog);
                        finish();
                    }
                })
                .show();
    }

    public void setRealName(String name, String idCard) {
        // HttpModule receives the ID number first and the name second. On code 200
        // "realNameStatus" is stored true so later submits skip the input dialog; any other result
        // only shows a toast and stays in this activity.
        HttpModule.getInstance().setRealName(idCard, name).subscribe(response -> {
            if (response.getCode() == 200) {
                SPUtils.getInstance().put("realNameStatus", true);
                startDetail();
            } else if (response.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, response.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            Toast.makeText(this, throwable.toString(), Toast.LENGTH_SHORT).show();
            Log.e("baseResponse", throwable.toString());
        });
    }

    public void hideLoadDialog() {
        // Does nothing when the dialog was never created or is not showing.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    public void startDetail() {
        Intent intent = new Intent(this, ContentDetailActivity.class);
        // The key here is "deptId", while the message link in showInadmissDialog uses "id".
        // finish() afterwards keeps Back from returning to the submitted form.
        intent.putExtra("deptId", deptId);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed here.
        if ((mWaitDialog != null && mWaitDialog.isShowing())) {
            mWaitDialog.dismiss();
            mWaitDialog = null;
        }
    }

}
