/*
 * Shows the details of one program, fetched by the id passed in the intent, and lets the user pay
 * for it by WeChat or Alipay. onCreate reads programId and calls getUserProgram, whose success
 * path stores the parsed detail and calls initView to fill the rows, using getFeeType, getMoney
 * and getTypeString. The commit button opens PayDialog, and the choice calls setWxPay or
 * setAliPay, which request setPay with channel "2" or "1". For Alipay, payAli runs the SDK on a
 * worker thread and posts the result map to mHandler, which opens the success screen when the
 * status is "9000". Any MyMessage posted on EventBus closes the activity.
 */
package com.prinevia.dept.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.app.AppActivity;
import com.prinevia.dept.bean.MyMessage;
import com.prinevia.dept.bean.PayResult;
import com.prinevia.dept.bean.ProgramBean;
import com.prinevia.dept.databinding.ActivityPlanDetailBinding;
import com.prinevia.dept.dialog.PayDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;
import com.prinevia.dept.util.WxLogin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class PlanDetailActivity extends AppActivity {
    private ActivityPlanDetailBinding binding;

    private String programId;
    /**
     * Null until getProgramDetail succeeds, so initView and the fee helpers must only run after
     * that.
     */
    private ProgramBean.ListDTO detail;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so handleMessage can start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                // Only "9000" leads anywhere; every other status leaves the user on this screen
                // without a message.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    startPaySuccess();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlanDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy, so the subscription lasts exactly as long
        // as this activity.
        EventBus.getDefault().register(this);

        // getStringExtra returns null when the extra is absent, and that null is passed on to
        // every request below.
        programId = getIntent().getStringExtra("programId");

        getUserProgram();
        binding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlanDetailActivity.this, ProtocolActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
    }

    /**
     * 获取方案详情
     */
    public void getUserProgram() {
        isShowDialog();
        // A code of 200 parses data into detail, and 8001 hands off to
        // PhoneUtil.startLoginActivity. Any other code does nothing here, and only the error
        // callback and initView call hideDialog.
        HttpModule.getInstance().getProgramDetail(programId).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                Gson gson = new Gson();
                detail = gson.fromJson(baseResponse.getData(), ProgramBean.ListDTO.class);
                initView();
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            }
        }, e -> {
            hideDialog();
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            Log.e("baseResponse", e.toString());
        });
    }

    public void initView() {
        hideDialog();
        binding.llProgramName.setRightText(detail.getTitle());
        binding.llName.setRightText(detail.getRealname());
        binding.llPhone.setRightText(detail.getPhone());
        binding.llAdviser.setRightText(detail.getHandler());
        binding.llPlatform.setRightText(detail.getPlatform());
        binding.llOverdue.setRightText(detail.getOverdueAmount().toString());
        // addTime is treated as epoch milliseconds. The same value is shown again below with the
        // time of day.
        binding.llStagesTime.setRightText(TimeUtils.millis2String(detail.getAddTime().longValue(), "yyyy-MM-dd"));
        binding.llMonthMoney.setRightText(detail.getMonthlyAmount().toString());
        binding.llProgramType.setRightText(getFeeType());
        binding.llCode.setRightText(detail.getOrderNo());
        binding.llOrderTime.setRightText(TimeUtils.millis2String(detail.getAddTime().longValue(), "yyyy-MM-dd HH:mm:ss"));
        // getTypeString also toggles llPay, so the pay row's visibility is set every time the
        // details load.
        binding.llPayType.setRightText(getTypeString(detail.getStatus().intValue()));
        binding.llMeetMoney.setRightText(getMoney());
    }

    public String getTypeString(int status) {
        // 0 shows "待支付" and 1 shows "已支付" with llPay hidden. Any other value, including negatives,
        // falls to "分期中" and keeps llPay visible.
        if (status == 0) {
            binding.llPay.setVisibility(View.VISIBLE);
            return "待支付";
        } else if (status == 1) {
            binding.llPay.setVisibility(View.GONE);
            return "已支付";
        } else {
            binding.llPay.setVisibility(View.VISIBLE);
            return "分期中";
        }
    }

    public String getFeeType() {
        String string = "定金";
        // A feeType outside 0 to 2 keeps the bare "定金" label with no percentage. getMoney returns
        // "0.00" in that case.
        if (detail.getFeeType() == 1) {
            string = "服务费" + detail.getService() + "%";
        } else if (detail.getFeeType() == 2) {
            string = "履约费" + detail.getFulfillment() + "%";
        } else if (detail.getFeeType() == 0) {
            string = "定金" + detail.getDeposit() + "%";
        }
        return string;
    }

    public String getMoney() {
        double money = 0.0;
        if (detail.getFeeType() == 1) {
            // The rate is a percentage of totalAmount. For example, service 5 and total 750 give 5
            // × 750 / 100 = 37.5, formatted as "37.50".
            money = (detail.getService().doubleValue() * detail.getTotalAmount().doubleValue()) / 100.0;
        } else if (detail.getFeeType() == 2) {
            money = (detail.getFulfillment().doubleValue() * detail.getTotalAmount().doubleValue()) / 100.0;
        } else if (detail.getFeeType() == 0) {
            money = (detail.getDeposit().doubleValue() * detail.getTotalAmount().doubleValue()) / 100.0;
        }
        return formatMoney(money);
    }

    public String formatMoney(double value) {
        // Rounds to two places, half up, so 37.5 becomes "37.50". The rounding works on the
        // decimal value that the double stands for, so 339.455 becomes "339.46".
        BigDecimal bd = BigDecimal.valueOf(value);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        // With scale fixed at 2, toString always prints plain notation rather than an exponent.
        return bd.toString();
    }

    public void setWxPay() {
        // Channel "2" is WeChat. The returned data goes to WxLogin.payWx with programId, so any
        // success handling happens outside this activity.
        HttpModule.getInstance().setPay(programId, "2").subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                WxLogin.payWx(baseResponse.getData(), programId);
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            }
        }, e -> {
            Log.e("baseResponse", e.toString());
        });
    }

    public void setAliPay() {
        // Channel "1" is Alipay. Here data is the order string that payAli hands to the SDK.
        HttpModule.getInstance().setPay(programId, "1").subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                payAli(baseResponse.getData());
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            }
        }, e -> {
            Log.e("baseResponse", e.toString());
        });
    }

    public void payAli(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes or leaves the payment flow, which is why it
                // runs on a new thread rather than the main thread.
                PayTask alipay = new PayTask(PlanDetailActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // The result map is sent through mHandler to get back to the main thread.
                // handleMessage casts obj back to Map<String, String>.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    public void showDialog() {
        // Both choices only start a request. Any result arrives later through mHandler, WxLogin or
        // EventBus.
        new PayDialog.Builder(this).setListener(new PayDialog.OnListener() {
            @Override
            public void onSelectWx() {
                setWxPay();
            }

            @Override
            public void onSelectAlipay() {
                setAliPay();
            }
        }).setGravity(Gravity.BOTTOM).setAnimStyle(BaseDialog.ANIM_BOTTOM).show();
    }

    public void startPaySuccess() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        // programId is forwarded so the success screen can identify the same order. finish removes
        // this screen, so back does not return to an already paid order.
        intent.putExtra("programId", programId);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, EventBus would keep a reference to the destroyed activity and
        // still deliver events to it.
        EventBus.getDefault().unregister(this);
    }

    //接收event：正常执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(MyMessage message) {
        finish();
    }

}
