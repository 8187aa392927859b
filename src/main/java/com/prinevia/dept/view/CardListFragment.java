/*
 * Shows the user's programs fetched with the argument "0" and takes payment for one of them by
 * WeChat or Alipay. The list is reloaded on every onResume. Tapping a row opens PlanDetailActivity
 * with the row's id, and its pay button stores programId in a field and opens PayDialog. Each
 * payment request asks the server for order data, with "2" for WeChat and "1" for Alipay, then
 * hands the data to the matching SDK. The Alipay result crosses from a worker thread to mHandler,
 * and a "9000" status leads to PaySuccessActivity with the stored programId.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.adapter.CardDeptListAdapter;
import com.prinevia.dept.bean.PayResult;
import com.prinevia.dept.bean.ProgramBean;
import com.prinevia.dept.databinding.FragmentCardListBinding;
import com.prinevia.dept.dialog.PayDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;
import com.prinevia.dept.util.WxLogin;

import java.util.Map;

import io.reactivex.disposables.Disposable;

public class CardListFragment extends Fragment {

    private FragmentCardListBinding binding;
    private CardDeptListAdapter adapter;
    /**
     * The what value of the message posted by payAli and matched in handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Set on each pay tap and read later by startPaySuccess, so it holds the last program the user
     * chose to pay for.
     */
    private String programId;
    /** The list request, dropped with the view so a late reply does not touch it. */
    private Disposable disposable;

    public static CardListFragment newInstance() {
        return new CardListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCardListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.recycle.setLayoutManager(linearLayout);
        adapter = new CardDeptListAdapter(getContext());

        adapter.setPayItemClickListener(new CardDeptListAdapter.OnPayItemClickListener() {
            @Override
            public void onPayItemClick(String programId, int position) {
                // Kept in the field because the Alipay result arrives asynchronously and does not
                // carry the id.
                CardListFragment.this.programId=programId;
                showDialog(programId);
            }

        });
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Intent intent=new Intent(getContext(),PlanDetailActivity.class);
                intent.putExtra("programId",String.valueOf(adapter.getItem(position).getId()));
                startActivity(intent);
            }
        });

        binding.recycle.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Each getUserProgram call overwrites this field, so only the most recent request is
        // disposed here.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void getUserProgram() {

        // On code 200 the data string is parsed as a ProgramBean, and its list replaces the
        // adapter contents; the empty view is shown when the adapter ends up with null or no
        // items. Codes other than 200 and 8001 are ignored.
        disposable = HttpModule.getInstance().getUserProgram("0").subscribe(
                baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        Gson gson = new Gson();
                        ProgramBean programBean = gson.fromJson(baseResponse.getData(), ProgramBean.class);
                        adapter.setData(programBean.getList());
                        if (adapter.getData()==null||adapter.getData().size()==0){
                            binding.llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.llEmpty.setVisibility(View.GONE);
                        }
                     }else if (baseResponse.getCode()==8001){
                        PhoneUtil.startLoginActivity(getActivity());
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                }
        );
    }

    /**
     * The reply data for the "2" request goes to WxLogin.payWx together with programId; this
     * method starts no success screen.
     */
    public void setWxPay(String programId) {

        HttpModule.getInstance().setPay(programId,"2").subscribe(
                baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        WxLogin.payWx(baseResponse.getData(),programId);

                    } else if (baseResponse.getCode()==8001){
                        PhoneUtil.startLoginActivity(getActivity());
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                }
        );
    }

    /**
     * Uses the reply data from the "1" request as the Alipay order string for payAli.
     */
    public void setAliPay(String programId) {
        HttpModule.getInstance().setPay(programId,"1").subscribe(
                baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        payAli(baseResponse.getData());


                    }else if (baseResponse.getCode()==8001){
                        PhoneUtil.startLoginActivity(getActivity());
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                }
        );
    }
    /**
     * The worker thread runs payV2 with the order string and posts the returned map as an
     * SDK_PAY_FLAG message, so the result is handled on mHandler's thread rather than on the
     * worker.
     */
    public void payAli(String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask aliPay = new PayTask(getActivity());
                Map<String, String> result = aliPay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that constructs the fragment.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    // Any status other than "9000" ends the handler without telling the user
                    // anything.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        startPaySuccess();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Each choice in the bottom dialog passes the same programId to the request for that payment
     * kind.
     */
    public void showDialog(String programId){
        new PayDialog.Builder(getActivity())
                .setListener(new PayDialog.OnListener() {
                    @Override
                    public void onSelectWx() {
                        setWxPay(programId);
                    }

                    @Override
                    public void onSelectAlipay() {
                        setAliPay(programId);
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                .show();
    }
    /**
     * Passes the stored programId to the success screen and finishes the host activity, so
     * pressing back does not return to this list.
     */
    public void startPaySuccess(){
        // A result that comes back after this fragment left its activity (recreated while paying)
        // has no screen to start from.
        if (getActivity() == null) {
            return;
        }
        Intent intent=new Intent(getActivity(),PaySuccessActivity.class);
        intent.putExtra("programId",programId);
        startActivity(intent);
        getActivity().finish();
    }
    /**
     * Fetching here refreshes the list each time the fragment becomes visible again, for example
     * after returning from PlanDetailActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserProgram();
    }
}
