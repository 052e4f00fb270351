/*
 * Keeps a view's height equal to the bottom of the window's visible display frame, so the view
 * shrinks when that bottom edge moves up, for example when the soft keyboard opens. assistActivity
 * attaches a global-layout listener that recomputes the height on every layout pass. It only
 * rewrites the layout params and requests layout when the value changed, which keeps its own
 * relayout from retriggering it endlessly.
 */
package com.alpha.gather.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class AndroidBug5497Workaround {
 
    /**
     * 监听布局变化，按屏幕可视区域调整view的高度
     * @param content 需要调整高度的view
     */
    public static void assistActivity (View content) {

        new AndroidBug5497Workaround(content);
    }
    
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass with a non-zero frame always applies a height.
     */
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;
    
    private AndroidBug5497Workaround(View content) {
    	if(content != null) {
    		mChildOfContent = content;
			mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					possiblyResizeChildOfContent();
				}
			});
			// Captured once, when the listener is attached; later height writes go into this same
			// params object before requestLayout.
			frameLayoutParams = mChildOfContent.getLayoutParams();
		}
    }

    /**
     * 可能需要根据屏幕可视区域的高度去动态调整加载的view的高度
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 计算当前view可视区域的高度
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Uses the frame's bottom coordinate, not its height, so the result includes any area
        // above the frame's top, such as the status bar.
        return r.bottom;
    }

}
