// Stand-in for PreventKeyboardBlock's PreventKeyboardBlockUtil: while registered, a global layout
// listener on the activity's window moves the given button up (translationY) so that it stays
// just above the soft keyboard, and back down when the keyboard closes.
package com.hyb.library;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class PreventKeyboardBlockUtil {

    private static PreventKeyboardBlockUtil instance;

    private Activity activity;
    private View btnView;
    private View rootView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private PreventKeyboardBlockUtil(Activity activity) {
        this.activity = activity;
    }

    /** One helper per activity: the same activity gets the same helper back. */
    public static PreventKeyboardBlockUtil getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new PreventKeyboardBlockUtil(activity);
        }
        return instance;
    }

    public PreventKeyboardBlockUtil setBtnView(View btnView) {
        this.btnView = btnView;
        return this;
    }

    public void register() {
        if (layoutListener != null) {
            return;
        }
        rootView = activity.getWindow().getDecorView();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                keepAboveKeyboard();
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void unRegister() {
        if (layoutListener != null) {
            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            layoutListener = null;
        }
        if (btnView != null) {
            btnView.setTranslationY(0);
        }
        if (instance == this) {
            instance = null;
        }
    }

    private void keepAboveKeyboard() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        // A visible area cut by more than a quarter of the screen means the keyboard is open.
        boolean keyboardShown = screenHeight - visible.bottom > screenHeight / 4;
        int[] location = new int[2];
        btnView.getLocationOnScreen(location);
        float untranslatedBottom = location[1] - btnView.getTranslationY() + btnView.getHeight();
        if (keyboardShown && untranslatedBottom > visible.bottom) {
            btnView.setTranslationY(visible.bottom - untranslatedBottom);
        } else {
            btnView.setTranslationY(0);
        }
    }
}
