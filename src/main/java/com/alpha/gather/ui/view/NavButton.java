/*
 * A bottom-navigation tab that inflates its layout from getLayoutId, colors its title by selection
 * state and shows an unread count. The hosting code calls init(title, class) to bind the tab to a
 * Fragment class, whose name becomes the tag. It then stores the Fragment it creates with
 * setFragment and reads it back with getFragment to reuse it.
 */
package com.alpha.gather.ui.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alpha.gather.R;

/**
 * 底部导航的一个按钮：显示标题，记住这个Tab对应的Fragment类和已经创建的Fragment。
 * 选中时标题变色；可显示未读数角标（nav_tv_dot）；子类可以通过getLayoutId()换成别的布局（布局里必须有nav_tv_title）。
 */
public class NavButton extends FrameLayout {
    private TextView mTitle;
    /**
     * 未读数角标，布局里没有nav_tv_dot时为null
     */
    private TextView mDot;
    /**
     * 这个Tab的Fragment，第一次选中时才创建
     */
    private Fragment mFragment = null;
    private Class<?> mClx;
    private String mTag;

    public NavButton(Context context) {
        super(context);
        init();
    }

    public NavButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NavButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * 按钮的布局
     */
    protected int getLayoutId() {
        // Called from the constructors through init(), so an override runs before the subclass's
        // own fields are set and must not depend on them.
        return R.layout.layout_nav_item;
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mTitle = (TextView) findViewById(R.id.nav_tv_title);
        mDot = (TextView) findViewById(R.id.nav_tv_dot);
        setSelected(false);
    }

    /**
     * 显示未读数角标：0及以下隐藏，超过99显示“99+”
     */
    public void showRedDot(int count) {
        if (mDot == null) {
            return;
        }
        if (count > 0) {
            // Example: 5 shows "5", 150 shows "99+", and 0 or a negative count hides the badge.
            mDot.setText(count > 99 ? "99+" : String.valueOf(count));
            mDot.setVisibility(VISIBLE);
        } else {
            mDot.setVisibility(GONE);
        }
    }

    /**
     * 选中的标题用主题色，其他用灰色
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // mTitle is null until init() has inflated the layout, so a call before that only changes
        // the selected state.
        if (mTitle != null) {
            mTitle.setTextColor(getResources().getColor(selected ? R.color.f9bd2d : R.color.color_6e6e72));
        }
    }

    /**
     * 设置标题和这个Tab显示的Fragment类，Fragment的tag用类名
     */
    public void init(String title, Class<?> clx) {
        mTitle.setText(title);
        mClx = clx;
        // Two tabs bound to the same class get the same tag.
        mTag = clx.getName();
    }

    public Class<?> getClx() {
        return mClx;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    public String getFragmentTag() {
        return mTag;
    }
}
