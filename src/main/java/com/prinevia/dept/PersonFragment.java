/*
 * Shows the personal page: the stored phone number, a logout button only when a token is stored,
 * and rows that open other screens or dialogs. Logout goes confirm dialog, then loginOut, which
 * shows a wait dialog and sends the logout request through HttpModule. On success startMain clears
 * the token and relaunches MainAppActivity. The call row goes confirm dialog, then permission
 * check, then a dial intent.
 */
package com.prinevia.dept;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.prinevia.dept.databinding.FragmentPersonBinding;
import com.prinevia.dept.dialog.MessageDialog;
import com.prinevia.dept.dialog.WaitDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;
import com.prinevia.dept.view.AboutMeActivity;
import com.prinevia.dept.view.AddressActivity;
import com.prinevia.dept.view.DeptRecordActivity;
import com.prinevia.dept.view.PlanActivity;

import java.util.List;

public class PersonFragment extends Fragment implements View.OnClickListener {
	private FragmentPersonBinding binding;
	/**
	 * Created on first use by showLoadDialog and reused for later logout attempts.
	 */
	private BaseDialog mWaitDialog;
	private String token;
	private String phone;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		binding = FragmentPersonBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ImmersionBar.with(this).navigationBarColor(android.R.color.transparent);
		ImmersionBar.setTitleBar(this, binding.toolbar);
		// Token and phone are read once each time the view is created, so the logout button's
		// visibility reflects the token stored at that moment.
		token = SPUtils.getInstance().getString("token");
		if (TextUtils.isEmpty(token)) {
			binding.loginOut.setVisibility(View.GONE);
		} else {
			binding.loginOut.setVisibility(View.VISIBLE);
		}
		binding.llAddress.setOnClickListener(this);
		binding.loginOut.setOnClickListener(this);
		binding.llProgram.setOnClickListener(this);
		binding.llRecord.setOnClickListener(this);
		binding.llAboutUs.setOnClickListener(this);
		binding.llCallUs.setOnClickListener(this);
		phone = SPUtils.getInstance().getString("phone");
		binding.tvPhone.setText(phone);
		binding.tvName.setText(phone);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the binding because the fragment outlives its view, and the old view hierarchy
		// should not be kept after destruction.
		binding = null;
	}

	@Override
	public void onClick(View v) {
		// Dispatch by view ID works because this fragment is the listener for every row set in
		// onViewCreated.
		switch (v.getId()) {
			case R.id.ll_address://地址申请列表
				startActivity(new Intent(getActivity(), AddressActivity.class));
				break;
			case R.id.login_out://退出登录
				showDialog();
				break;
			case R.id.ll_program://借款期限
				startActivity(new Intent(getActivity(), PlanActivity.class));
				break;
			case R.id.ll_record://借款记录
				startActivity(new Intent(getActivity(), DeptRecordActivity.class));
				break;
			case R.id.ll_about_us:
				startActivity(new Intent(getActivity(), AboutMeActivity.class));
				break;
			case R.id.ll_call_us:
				showCallDialog();
				break;
		}
	}

	public void showDialog() {
		new MessageDialog.Builder(getActivity())
				// 标题
				.setTitle("提示")
				// 内容
				.setMessage("确认是否退出")
				// 确定按钮文本
				.setConfirm(getString(R.string.common_confirm))
				.setCancel(getString(R.string.common_cancel))
				// 设置监听事件
				.setListener(new MessageDialog.OnListener() {
					@Override
					public void onConfirm(BaseDialog dialog) {
						loginOut();
					}

					@Override
					public void onCancel(BaseDialog dialog) {
					}
				})
				.show();
	}

	public void showCallDialog() {
		new MessageDialog.Builder(getActivity())
				// 标题
				.setTitle("是否拨打电话")
				// 内容
				.setMessage("400-000-0000")
				// 确定按钮文本
				.setConfirm(getString(R.string.common_confirm))
				.setCancel(getString(R.string.common_cancel))
				// 设置监听事件
				.setListener(new MessageDialog.OnListener() {
					@Override
					public void onConfirm(BaseDialog dialog) {
						callPhonePermission();
					}

					@Override
					public void onCancel(BaseDialog dialog) {
					}
				})
				.show();
	}

	public void callPhonePermission() {
		// Dials at once when CALL_PHONE is already granted. Otherwise it requests it and dials
		// only if all requested permissions come back granted; this callback acts only in
		// onGranted, so a refusal does nothing here.
		if (XXPermissions.isGranted(getActivity(), Manifest.permission.CALL_PHONE)) {
			callPhone();
			return;
		}
		XXPermissions.with(getActivity())
				.permission(Manifest.permission.CALL_PHONE)
				.request(new OnPermissionCallback() {
					@Override
					public void onGranted(List<String> permissions, boolean all) {
						if (all) {
							callPhone();
						}
					}
				});
	}

	public void callPhone() {
		// ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
		Intent intent = new Intent(Intent.ACTION_DIAL);
		Uri data = Uri.parse("tel:400-000-0000");
		intent.setData(data);
		startActivity(intent);
	}

	public void loginOut() {
		showLoadDialog();
		// Result codes: 200 clears the session through startMain, 8001 hands off to PhoneUtil's
		// login screen, and any other code shows the response data as a toast. A request error
		// only hides the wait dialog and logs.
		HttpModule.getInstance().setLogout().subscribe(baseResponse -> {
			hideLoadDialog();
			if (baseResponse.getCode() == 200) {
				startMain();
			}  else if (baseResponse.getCode() == 8001) {
				PhoneUtil.startLoginActivity(getActivity());
			} else {
				Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
			}
		}, throwable -> {
			hideLoadDialog();
			Log.e("baseResponse", throwable.toString());
		});
	}

	//加载框
	public void showLoadDialog() {
		if (mWaitDialog == null) {
			mWaitDialog = new WaitDialog.Builder(getActivity())
					.setMessage("正在退出")
					.create();
		}
		// The isShowing check stops a second show if logout is confirmed again while the request
		// is pending.
		if (!mWaitDialog.isShowing()) {
			mWaitDialog.show();
		}
	}

	//隐藏加载框
	public void hideLoadDialog() {
		// Works when the dialog was never created or is already hidden, so every result path can
		// call it.
		if (mWaitDialog != null && mWaitDialog.isShowing()) {
			mWaitDialog.dismiss();
		}
	}

	public void startMain() {
		// Storing an empty token makes each TextUtils.isEmpty check treat the user as logged out.
		// Index 1 asks MainAppActivity for the personal page; if that intent reaches its
		// onNewIntent, selectItem(1) sees the empty token and opens login instead.
		SPUtils.getInstance().put("token", "");
		Intent intent = new Intent(getActivity(), MainAppActivity.class);
		intent.putExtra("index", 1);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
}
