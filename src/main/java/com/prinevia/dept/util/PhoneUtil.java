package com.prinevia.dept.util;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.LoginAppActivity;

public final class PhoneUtil {

    /**
     * 11 digits starting with 1.
     */
    public static boolean isPhoneNumber(String text) {
        return text != null && text.matches("1\\d{10}");
    }

    /**
     * For code 8001: the session is gone, so the token is cleared and login opens as a new task.
     */
    public static void startLoginActivity(Context context) {
        SPUtils.getInstance().put("token", "");
        Intent intent = new Intent(context, LoginAppActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
