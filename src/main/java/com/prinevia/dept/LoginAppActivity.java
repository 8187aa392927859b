/*
 * Signs a user in with a phone number and a code sent to that phone. If a token is already stored,
 * onCreate goes straight to MainAppActivity. Otherwise it wires the inputs: the send-code view is
 * enabled only for a valid phone number and sends only while the agreement box is checked, and
 * login posts the phone and code to HttpModule. A successful login stores the phone and token in
 * SPUtils, the token this screen and HomeFragment.getUserInfo check, then opens MainAppActivity
 * and finishes.
 */
package com.prinevia.dept;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.LoginBean;
import com.prinevia.dept.databinding.ActivityLoginBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.manager.InputTextManager;
import com.prinevia.dept.util.PhoneUtil;
import com.prinevia.dept.view.ProtocolActivity;

public class LoginAppActivity extends BaseAppActivity {

    private ActivityLoginBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();

        // Any non-empty stored token counts as signed in, so the screen hands over to
        // MainAppActivity and finishes instead of asking again.
        String token = SPUtils.getInstance().getString("token");
        if (!TextUtils.isEmpty(token)) {
            startActivity(new Intent(this, MainAppActivity.class));
            finish();
        }

        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.tran));
        binding.titleBar.setLineSize(0);

        // InputTextManager is given the code field, the phone field and the agreement checkbox,
        // with the login button as its main view.
        InputTextManager.with(this)
                .addView(binding.edNum)
                .addPhoneView(binding.edPhone)
                .addCheckBox(binding.checkbox)
                .setMain(binding.btnLogin)
                .build();

        binding.tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is checked again when the button is tapped, so this click never requests
                // a code while the box is unchecked.
                if (binding.checkbox.isChecked()) {
                    sendCode();
                } else {
                    Toast.makeText(LoginAppActivity.this, "请先阅读并同意协议", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        binding.llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginAppActivity.this, ProtocolActivity.class);
                // The two protocol rows differ only in the type extra: 1 here and 0 below.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        binding.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginAppActivity.this, ProtocolActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });


        listenerEdit();
    }

    public void listenerEdit() {
        binding.edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the send-code view is enabled and shown in the enabled
                // color only while the whole text passes PhoneUtil.isPhoneNumber.
                if (PhoneUtil.isPhoneNumber(s.toString())) {
                    binding.tvSendCode.setEnabled(true);
                    binding.tvSendCode.setTextColor(getResources().getColor(R.color.tv_code_color_enable));
                } else {
                    binding.tvSendCode.setEnabled(false);
                    binding.tvSendCode.setTextColor(getResources().getColor(R.color.tv_code_color_disable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.edNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the code field hides the error text that a failed login shows.
                binding.tvError.setVisibility(View.GONE);
            }
        });
    }

    /**
     * An empty phone is dropped without any message. On code 200 the countdown starts before the
     * success toast; any other code shows the server's data text.
     */
    public void sendCode() {
        String phone = binding.edPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        HttpModule.getInstance().sendCode(phone, "0")
                .subscribe(baseResponse -> {
                            if (baseResponse.getCode() == 200) {
                                startCountTime();
                                Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        , throwable -> {
                            Log.e("baseResponse", throwable.toString());
                        });
    }

    public void startCountTime() {
        binding.tvSendCode.setTextColor(getResources().getColor(R.color.tv_code_color_disable));
        binding.tvSendCode.start();
    }

    /**
     * Only the code is checked here; the phone is sent as typed. The data is turned into text
     * before Gson parses it, and a non-200 reply goes into tvError instead of a toast.
     */
    public void login() {
        String phone = binding.edPhone.getText().toString();
        String code = binding.edNum.getText().toString();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        HttpModule.getInstance().login(phone, code)
                .subscribe(baseResponse -> {
                            if (baseResponse.getCode() == 200) {
                                LoginBean loginBean = new Gson().fromJson(baseResponse.getData().toString(), LoginBean.class);
                                // Gson returns null for empty input. In that case nothing is
                                // stored and the screen stays open.
                                if (loginBean != null) {
                                    SPUtils.getInstance().put("phone", phone);
                                    SPUtils.getInstance().put("token", loginBean.getToken());
                                    startActivity(new Intent(this, MainAppActivity.class));
                                    finish();
                                }

                            } else {
                                binding.tvError.setVisibility(View.VISIBLE);
                                binding.tvError.setText(baseResponse.getData().toString());
                            }
                        }

                        , throwable -> {
                            Log.e("baseResponse", throwable.toString());
                        });
    }
}
