/*
 * Modal waiting dialog inflated from dialog_progress_view. The constructor applies the style and
 * the cancel rules once, and show(message) sets or hides the message line before calling
 * Dialog.show().
 */
package com.alpha.gather.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;

/**
 * 等待对话框：一个转圈加一行提示文字（dialog_progress_view）。
 * 点外面不会关闭；能否按返回键取消由构造时的cancelable决定，取消时回调cancelListener。
 */
public class BiciProgressDialog extends Dialog {

    private TextView messageView;

    public BiciProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.DialogThemeNoTitle);
        // With cancelable false the back key does not close the dialog either, so cancelListener
        // is then never called.
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        setCanceledOnTouchOutside(false);
        View view = View.inflate(context, R.layout.dialog_progress_view, null);
        messageView = (TextView) view.findViewById(R.id.message_tv);
        setContentView(view);
    }

    /**
     * 显示对话框，提示文字为空时隐藏文字
     */
    public void show(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
        // Calling the no-argument show() directly keeps the message view as the previous call left
        // it.
        show();
    }
}
