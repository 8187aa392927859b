/*
 * Lists the user's records from two requests to one endpoint, with arguments "0" and "1", in a
 * single RecyclerView, and opens a detail screen for a tapped item. onCreate builds the list and
 * adapter, then fires both requests. Each successful response is parsed into a CardDeptBean and
 * its list added to the shared adapter, so rows appear in whichever order the responses are
 * handled. The empty view is checked again after every addition. A tapped item is passed on as a
 * Parcelable under key "data" inside an extra Bundle named "bundle", which
 * DeptRecordDetailActivity reads back.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.base.BaseAdapter;
import com.prinevia.dept.adapter.DeptRecordAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.CardDeptBean;
import com.prinevia.dept.databinding.ActivityDeptRecordBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

public class DeptRecordActivity extends BaseAppActivity {
    ActivityDeptRecordBinding binding;
    private DeptRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeptRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
         LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, RecyclerView.VERTICAL, false);
        binding.recycle.setLayoutManager(layoutManager);
        adapter = new DeptRecordAdapter(this);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Items of type 0 go to CardRecordDetailActivity and every other type goes to
                // DeptRecordDetailActivity; both get the same extras layout.
                if (adapter.getData().get(position).getType() == 0){
                    Intent intent = new Intent(DeptRecordActivity.this, CardRecordDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", adapter.getItem(position));
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);

                }else {
                    Intent intent = new Intent(DeptRecordActivity.this, DeptRecordDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", adapter.getItem(position));
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }

            }
        });
        binding.recycle.setAdapter(adapter);
        // The two calls are independent and asynchronous, so neither waits for the other and both
        // feed the same adapter.
        getUserCard();
        getUserDept();
    }

    /**
     * Fetches records for argument "0". Code 200 adds the parsed list, 8001 opens the login
     * screen, and any other code shows the response data as a toast; failures are only logged.
     */
    public void getUserCard(){
        HttpModule.getInstance().getUserDept("0")
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200){
                        Gson gson = new Gson();
                        CardDeptBean  deptBean  = gson.fromJson(baseResponse.getData(), CardDeptBean.class);
                        adapter.addData(deptBean.getList());
                        // Checked against everything the adapter holds, not just this response: if
                        // the "0" response is empty and the "1" response later brings 3 rows, the
                        // empty view is shown first and hidden afterwards.
                        if (adapter.getData() == null || adapter.getData().size() == 0){
                            binding.llEmpty.setVisibility(View.VISIBLE);
                        }else {
                            binding.llEmpty.setVisibility(View.GONE);
                        }
                    }else if (baseResponse.getCode() == 8001){
                        PhoneUtil.startLoginActivity(this);
                    }else {
                        Toast.makeText(this,baseResponse.getData() , Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                });
    }

    /**
     * Same flow as getUserCard for argument "1", except that code 8001 falls into the toast branch
     * instead of opening the login screen.
     */
    public void getUserDept(){
        HttpModule.getInstance().getUserDept("1")
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200){
                        Gson gson = new Gson();
                        CardDeptBean deptBean = gson.fromJson(baseResponse.getData(), CardDeptBean.class);
                            adapter.addData(deptBean.getList());
                        if (adapter.getData() == null || adapter.getData().size() == 0){
                            binding.llEmpty.setVisibility(View.VISIBLE);
                        }else {
                            binding.llEmpty.setVisibility(View.GONE);
                        }

                    }else {
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                });
    }

}
