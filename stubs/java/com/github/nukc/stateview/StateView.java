// Stand-in for nukc's StateView: an invisible placeholder View that, on showLoading/showEmpty,
// puts a loading or empty view in its own place in the parent (same index and layout params) and
// shows it over the content; showContent hides them again. inject(View) creates one over a view.
package com.github.nukc.stateview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

public class StateView extends View {

    private int mLoadingResource;
    private View mLoadingView;
    private View mEmptyView;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setWillNotDraw(true);
    }

    /**
     * Puts a StateView over view. A FrameLayout-like container gets it as its last child; a
     * LinearLayout, ScrollView, list or plain view is first wrapped in a FrameLayout (inside its
     * parent, or, with no parent yet, inside itself) so that the state views can cover it.
     */
    public static StateView inject(View view) {
        StateView stateView = new StateView(view.getContext());
        ViewGroup.LayoutParams matchParent = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        boolean stacking = view instanceof ViewGroup && !(view instanceof LinearLayout)
                && !(view instanceof ScrollView) && !(view instanceof AbsListView)
                && !(view instanceof android.support.v7.widget.RecyclerView);
        if (stacking) {
            ((ViewGroup) view).addView(stateView, matchParent);
            return stateView;
        }
        ViewParent parent = view.getParent();
        FrameLayout wrapper = new FrameLayout(view.getContext());
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            group.removeViewAt(index);
            wrapper.addView(view, matchParent);
            group.addView(wrapper, index, params);
        } else {
            // No parent yet (a fragment's root): the children move into a box of the same kind
            // inside the wrapper, so their layout params still apply.
            ViewGroup group = (ViewGroup) view;
            ViewGroup content = wrapper;
            if (group instanceof LinearLayout) {
                LinearLayout linear = new LinearLayout(view.getContext());
                linear.setOrientation(((LinearLayout) group).getOrientation());
                linear.setGravity(((LinearLayout) group).getGravity());
                wrapper.addView(linear, matchParent);
                content = linear;
            }
            while (group.getChildCount() > 0) {
                View child = group.getChildAt(0);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                group.removeViewAt(0);
                content.addView(child, params);
            }
            group.addView(wrapper, matchParent);
        }
        wrapper.addView(stateView, matchParent);
        return stateView;
    }

    public void setLoadingResource(int loadingResource) {
        mLoadingResource = loadingResource;
    }

    public void showContent() {
        setVisibility(GONE);
        setShown(mLoadingView, false);
        setShown(mEmptyView, false);
    }

    public void showLoading() {
        if (mLoadingView == null) {
            if (mLoadingResource != 0) {
                mLoadingView = LayoutInflater.from(getContext()).inflate(mLoadingResource, (ViewGroup) getParent(), false);
            } else {
                FrameLayout layout = new FrameLayout(getContext());
                layout.addView(new ProgressBar(getContext()), new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                mLoadingView = layout;
            }
            addToParent(mLoadingView);
        }
        setShown(mEmptyView, false);
        setShown(mLoadingView, true);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            TextView textView = new TextView(getContext());
            textView.setText("暂无数据");
            textView.setTextColor(0xFF999999);
            textView.setGravity(Gravity.CENTER);
            mEmptyView = textView;
            addToParent(mEmptyView);
        }
        setShown(mLoadingView, false);
        setShown(mEmptyView, true);
    }

    /** The state view takes this placeholder's place and size, just before it in the parent. */
    private void addToParent(View view) {
        ViewGroup parent = (ViewGroup) getParent();
        if (view.getBackground() == null) {
            view.setBackgroundColor(Color.WHITE);
        }
        // Touches on a state view do not reach the content beneath it.
        view.setClickable(true);
        ViewGroup.LayoutParams params = getLayoutParams();
        parent.addView(view, parent.indexOfChild(this), params);
    }

    private static void setShown(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
