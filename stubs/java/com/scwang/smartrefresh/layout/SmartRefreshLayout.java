// Stand-in for SmartRefreshLayout 1.x: a ViewGroup wrapping one content view (its first child from
// XML). Pulling the content down past the header starts a refresh, pulling it up past the footer
// (or scrolling a RecyclerView content to its end) starts a load-more; autoRefresh starts a refresh
// by code. Each start calls the OnRefreshLoadMoreListener; finishRefresh/finishLoadMore end it and
// finishLoadMoreWithNoMoreData stops further load-more until the next refresh.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final int mTouchSlop;
    private View mContent;

    private OnRefreshLoadMoreListener mListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private int mSpinner;
    private ValueAnimator mAnimator;
    private float mTouchY;
    private boolean mDragging;
    private boolean mPullDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = dp(60);
        mFooterHeight = dp(50);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = createStateText(context);
        mFooter = createStateText(context);
        addView(mHeader);
        addView(mFooter);
    }

    private TextView createStateText(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF666666);
        return textView;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first XML child becomes the content even if it is a header or footer view. The
            // library instead detects RefreshHeader and RefreshFooter children and uses them as
            // such.
            if (child != mHeader && child != mFooter) {
                mContent = child;
                break;
            }
        }
        View target = findScrollingView(mContent);
        if (target instanceof RecyclerView) {
            // Scrolling a list to its end starts a load-more, as the real layout does by default.
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1) && canStartLoadMore() && !mNoMoreData) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    // ---------------------------------------------------------------- API

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Starts a refresh after delayed ms as if the user had pulled: the header shows and, unless
     * animationOnly, the listener's onRefresh is called. duration and dragRate only shape the
     * real layout's animation. Returns false when a refresh or load-more is already running.
     */
    public boolean autoRefresh(int delayed, int duration, float dragRate, final boolean animationOnly) {
        if (mRefreshing || mLoading) {
            return false;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshing || mLoading) {
                    return;
                }
                startRefresh(!animationOnly);
            }
        }, delayed);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            mHeader.setText("刷新完成");
            // Here the header slides back at once, whereas the library's classic header first
            // holds its finished text for 500 ms by default.
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mLoading) {
            mLoading = false;
            mFooter.setText("加载完成");
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        mFooter.setText("没有更多数据了");
        if (mLoading) {
            mLoading = false;
            animateSpinner(0);
        }
        return this;
    }

    // ---------------------------------------------------------------- states

    private void startRefresh(boolean notify) {
        mRefreshing = true;
        mNoMoreData = false;
        mHeader.setText("正在刷新...");
        animateSpinner(mHeaderHeight);
        // With no listener, a refresh here keeps running until finishRefresh is called, whereas
        // the library ends such a refresh by itself after three seconds.
        if (notify && mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private boolean canStartLoadMore() {
        return mListener != null && !mRefreshing && !mLoading;
    }

    private void startLoadMore() {
        mLoading = true;
        mFooter.setText("正在加载...");
        animateSpinner(-mFooterHeight);
        mListener.onLoadMore(this);
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        if (mContent != null) {
            mContent.setTranslationY(spinner);
        }
        mHeader.setTranslationY(spinner);
        mFooter.setTranslationY(spinner);
    }

    private void animateSpinner(int to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    // ---------------------------------------------------------------- touch

    /** The view whose scroll position decides whether a pull belongs to the layout. */
    private static View findScrollingView(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean contentCanScroll(int direction) {
        View target = findScrollingView(mContent);
        if (target == null) {
            target = mContent;
        }
        return target != null && target.canScrollVertically(direction);
    }

    /** A drag of dy that the content cannot follow becomes a pull of the layout. */
    private boolean startsPull(float dy) {
        if (mRefreshing || mLoading || mContent == null) {
            return false;
        }
        if (dy > mTouchSlop) {
            mPullDown = true;
            return !contentCanScroll(-1);
        }
        if (dy < -mTouchSlop) {
            mPullDown = false;
            return mListener != null && !contentCanScroll(1);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && startsPull(ev.getY() - mTouchY)) {
                    mDragging = true;
                    mTouchY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    if (startsPull(ev.getY() - mTouchY)) {
                        mDragging = true;
                        mTouchY = ev.getY();
                    }
                    return true;
                }
                onPull(ev.getY() - mTouchY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    private void onPull(float dy) {
        int spinner = (int) (dy / 2);
        if (mPullDown) {
            // The pull is half the finger travel, so 150 px of drag moves the content 75 px,
            // capped at twice the header height. The library's default cap is 2.5 header heights,
            // and it damps the pull nonlinearly.
            spinner = Math.max(0, Math.min(spinner, mHeaderHeight * 2));
            mHeader.setText(spinner >= mHeaderHeight ? "释放立即刷新" : "下拉可以刷新");
        } else {
            spinner = Math.min(0, Math.max(spinner, -mFooterHeight * 2));
            if (!mNoMoreData) {
                mFooter.setText(spinner <= -mFooterHeight ? "释放立即加载" : "上拉加载更多");
            }
        }
        moveSpinner(spinner);
    }

    private void onRelease() {
        if (mPullDown && mSpinner >= mHeaderHeight) {
            startRefresh(true);
        } else if (!mPullDown && mSpinner <= -mFooterHeight && !mNoMoreData && canStartLoadMore()) {
            startLoadMore();
        } else {
            animateSpinner(0);
        }
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            width = mContent.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            height = mContent.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        width = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        mHeader.measure(innerWidth, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        mFooter.measure(innerWidth, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        mHeader.layout(left, top - mHeaderHeight, right, top);
        mFooter.layout(left, bottom, right, bottom + mFooterHeight);
    }
}
