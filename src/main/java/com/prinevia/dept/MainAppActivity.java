/*
 * Hosts the two-page main screen: a ViewPager filled from a list of fragment classes, with a
 * custom bottom bar whose two buttons switch pages and a center button that opens a menu of
 * application screens. selectItem is the one place that moves the pager and repaints the bar. It
 * blocks the second page when no token is stored by opening login and finishing. The token is read
 * from shared preferences in onCreate and again in onNewIntent, so a later logout is seen when an
 * intent is re-delivered.
 */
package com.prinevia.dept;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActivityMainBinding;
import com.prinevia.dept.util.MenuDialog;
import com.prinevia.dept.util.SpecialTab;
import com.prinevia.dept.view.NewCardLoanActivity;
import com.prinevia.dept.view.NewDeptAppActivity;

import java.util.ArrayList;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class MainAppActivity extends BaseAppActivity {
	private ActivityMainBinding binding;
	/**
	 * Holds fragment classes, not instances, and the adapter builds a new instance per position:
	 * position 0 is HomeFragment and 1 is PersonFragment, in the order createFragment adds them.
	 */
	private ArrayList<Class<? extends Fragment>> mFragments;
	private int index;
	/**
	 * Cached login token; a missing or empty value counts as logged out for selectItem and the
	 * center button.
	 */
	private String token;
	private Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityMainBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		token = SPUtils.getInstance().getString("token");
		// There are only two pages, so a limit of 2 keeps both fragments attached while switching.
		binding.mainPager.setOffscreenPageLimit(2);
		// The image is decoded only to size the bottom bar: its pixel height becomes llBottom's
		// height, so the bar matches the background image.
		bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.home_bottom_bg);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llBottom.getLayoutParams();
		layoutParams.height = bitmap.getHeight();
		binding.llBottom.setLayoutParams(layoutParams);
		// Must run before the adapter is set, since getCount and getItem both read mFragments.
		createFragment();
		selectItem(0);
		binding.mainPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			@NonNull
			@Override
			public Fragment getItem(int position) {
				try {
					// newInstance needs a public no-argument constructor; if creation throws, the
					// exception is swallowed and getItem returns null.
					return mFragments.get(position).newInstance();
				} catch (Exception e) {
				}
				return null;
			}

			@Override
			public int getCount() {
				return mFragments.size();
			}
		});
		binding.llOne.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectItem(0);
			}
		});
		binding.llTwo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectItem(1);
			}
		});
		// Center button: without a token it opens login and closes this activity instead of
		// showing the menu.
		binding.homeDialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(token)) {
					startActivity(new Intent(MainAppActivity.this, LoginAppActivity.class));
					finish();
				} else {
					showDialog();
				}
			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Defaults to page 0 when the intent has no index extra. For example,
		// PersonFragment.startMain clears the token and sends index 1; if that intent arrives
		// here, the re-read token is empty and selectItem(1) opens login.
		index = intent.getIntExtra("index", 0);
		token = SPUtils.getInstance().getString("token");
		binding.mainPager.setCurrentItem(index);
		selectItem(index);
	}

	public void createFragment() {
		mFragments = new ArrayList<>();
		mFragments.add(HomeFragment.class);
		mFragments.add(PersonFragment.class);
	}

	/**
	 * Builds a bottom tab with gray default text and teal checked text; newItemEnd differs only in
	 * applying the end margin instead of the start margin.
	 */
	private BaseTabItem newItemStart(int drawableNormal, int drawableChecked, String text) {
		SpecialTab item = new SpecialTab(MainAppActivity.this);
		item.initialize(drawableNormal, drawableChecked, text);
		item.setTextDefaultColor(Color.GRAY);
		item.setTextCheckedColor(0xff009688);
		item.setStartMargin();
		return item;
	}

	private BaseTabItem newItemEnd(int drawableNormal, int drawableChecked, String text) {
		SpecialTab item = new SpecialTab(MainAppActivity.this);
		item.initialize(drawableNormal, drawableChecked, text);
		item.setTextDefaultColor(Color.GRAY);
		item.setTextCheckedColor(0xff009688);
		item.setEndMargin();
		return item;
	}

	/**
	 * Shows a menu anchored at the bottom; each choice starts its screen on top without finishing
	 * this activity.
	 */
	public void showDialog() {
		new MenuDialog.Builder(this)
				.setListener(new MenuDialog.OnListener() {
					@Override
					public void onSelectDept() {
						//跳转欠款app申请界面
						startActivity(new Intent(MainAppActivity.this, NewDeptAppActivity.class));
					}

					@Override
					public void onSelectCard() {
						//跳转信用卡申请界面
						startActivity(new Intent(MainAppActivity.this, NewCardLoanActivity.class));
					}
				})
				// 设置对话框显示位置
				.setGravity(Gravity.BOTTOM)
				.setAnimStyle(BaseDialog.ANIM_BOTTOM)
				.show();
	}

	/**
	 * Only index 1 requires a token, and any index other than 0 is drawn as the second tab being
	 * selected. The pager jumps without animation, then the indicator views, icons and label
	 * colors of both tabs are swapped.
	 */
	public void selectItem(int index) {
		if (TextUtils.isEmpty(token) && index == 1) {
			startActivity(new Intent(this, LoginAppActivity.class));
			finish();
			return;
		}
		binding.mainPager.setCurrentItem(index, false);
		if (index == 0) {
			binding.viewOne.setVisibility(View.VISIBLE);
			binding.viewTwo.setVisibility(View.INVISIBLE);
			binding.itemOne.setTextColor(getResources().getColor(R.color.comm_home_select_color));
			binding.itemImgOne.setBackgroundResource(R.mipmap.home_select);
			binding.itemImgTwo.setBackgroundResource(R.mipmap.person);
			binding.itemTwo.setTextColor(getResources().getColor(R.color.comm_home_unselect_color));
		} else {
			binding.viewOne.setVisibility(View.INVISIBLE);
			binding.viewTwo.setVisibility(View.VISIBLE);
			binding.itemOne.setTextColor(getResources().getColor(R.color.comm_home_unselect_color));
			binding.itemImgOne.setBackgroundResource(R.mipmap.home);
			binding.itemImgTwo.setBackgroundResource(R.mipmap.person_select);
			binding.itemTwo.setTextColor(getResources().getColor(R.color.comm_home_select_color));
		}
	}
}
