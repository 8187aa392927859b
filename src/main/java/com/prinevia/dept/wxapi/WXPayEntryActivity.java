/*
 * Receives WeChat Pay's callback intents and passes each one to the shared IWXAPI from WxLogin,
 * which calls back onResp; this happens on first creation and on reuse. Only a successful pay
 * response opens PaySuccessActivity with the stored WxLogin.programId and posts a "paid" MyMessage
 * on the default EventBus. Every response, success or not, finishes this screen.
 */
package com.prinevia.dept.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prinevia.dept.bean.MyMessage;
import com.prinevia.dept.util.WxLogin;
import com.prinevia.dept.view.PaySuccessActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay reports its result here: a success opens the success screen for the plan given to
 * WxLogin.payWx and tells the plan detail to close.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WxLogin.initWx must have run in this process, otherwise WxLogin.api is still null here.
        WxLogin.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest callback.
        setIntent(intent);
        WxLogin.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("programId", WxLogin.programId);
            startActivity(intent);
            EventBus.getDefault().post(new MyMessage("paid"));
        }
        finish();
    }
}
