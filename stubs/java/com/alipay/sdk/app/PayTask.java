// Billing stand-in for com.alipay.sdk.app.PayTask (Alipay SDK): no payment happens; it answers "user cancelled" unless a test set paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean sTestPaid;

    public PayTask(Activity activity) {
    }

    public static void setTestPaid(boolean paid) {
        sTestPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sTestPaid ? "9000" : "6001");
        result.put("memo", sTestPaid ? "" : "用户取消");
        result.put("result", sTestPaid ? String.valueOf(orderInfo) : "");
        return result;
    }
}
