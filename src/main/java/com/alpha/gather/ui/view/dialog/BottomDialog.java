/*
 * Static helpers that build a Dialog with the DialogTheme style around a caller's view, size and
 * place its window, show it and return it so the caller can dismiss it later.
 */
package com.alpha.gather.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alpha.gather.R;

public class BottomDialog {

    public static Dialog showBottomDialog(Activity mContext, View view) {
        Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // The window spans the full width and takes only the view's height, sitting at the bottom
        // with the menu animation style.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }

    public static Dialog showCenterDialog(Activity mContext, View view,boolean cancelable) {
        Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
