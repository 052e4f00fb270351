// Stand-in for the zk banner (a youth-banner fork): a ViewPager image carousel. start() builds one
// page per element of setImages, each an ImageView filled by the given ImageLoader; an indicator
// at the bottom (style 1 dots, 2 "n/total", 0 none; gravity 5 left, 6 center, 7 right) follows the
// page; pages turn every delay ms while auto play runs (paused while touched); a tap reports the
// page position to the OnBannerListener and page changes go to the OnPageChangeListener.
package com.zk.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zk.banner.listener.OnBannerListener;
import com.zk.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int NOT_INDICATOR = 0;
    private static final int CIRCLE_INDICATOR = 1;
    private static final int NUM_INDICATOR = 2;
    private static final int LEFT = 5;
    private static final int RIGHT = 7;

    private final ViewPager mViewPager;
    private final LinearLayout mCircleIndicator;
    private final TextView mNumIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private List<?> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private int mBannerStyle = CIRCLE_INDICATOR;
    private int mIndicatorGravity = Gravity.CENTER;
    private int mDelayTime = 2000;
    private boolean mPlaying;
    private OnBannerListener mBannerListener;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            int count = mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
            if (count > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                // The step from the last page wraps straight back to page 0 without animation.
                // youth-banner keeps an extra page at each end so that this turn also slides.
                mViewPager.setCurrentItem(next, next != 0);
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mCircleIndicator = new LinearLayout(context);
        mCircleIndicator.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(10);
        mCircleIndicator.setPadding(padding, padding, padding, padding);
        addView(mCircleIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mNumIndicator = new TextView(context);
        mNumIndicator.setTextColor(Color.WHITE);
        mNumIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mNumIndicator.setPadding(dp(8), dp(2), dp(8), dp(2));
        GradientDrawable numBackground = new GradientDrawable();
        numBackground.setColor(0x80000000);
        numBackground.setCornerRadius(dp(10));
        mNumIndicator.setBackground(numBackground);
        LayoutParams numParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        numParams.setMargins(padding, padding, padding, padding);
        addView(mNumIndicator, numParams);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public Banner setImages(List<?> imageUrls) {
        mImages = imageUrls;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        mIndicatorGravity = type == LEFT ? Gravity.START : type == RIGHT ? Gravity.END : Gravity.CENTER;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setBannerAnimation(ViewPager.PageTransformer transformer) {
        mViewPager.setPageTransformer(false, transformer, View.LAYER_TYPE_NONE);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mBannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mPageChangeListener = onPageChangeListener;
    }

    /** Builds the pages and the indicator from the current images and starts auto play. */
    public Banner start() {
        final int count = mImages.size();
        mCircleIndicator.removeAllViews();
        mCircleIndicator.setGravity(mIndicatorGravity);
        mCircleIndicator.setVisibility(mBannerStyle == CIRCLE_INDICATOR && count > 1 ? VISIBLE : GONE);
        mNumIndicator.setVisibility(mBannerStyle == NUM_INDICATOR && count > 0 ? VISIBLE : GONE);
        if (mBannerStyle == CIRCLE_INDICATOR) {
            int size = dp(8);
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.leftMargin = size / 2;
                params.rightMargin = size / 2;
                mCircleIndicator.addView(dot, params);
            }
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                if (mImageLoader != null) {
                    mImageLoader.displayView(container.getContext(), mImages.get(position), imageView, null);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBannerListener != null) {
                            mBannerListener.OnBannerClick(position);
                        }
                    }
                });
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.setCurrentItem(0, false);
        updateIndicator(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        mPlaying = true;
        mHandler.removeCallbacks(mTask);
        mHandler.postDelayed(mTask, mDelayTime);
    }

    public void stopAutoPlay() {
        mPlaying = false;
        mHandler.removeCallbacks(mTask);
    }

    private void updateIndicator(int position) {
        int count = mViewPager.getAdapter().getCount();
        mNumIndicator.setText((position + 1) + "/" + count);
        for (int i = 0; i < mCircleIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            mCircleIndicator.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner pauses auto play; lifting it resumes.
        if (mPlaying) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mTask);
                mHandler.postDelayed(mTask, mDelayTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
