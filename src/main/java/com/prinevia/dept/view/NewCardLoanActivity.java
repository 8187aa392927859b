/*
 * Collects a credit-card debt case (amount, name, issuing bank, overdue period and three yes/no
 * flags) plus an optional single image, and submits it to the server. On create it loads bank
 * names into list for the bank picker and may show a one-time inadmissibility prompt. Submitting
 * runs uploadFile, which uploads the image if one was picked and then calls setUserDept with the
 * returned URL, or calls setUserDept with an empty string if none was picked. The returned debt id
 * is kept in deptId. A confirmation dialog then leads either to real-name entry via setRealName or
 * straight to startDetail, which opens ContentDetailActivity. Every server call treats code 200 as
 * success, 8001 as a reason to open login, and otherwise shows the response data as a toast.
 */
package com.prinevia.dept.view;

import android.annotation.SuppressLint;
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
import com.prinevia.dept.databinding.ActivityNewCardBinding;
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

/**
 * 新建信用卡业务
 * */
public class NewCardLoanActivity extends BaseAppActivity implements View.OnClickListener {
  /**
   * Inflated in onCreate before any listener is attached; every view read and write in this class
   * goes through it.
   */
  ActivityNewCardBinding binding;

  /**
   * Created lazily by showLoadDialog and reused, hidden by hideLoadDialog, and released in
   * onDestroy.
   */
  private BaseDialog mWaitDialog;//等待进度框

  /**
   * Bank names filled by getBankList; showBankDialog uses the same instance, so a picked position
   * maps straight to a name here.
   */
  private List<String> list = new ArrayList<>();
  //个人债务信息
  private int sue;//是否起诉；0-否，1-是
  /**
   * These three flags start at the int default 0, so a question the user never answers is sent as
   * "0" by setUserDept; each is set to 1 only when position 0 ("是") is picked.
   */
  private int lawyerLetter;//是否收到律师函；0-否，1-是
  private int collection;//是否催收过；0-否，1-是
  /**
   * Set from the data of a successful setUserDept response and passed on by startDetail.
   */
  private String deptId;//债务id
  /**
   * Current image selection; empty means uploadFile skips the upload. It is also handed back to
   * the picker so the previous choice shows as selected.
   */
  private ArrayList<LocalMedia> localMedia=new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding= ActivityNewCardBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setToolBar();
    // Registers the six fields with btnCommit as the main view; tvSue is not among them.
    InputTextManager.with(this)
            .addView(binding.etMoney)
            .addView(binding.etName)
            .addView(binding.tvBank)
            .addView(binding.tvCuishou)
            .addView(binding.tvLawyer)
            .addView(binding.tvTime)
            .setMain(binding.btnCommit)
            .build();
    binding.llBank.setOnClickListener(this);
    binding.llTime.setOnClickListener(this);
    binding.llCs.setOnClickListener(this);
    binding.llLawyer.setOnClickListener(this);
    binding.btnCommit.setOnClickListener(this);
    binding.llSue.setOnClickListener(this);
    binding.frameAddImage.setOnClickListener(this);
    // Runs in the background; tapping the bank row before it completes only shows the loading
    // toast.
    getBankList();
    // Shown at most once, since setInadmissible stores the "inadmissible" preference.
    showInadmissDialog();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.ll_bank:
        showBankDialog();
        break;
      case R.id.ll_time:
        showTimeDialog();
        break;
      case R.id.ll_cs:
        showCsDialog();
        break;
      case R.id.ll_lawyer:
        showLawyerDialog();
        break;
      case R.id.btn_commit:
        uploadFile();
        break;
      case R.id.ll_sue:
        showSueDialog();
        break;
      case R.id.frame_add_image:
        selectImage();
        break;
    }
  }

  /**
   * 信用卡逾期发卡银行
   * */
  public void showBankDialog(){
    // While getBankList has not filled the list, there is nothing to choose from.
    if(list==null||list.size()==0) {
      Toast.makeText(this,"正在加载请稍后",Toast.LENGTH_SHORT).show();
      return;
    }
    // The current text is passed as the default so the picker opens on the previous choice.
    new ListDialog.Builder(this)
            .setDefaultString(binding.tvBank.getText().toString())
            .setList(list)
            .setListener(new ListDialog.OnListener() {
              @Override
              public void onSelected(BaseDialog dialog, int position, Object data) {
                binding.tvBank.setText(list.get(position));
              }
            })
            .show();
  }

  /**
   * 逾期时间
   * */
  public void showTimeDialog(){
    // This local list hides the field; the chosen label itself is what setUserDept sends as
    // overdueTime.
    List<String> list=new ArrayList<>();
    list.add("1个月内");
    list.add("1-3个月");
    list.add("3-6个月");
    list.add("6-12个月");
    list.add("12-24个月");
    list.add("24个月以上");
    new ListDialog.Builder(this)
            .setDefaultString(binding.tvTime.getText().toString())
            .setList(list)
            .setListener(new ListDialog.OnListener() {
              @Override
              public void onSelected(BaseDialog dialog, int position, Object data) {
                binding.tvTime.setText(list.get(position));
              }
            })
            .show();
  }

  /**
   * 是否催收过
   * */
  public void showCsDialog(){
    List<String> list=new ArrayList<>();
    list.add("是");
    list.add("否");
    new ListDialog.Builder(this)
            .setDefaultString(binding.tvCuishou.getText().toString())
            .setList(list)
            .setListener(new ListDialog.OnListener() {
              @Override
              public void onSelected(BaseDialog dialog, int position, Object data) {
                // Position 0 is "是", so collection becomes 1; "否" at position 1 gives 0.
                if(position==0)
                  collection=1;
                else
                  collection=0;
                binding.tvCuishou.setText(list.get(position));
              }
            })
            .show();
  }


  /**
   * 是否收到律师函
   * */
  public void showLawyerDialog(){
    List<String> list=new ArrayList<>();
    list.add("是");
    list.add("否");
    new ListDialog.Builder(this)
            .setDefaultString(binding.tvLawyer.getText().toString())
            .setList(list)
            .setListener(new ListDialog.OnListener() {
              @Override
              public void onSelected(BaseDialog dialog, int position, Object data) {
                if(position==0)
                  lawyerLetter=1;
                else
                  lawyerLetter=0;
                binding.tvLawyer.setText(list.get(position));
              }
            })
            .show();
  }

  /**
   * Same pattern as the other yes/no pickers: "是" at position 0 sets sue to 1, otherwise 0, and
   * the label goes into tvSue.
   */
  public void showSueDialog(){
    List<String> list=new ArrayList<>();
    list.add("是");
    list.add("否");
    new ListDialog.Builder(this)
            .setDefaultString(binding.tvSue.getText().toString())
            .setList(list)
            .setListener(new ListDialog.OnListener() {
              @Override
              public void onSelected(BaseDialog dialog, int position, Object data) {
                if(position==0)
                  sue=1;
                else
                  sue=0;
                binding.tvSue.setText(list.get(position));
              }
            })
            .show();
  }

  /**
   * 获取信用卡发卡行
   * */
  @SuppressLint("CheckResult")
  public void getBankList(){
    HttpModule.getInstance().getPlatformList("0")
            .subscribe(baseResponse -> {
              if (baseResponse.getCode()==200){
                Gson gson=new Gson();
                // The data string is parsed as a JSON array of BankBean and only the names are
                // kept; a null result leaves the list untouched.
                ArrayList<BankBean> list=gson.fromJson(baseResponse.getData(),new TypeToken<List<BankBean>>(){}.getType());
                if(list!=null) {
                  // Cleared before refilling so a repeated call does not duplicate names.
                  if(this.list!=null){
                    this.list.clear();
                  }
                  for (BankBean bean: list){
                    this.list.add(bean.getName());
                  }
                }
              }else if(baseResponse.getCode()==8001){
                PhoneUtil.startLoginActivity(this);
              }else {
                Toast.makeText(this,baseResponse.getData(),Toast.LENGTH_SHORT).show();
              }
            },throwable -> {
              // Failures are only logged, so the list stays empty and the bank picker keeps
              // showing the loading toast.
              Log.e("baseResponse",throwable.toString());
            });

  }

  /**
   * 上传债务信息
   * */
  @SuppressLint("CheckResult")
  public void setUserDept(String imageUrl){
    // Every value is sent as a string, taken straight from the views and flags.
    HashMap<String, String> map = new HashMap<>();
    map.put("amount", binding.etMoney.getText().toString());//债务信息
    map.put("realname", binding.etName.getText().toString());
    map.put("platform", binding.tvBank.getText().toString());
    map.put("overdueTime", binding.tvTime.getText().toString());
    map.put("collection", String.valueOf(collection));// 是否催收过 0-否，1-是
    map.put("lawyerLetter", String.valueOf(lawyerLetter));// 是否收到律师函 0-否，1-是
    map.put("sue", String.valueOf(sue));// 是否起诉
    // uploadFile passes "" when no image was picked, in which case overdueImg is left out of the
    // request.
    if(!TextUtils.isEmpty(imageUrl)){
      map.put("overdueImg", imageUrl);//逾期图片
    }
    map.put("type", "0");
    HttpModule.getInstance().setUserDept(map)
            .subscribe(baseResponse -> {
              if (baseResponse.getCode()==200){
                // Stored before showDialog because startDetail, reached from that dialog, reads
                // it.
                deptId=baseResponse.getData();
                // Also correct when no image was picked: hideLoadDialog does nothing if the wait
                // dialog is not showing.
                hideLoadDialog();
                showDialog();
              }else if(baseResponse.getCode()==8001){
                PhoneUtil.startLoginActivity(this);
              }else {
                hideLoadDialog();
                Toast.makeText(this,baseResponse.getData(),Toast.LENGTH_SHORT).show();
              }
            },throwable -> {
              hideLoadDialog();
              Log.e("baseResponse",throwable.toString());
            });
  }

  /**
   * 提示弹框
   * */
  public void showDialog(){
    new MessageDialog.Builder(this)
            .setTitle("签约提示")
            .setMessage("信息提交中，请签约《债务委托平台处理合约》")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .setListener(new MessageDialog.OnListener() {
              @Override
              public void onConfirm(BaseDialog dialog) {
                // The flag defaults to false and is set to true by setRealName, so users already
                // verified skip the input dialog.
                if (!SPUtils.getInstance().getBoolean("realNameStatus",false)){
                  showEditDialog();
                }else {
                  startDetail();
                }
              }

              @Override
              public void onCancel(BaseDialog dialog) {
                // The debt record is already saved at this point; cancelling only closes the form.
                finish();
              }
            })
            .show();
  }

  /**
   * 展示实名弹框
   * */
  public void showEditDialog(){
    new InputDialog.Builder(this)
            .setTitle("签约提示")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .setListener(new InputDialog.OnListener(){
              @Override
              public void onConfirm(BaseDialog dialog, String realName, String idCard) {
                // The values arrive as (realName, idCard), while setRealName passes them to
                // HttpModule in the order (idCard, realName).
                setRealName(realName,idCard);
              }
              @Override
              public void onCancel(BaseDialog dialog) {
                // Runs the interface's default cancel handling first, then closes the form.
                InputDialog.OnListener.super.onCancel(dialog);
                finish();
              }
            })
            .show();
  }

  /**
   * 实名认证签约用户
   */
  @SuppressLint("CheckResult")
  public void setRealName(String realName,String idCard){
    HttpModule.getInstance().setRealName(idCard,realName)
            .subscribe(baseResponse -> {
              if (baseResponse.getCode()==200){
                // Saved so later submissions go straight to startDetail.
                SPUtils.getInstance().put("realNameStatus",true);
                startDetail();
              }else if(baseResponse.getCode()==8001){
                PhoneUtil.startLoginActivity(this);
              }else {
                Toast.makeText(this,baseResponse.getData(),Toast.LENGTH_SHORT).show();
              }
            },throwable -> {
              Toast.makeText(this,throwable.toString(),Toast.LENGTH_SHORT).show();
              Log.e("baseResponse",throwable.toString());
            });
  }

  /**
   * 四类人不受理
   * */
  public void showInadmissDialog(){
    // The flag is written in setInadmissible before the request, so the prompt is skipped later
    // even if that request failed.
    if(SPUtils.getInstance().getBoolean("inadmissible",false))
      return;
    new MessageDialog.Builder(this)
            .setTitle("提示")
            .setMessage("请确定您是否为")
            .setMessageLink("四类不受理对象")
            .setConfirm(getString(R.string.common_yes))
            .setCancel(getString(R.string.common_no))
            .setListener(new MessageDialog.OnListener() {
              @Override
              public void onConfirm(BaseDialog dialog) {
                // "Yes" sends 1 and "no" sends 0 to setInadmissible.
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
                String id=SPUtils.getInstance().getString("fourContentId");
                // The stored id can be empty or the literal text "null"; in either case the link
                // does nothing.
                if(!TextUtils.isEmpty(id)&&!"null".equals(id)){
                  Intent intent=new Intent(NewCardLoanActivity.this,ContentDetailActivity.class);
                  intent.putExtra("id",id);
                  startActivity(intent);
                }
              }
            })
            .show();
  }

  /**
   * 上传信息资料
   * */
  @SuppressLint("CheckResult")
  public void uploadFile(){
    // With no image, the record is submitted directly and no wait dialog is shown.
    if(localMedia==null||localMedia.size()==0){
      setUserDept("");
      return;
    }
    // This wait dialog stays up through the upload and the setUserDept call that follows, and
    // setUserDept hides it.
    showLoadDialog();
    HttpModule.getInstance().uploadFile(localMedia)
            .subscribe(baseResponse -> {
              if (baseResponse.getCode()==200){
                // The response data is the uploaded image's URL, stored as overdueImg.
                setUserDept(baseResponse.getData());
              }else  if(baseResponse.getCode()==8001){
                PhoneUtil.startLoginActivity(this);
              }else{
                hideLoadDialog();
                Toast.makeText(this,baseResponse.getData(),Toast.LENGTH_SHORT).show();
              }

            },throwable -> {
              hideLoadDialog();
              Toast.makeText(this,throwable.toString(),Toast.LENGTH_SHORT).show();
              Log.e("baseResponse",throwable.toString());
            });
  }

  /**
   * 不受理对象提醒
   * */
  @SuppressLint("CheckResult")
  public void setInadmissible(int isAccept){
    // Stored before the request, whatever its outcome.
    SPUtils.getInstance().put("inadmissible",true);
    HttpModule.getInstance().setInadmissible(String.valueOf(isAccept))
            .subscribe(baseResponse -> {
              if (baseResponse.getCode()==200){
                Toast.makeText(this,"提交成功",Toast.LENGTH_SHORT).show();
              }else  if(baseResponse.getCode()==8001){
                PhoneUtil.startLoginActivity(this);
              }else{
                hideLoadDialog();
                Toast.makeText(this,baseResponse.getData(),Toast.LENGTH_SHORT).show();
              }
            },throwable -> {
              hideLoadDialog();
              Toast.makeText(this,"上传失败请重试",Toast.LENGTH_SHORT).show();
            });
  }

  public void selectImage(){
    // Limited to one image; only the first item of the result is previewed.
    PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .setSelectedData(localMedia)
            .forResult(new OnResultCallbackListener<LocalMedia>() {
              @Override
              public void onResult(ArrayList<LocalMedia> result) {
                // An empty result leaves the previous selection and preview unchanged.
                if(result!=null&&result.size()>0){
                  // The whole list is replaced; the preview is shown and the add placeholder
                  // hidden.
                  localMedia=result;
                  binding.image.setVisibility(View.VISIBLE);
                  binding.llAddImage.setVisibility(View.GONE);
                  Glide.with(NewCardLoanActivity.this)
                          .load(localMedia.get(0).getPath())
                          .into(binding.image);
                }
              }
              @Override
              public void onCancel() {}
            });
  }

  public void showLoadDialog(){
    // Built once and reused across submissions.
    if (mWaitDialog == null) {
      mWaitDialog = new WaitDialog.Builder(this)
              .setMessage("正在上传图片")
              .create();
    }
    if (!mWaitDialog.isShowing()) {
      mWaitDialog.show();//展示进度条
    }
  }

  /**
   * 提交完成
   * */
  public void showCompleteDialog() {
    // Auto-dismisses after 1000 ms, and the dismiss listener closes the activity.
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

  public void hideLoadDialog(){
    // Safe to call when nothing is showing or the dialog was never created.
    if(mWaitDialog!=null&&mWaitDialog.isShowing()){
      mWaitDialog.dismiss();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Dismissed here so the dialog does not outlive the activity's window.
    if(mWaitDialog!=null&&mWaitDialog.isShowing()){
      mWaitDialog.dismiss();
      mWaitDialog=null;
    }
  }

  /**
   * 跳转详情页
   * */
  public void startDetail(){
    Intent intent=new Intent(this,ContentDetailActivity.class);
    // Uses the key "deptId", while the inadmissibility link opens the same screen with the key
    // "id".
    intent.putExtra("deptId",deptId);
    startActivity(intent);
    // Finishing keeps the back button from returning to the submitted form.
    finish();
  }
}
