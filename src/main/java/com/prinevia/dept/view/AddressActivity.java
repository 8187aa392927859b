/*
 * Lists the user's saved addresses from the server and lets the user add, edit, delete or mark one
 * as default. Each server reply is handled the same way: code 200 updates the list, 8001 sends the
 * user to login, any other code shows the reply's data as a toast, and errors are only logged. Add
 * and edit both open EditAddressActivity with request code 111, and onActivityResult reloads the
 * whole list when that code comes back. A default change is applied locally once the server
 * accepts it, without reloading.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.adapter.AddressAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.AddressBean;
import com.prinevia.dept.databinding.ActivityAddressBinding;
import com.prinevia.dept.dialog.MessageDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

import java.util.List;

public class AddressActivity extends BaseAppActivity {

    private ActivityAddressBinding binding;
    private AddressAdapter adapter;
    /**
     * Holds the last list parsed from the server; addressDefault later replaces it with the
     * adapter's data.
     */
    private List<AddressBean> list;
    private Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();

        LinearLayoutManager linearLayout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recycleAddress.setLayoutManager(linearLayout);
        adapter = new AddressAdapter(this);
        // The adapter is created before this call because the reply callback hands the parsed list
        // to it.
        getAddressData();
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Intent intent=new Intent(AddressActivity.this,EditAddressActivity.class);
                Bundle bundle=new Bundle();
                // The whole AddressBean travels as a Parcelable under the key "address_id",
                // wrapped in an extra named "bundle"; tapping the row and tapping the tv_edit
                // child both open the editor this way.
                bundle.putParcelable("address_id",adapter.getItem(position));
                intent.putExtra("bundle",bundle);
                startActivityIfNeeded(intent,111);
            }
        });
        adapter.setOnChildClickListener(R.id.tv_edit, new BaseAdapter.OnChildClickListener(){
            @Override
            public void onChildClick(RecyclerView recyclerView, View childView, int position) {
                Intent intent=new Intent(AddressActivity.this,EditAddressActivity.class);
                Bundle bundle=new Bundle();
                bundle.putParcelable("address_id",adapter.getItem(position));
                intent.putExtra("bundle",bundle);
                startActivityIfNeeded(intent,111);
            }
        });
        adapter.setOnChildClickListener(R.id.tv_delete, new BaseAdapter.OnChildClickListener(){
            @Override
            public void onChildClick(RecyclerView recyclerView, View childView, int position) {
                showDeleteDialog(position);
            }
        });
        // Tapping either the ll_default area or its checkbox sends the same default request for
        // that position.
        adapter.setOnChildClickListener(R.id.ll_default, new BaseAdapter.OnChildClickListener(){
            @Override
            public void onChildClick(RecyclerView recyclerView, View childView, int position) {
                setAddressDefault(position);
            }
        });
        adapter.setOnChildClickListener(R.id.checkbox, new BaseAdapter.OnChildClickListener(){
            @Override
            public void onChildClick(RecyclerView recyclerView, View childView, int position) {
                setAddressDefault(position);
            }
        });
        binding.recycleAddress.setAdapter(adapter);

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bundle is attached here, so the editor receives no existing address.
                Intent intent=new Intent(AddressActivity.this,EditAddressActivity.class);
                startActivityIfNeeded(intent,111);
            }
        });
    }
    /**
     * Replaces the adapter contents with the freshly parsed list. Gson can return null here, and
     * the check below treats null like an empty list.
     */
    public void getAddressData(){
        HttpModule.getInstance().getAddress().subscribe(
                baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        Gson gson=new Gson();
                        list=gson.fromJson(baseResponse.getData(),new TypeToken<List<AddressBean>>(){}.getType());
                        // The empty view is hidden when the parsed list has at least one entry and
                        // shown again when it has none.
                        if (list!=null&&list.size()>0){
                            binding.llEmpty.setVisibility(View.GONE);
                        }else {
                            binding.llEmpty.setVisibility(View.VISIBLE);
                        }
                        adapter.setData(list);
                    }else if (baseResponse.getCode()==8001){
                        PhoneUtil.startLoginActivity(AddressActivity.this);
                    } else {
                        Toast.makeText(AddressActivity.this,baseResponse.getData(),Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // Failures are only logged, and the list keeps its previous contents.
                    Log.e("baseResponse", throwable.toString());

                }
        );
    }
    /**
     * Confirming calls deleteAddress with the position captured when the dialog opened; cancelling
     * does nothing.
     */
    public void showDeleteDialog(int position){
        new MessageDialog.Builder(this)
                .setMessage("确认是否删除")
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                // 设置 null 表示不显示取消按钮
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        deleteAddress(position);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }
    /**
     * Sends the id of the item at position as a string and, on success, removes that row locally.
     * When the last row is removed, the empty view is shown again.
     */
    public void deleteAddress(int position){
        HttpModule.getInstance().deleteAddress(String.valueOf(adapter.getItem(position).getId())).subscribe(
                baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        adapter.removeItem(position);
                        if (adapter.getItemCount() == 0) {
                            binding.llEmpty.setVisibility(View.VISIBLE);
                        }
                    }else if (baseResponse.getCode()==8001){
                        PhoneUtil.startLoginActivity(AddressActivity.this);
                    } else {
                        Toast.makeText(AddressActivity.this,baseResponse.getData(),Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());

                }
        );
    }

    /**
     * Asks the server to make this address the default; the local flags are changed by
     * addressDefault only after code 200.
     */
    public void setAddressDefault(int position) {
        HttpModule.getInstance().setAddressDefault(String.valueOf(adapter.getItem(position).getId())).subscribe(
                baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        addressDefault(position);
                    }else if (baseResponse.getCode()==8001){
                        PhoneUtil.startLoginActivity(AddressActivity.this);
                    } else {
                        Toast.makeText(AddressActivity.this,baseResponse.getData(),Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());

                }
        );
    }
    /**
     * Clears the default flag on every item and sets it on the one at position, then redraws all
     * rows. With three items and position 1, items 0 and 2 end false and item 1 ends true.
     */
    public void addressDefault(int position){
        list=adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setDefault(false);
            if (position==i){
                list.get(i).setDefault(true);
            }
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Any result for request 111 reloads the list whatever the resultCode, so a cancelled edit
     * also triggers a fetch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==111){
            getAddressData();
        }
    }
}
