// Stand-in for com.stx.xhb.androidx.XBanner (XBanner library): an image pager that turns by itself.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each item as a center-cropped ImageView in a plain ViewPager, with no indicator points or
 * tip text, and ignores the XML attributes that the XBanner library reads.
 */
public class XBanner extends FrameLayout {

    private ViewPager mPager;
    private List<? extends BaseBannerInfo> mData = new ArrayList<>();
    private XBannerAdapter mBannerAdapter;
    private OnItemClickListener mListener;
    private boolean mAutoPlay;

    private final Runnable mTurn = () -> {
        if (mData.size() > 1) {
            mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mData.size());
        }
        schedule();
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Object model = mData.get(position);
                view.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onItemClick(XBanner.this, model, v, position);
                    }
                });
                if (mBannerAdapter != null) {
                    mBannerAdapter.loadBanner(XBanner.this, model, view, position);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(List<? extends BaseBannerInfo> data) {
        mData = data == null ? new ArrayList<>() : data;
        mPager.getAdapter().notifyDataSetChanged();
    }

    public void setAutoPlayAble(boolean autoPlay) {
        mAutoPlay = autoPlay;
        schedule();
    }

    public void loadImage(XBannerAdapter adapter) {
        mBannerAdapter = adapter;
        mPager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private void schedule() {
        removeCallbacks(mTurn);
        if (mAutoPlay && isAttachedToWindow()) {
            // Auto-play turns one page every 3000 ms at a fixed rate, because no interval setting
            // or attribute is read here, and it wraps from the last page back to the first.
            postDelayed(mTurn, 3000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
