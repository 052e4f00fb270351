// Stand-in for XPopup's PartShadowPopupView: a popup that drops down under its atView and covers
// the rest of the screen below it with a shadow. On the first show it inflates getImplLayoutId()
// at its top and calls onCreate; after showing it calls onShow and the callback's onShow, after
// dismissing (by dismiss(), a tap on the shadow or outside, or Back) onDismiss and the callback's
// onDismiss.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class PartShadowPopupView extends FrameLayout {

    private View atView;
    private XPopupCallback callback;
    private PopupWindow window;
    private boolean created;

    public PartShadowPopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** Called by XPopup.Builder.asCustom. */
    public void setPopupInfo(View atView, XPopupCallback callback) {
        this.atView = atView;
        this.callback = callback;
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public PartShadowPopupView show() {
        if (isShow()) {
            return this;
        }
        if (!created) {
            created = true;
            View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            // Taps on the content itself do not fall through to the shadow.
            impl.setClickable(true);
            ViewGroup.LayoutParams params = impl.getLayoutParams();
            addView(impl, new LayoutParams(LayoutParams.MATCH_PARENT, params.height, Gravity.TOP));
            onCreate();
        }
        int[] location = new int[2];
        atView.getLocationOnScreen(location);
        // In this stub the popup always opens below atView. The library's PartShadowPopupView
        // opens above it when atView sits in the lower half of the screen.
        int top = location[1] + atView.getHeight();
        View root = atView.getRootView();
        root.getLocationOnScreen(location);
        int height = location[1] + root.getHeight() - top;

        window = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PartShadowPopupView.this.onDismiss();
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });
        window.showAtLocation(atView, Gravity.NO_GRAVITY, 0, top);
        // Here onShow and the callback run at once, with no animation, while the library calls
        // them only after its show animation ends.
        onShow();
        if (callback != null) {
            callback.onShow();
        }
        return this;
    }

    public void dismiss() {
        if (isShow()) {
            window.dismiss();
        }
    }

    public boolean isShow() {
        return window != null && window.isShowing();
    }
}
