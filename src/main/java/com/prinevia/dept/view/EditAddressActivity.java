/*
 * Creates a new delivery address or edits an existing one. onCreate fills the form when an
 * AddressBean arrives under ADDRESS_ID in the "bundle" extra, groups the inputs with the commit
 * button, and starts loading the region list that the picker dialog needs. Province, city and area
 * live in three fields written by both the edit data and the picker, and addAddressData maps them
 * back to server fields. Submitting calls the edit endpoint when a bean was passed and the add
 * endpoint otherwise; success closes the screen.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.AddressBean;
import com.prinevia.dept.bean.AddressDataBean;
import com.prinevia.dept.databinding.ActivityAddAddressBinding;
import com.prinevia.dept.dialog.AddressDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.manager.InputTextManager;
import com.prinevia.dept.util.PhoneUtil;

import java.util.HashMap;
import java.util.List;

public class EditAddressActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Key of the AddressBean inside the "bundle" extra; callers must put the bean under this name
     * to open the screen in edit mode.
     */
    public static final String ADDRESS_ID = "address_id";
    private AddressBean bean;
    /**
     * These start empty rather than null, so a new address concatenates and submits as empty
     * strings until the picker sets them.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    ActivityAddAddressBinding binding;
    /**
     * Region data for the picker. It stays null until getAddressData succeeds, and showDialog
     * checks for that.
     */
    private List<AddressDataBean> list;
    private String address;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        getEditData();
        // Registers the name, region, detail and phone inputs with the commit button; the phone
        // input is added through its own method rather than as a plain text view.
        InputTextManager.with(this).addView(binding.etName).addView(binding.etAddress)
                .addView(binding.etDeliteAddress).addPhoneView(binding.etPhone)
                .setMain(binding.btnCommit).build();
        binding.etAddress.setOnClickListener(this);
        binding.btnCommit.setOnClickListener(this);
        getAddressData();
    }

    public void getEditData(){
        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null){
                bean = bundle.getParcelable(ADDRESS_ID);
            }
        }

        if (bean != null){
            mProvince = bean.getProvince();
            mCity = bean.getCity();
            mArea = bean.getArea();
            // When province equals city, the levels shift up in local state. Stored (P, P, A)
            // becomes province P, city A and an empty area, and the label reads "PA";
            // addAddressData reverses this on submit.
            if (mProvince.equals(mCity)){
                mCity = mArea;
                mArea = "";
                address = mProvince + mCity;
            }else {
                address = mProvince + mCity + mArea;
            }
            binding.etAddress.setText(address);
            binding.etName.setText(bean.getName());
            binding.etDeliteAddress.setText(bean.getAddress());
            binding.etPhone.setText(bean.getPhone());
            binding.checkbox.setChecked(bean.getDefault());

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_commit) {
            addAddressData();
        } else if (id == R.id.et_address) {
            showDialog();
        }
    }
    /**
     * Parses the data string as a JSON array. The TypeToken supplies the generic List type that
     * Gson needs to build AddressDataBean elements.
     */
    public void getAddressData(){
        HttpModule.getInstance().getAddressData()
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200){
                        Gson gson = new Gson();
                        list = gson.fromJson(baseResponse.getData(),
                                new TypeToken<List<AddressDataBean>>() {}.getType());
                    } else if (baseResponse.getCode() == 8001){
                        PhoneUtil.startLoginActivity(this);
                    }else {
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                });
    }

    public void addAddressData(){

        // When mArea is empty, the values are shifted down one level. Local (P, A, "") is sent as
        // province P, city P and area A, which restores the stored form read in getEditData. With
        // an area present, the three values go out unchanged.
        HashMap<String, String> param = new HashMap<>();

        param.put("address", binding.etDeliteAddress.getText().toString());
        param.put("area", TextUtils.isEmpty(mArea) ? mCity :mArea);
        param.put("city", TextUtils.isEmpty(mArea) ? mProvince : mCity);
        param.put("province", mProvince);
        param.put("phone", binding.etPhone.getText().toString());
        param.put("name", binding.etName.getText().toString());
        // The checkbox state is sent as "1" or "0", not as a boolean.
        param.put("isDefault",binding.checkbox.isChecked() ? "1" : "0");
        // An incoming bean marks edit mode, and its id tells the server which address to update.
        if (bean != null){
            param.put("id", String.valueOf(bean.getId()));
            HttpModule.getInstance().editAddressData(param)
                    .subscribe(baseResponse -> {
                        if (baseResponse.getCode() == 200){
                            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else if (baseResponse.getCode() == 8001){
                            PhoneUtil.startLoginActivity(this);
                        }else {
                            Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> {
                        Log.e("baseResponse", throwable.toString());
                    });
        }else {
            HttpModule.getInstance().addAddressData(param)
                    .subscribe(baseResponse -> {
                        if (baseResponse.getCode() == 200){
                            Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else if (baseResponse.getCode() == 8001){
                            PhoneUtil.startLoginActivity(this);
                        }else {
                            Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> {
                        Log.e("baseResponse", throwable.toString());
                    });
        }
    }

    /**
     * Needs the region list, so a tap before getAddressData has succeeded only shows a loading
     * toast. The dialog opens on the current province and city, and its result replaces all three
     * fields and the label. An empty area gives a two-part label, the same shifted form that
     * addAddressData expands on submit.
     */
    public void showDialog() {
        // 判断数据是否拉取成功
        if (list == null) {
            // 没有数据，提示正在加载
            Toast.makeText(this, "正在加载数据", Toast.LENGTH_SHORT).show();
            return;
        }

        new AddressDialog.Builder(this)
                .setAddressData(list)
                .setProvince(mProvince)
                .setCity(mCity)
                .setListener((dialog, province, city, area) -> {
                    mProvince = province;
                    mCity = city;
                    mArea = area;
                    if (TextUtils.isEmpty(mArea)){
                        address = mProvince + mCity;
                    }else {
                        address = mProvince + mCity + mArea;
                    }
                    binding.etAddress.setText(address);
                })
                .show();
    }
}
