package com.prinevia.dept.util;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's link to the WeChat OpenSDK: registration and WeChat Pay.
 */
public final class WxLogin {

    public static final String APP_ID = "wx00000000000000";
    public static IWXAPI api;
    /**
     * The plan of the last payment sent, read by WXPayEntryActivity when the result arrives.
     */
    public static String programId;

    public static void initWx(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Builds WeChat Pay's request from the server's order JSON and hands it to the SDK.
     */
    public static void payWx(String orderJson, String programId) {
        JsonObject order = JsonParser.parseString(orderJson).getAsJsonObject();
        PayReq req = new PayReq();
        req.appId = order.get("appid").getAsString();
        req.partnerId = order.get("partnerid").getAsString();
        req.prepayId = order.get("prepayid").getAsString();
        req.packageValue = order.get("package").getAsString();
        req.nonceStr = order.get("noncestr").getAsString();
        req.timeStamp = order.get("timestamp").getAsString();
        req.sign = order.get("sign").getAsString();
        WxLogin.programId = programId;
        api.sendReq(req);
    }
}
