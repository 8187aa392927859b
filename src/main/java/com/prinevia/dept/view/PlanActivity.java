/*
 * Shows a credit-card list fragment and an online-loan list fragment in a ViewPager under a
 * RecyclerView tab strip, and keeps the two in step. Tapping a tab moves the pager to the same
 * index, and a page change marks the matching tab as selected. Both the fragments and the tab
 * labels are added in the same order, "信用卡" then "网贷", so one position number serves both.
 */
package com.prinevia.dept.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hjq.base.FragmentPagerAdapter;
import com.prinevia.dept.adapter.TabAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActivityPlanBinding;

public class PlanActivity extends BaseAppActivity implements TabAdapter.OnTabListener, ViewPager.OnPageChangeListener {

    private ActivityPlanBinding binding;
    private FragmentPagerAdapter<Fragment> mPagerAdapter;
    private TabAdapter mTabAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();

        mTabAdapter = new TabAdapter(this);
        binding.rvTab.setAdapter(mTabAdapter);

        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // Pager index 0 is the credit-card list and index 1 the online-loan list; the tabs added
        // below must keep this order.
        mPagerAdapter.addFragment(CardListFragment.newInstance(), "信用卡");
        mPagerAdapter.addFragment(DeptListFragment.newInstance(), "网贷");
        binding.vpPager.setAdapter(mPagerAdapter);
        binding.vpPager.addOnPageChangeListener(this);
        mTabAdapter.addItem("信用卡");
        mTabAdapter.addItem("网贷");
        mTabAdapter.setOnTabListener(this);

    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // The tab position is used directly as the page index.
        binding.vpPager.setCurrentItem(position);
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Returns early while no tab adapter is set, so a page change never touches a null
        // adapter.
        if (mTabAdapter == null) {
            return;
        }
        mTabAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
