// Stand-in for XTabLayout: a scrollable strip of text tabs with a line under the selected one.
// Tabs come from newTab()/addTab (the first added is selected) or from a ViewPager's page titles
// (setupWithViewPager, which also keeps tab and page in step). A tap selects a tab and tells the
// OnTabSelectedListener (unselected, selected, or reselected).
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    private final List<Tab> mTabs = new ArrayList<>();
    private final TabStrip mStrip;
    private Tab mSelectedTab;
    private OnTabSelectedListener mListener;
    private ViewPager mViewPager;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        // The attrs reach only HorizontalScrollView: this stub reads no tab styling from them,
        // unlike XTabLayout, which takes indicator and text colours and sizes from its own
        // attributes.
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mStrip = new TabStrip(context);
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(final Tab tab) {
        tab.position = mTabs.size();
        mTabs.add(tab);
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setText(tab.text);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab);
            }
        });
        tab.view = view;
        mStrip.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        if (mSelectedTab == null) {
            selectTab(tab);
        } else {
            updateTabView(tab);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /** Builds one tab per page from the adapter's titles and keeps the selection and page in step. */
    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = null;
        mTabs.clear();
        mStrip.removeAllViews();
        mSelectedTab = null;
        PagerAdapter adapter = viewPager.getAdapter();
        // Tabs are built once here, and later adapter changes don't rebuild them, unlike
        // XTabLayout, which watches the adapter and repopulates its tabs.
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)));
        }
        if (viewPager.getCurrentItem() < mTabs.size()) {
            selectTab(mTabs.get(viewPager.getCurrentItem()));
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < mTabs.size()) {
                    selectTab(mTabs.get(position));
                }
            }
        });
    }

    private void selectTab(Tab tab) {
        Tab old = mSelectedTab;
        if (old == tab) {
            if (mListener != null) {
                mListener.onTabReselected(tab);
            }
            return;
        }
        mSelectedTab = tab;
        if (old != null) {
            updateTabView(old);
            if (mListener != null) {
                mListener.onTabUnselected(old);
            }
        }
        updateTabView(tab);
        if (mViewPager != null && mViewPager.getCurrentItem() != tab.position) {
            mViewPager.setCurrentItem(tab.position);
        }
        mStrip.invalidate();
        smoothScrollTo(Math.max(0, tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2), 0);
        if (mListener != null) {
            mListener.onTabSelected(tab);
        }
    }

    private void updateTabView(Tab tab) {
        boolean selected = tab == mSelectedTab;
        tab.view.setTextColor(selected ? 0xFF333333 : 0xFF999999);
        tab.view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    /** The row of tab views; draws the line under the selected one. */
    private class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            TypedValue value = new TypedValue();
            boolean found = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
            paint.setColor(found && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                    && value.type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : 0xFFFF5722);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (mSelectedTab == null) {
                return;
            }
            View view = mSelectedTab.view;
            // The line is always a third of the tab's width here, unlike XTabLayout, where its
            // width can be set by an attribute.
            int lineWidth = view.getWidth() / 3;
            int left = view.getLeft() + (view.getWidth() - lineWidth) / 2;
            canvas.drawRect(left, getHeight() - dp(2), left + lineWidth, getHeight(), paint);
        }
    }

    public static class Tab {
        private CharSequence text;
        private int position = -1;
        private TextView view;

        public Tab setText(CharSequence text) {
            this.text = text;
            if (view != null) {
                view.setText(text);
            }
            return this;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
