/*
 * Copies the resultStatus, result and memo entries out of a raw string map. A null map or a
 * missing key leaves the matching field null.
 */
package com.prinevia.dept.bean;

import java.util.Map;

// 支付宝 PayTask.payV2 返回的结果
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // This guard means the constructor never throws on a null map.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
            memo = rawResult.get("memo");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
