// Stand-in for XPopup's XPopup.Builder: collects the view a popup drops down from and its
// callback, and hands them to the popup in asCustom; the popup's show() then displays it.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;
        private XPopupCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * This stub accepts only a PartShadowPopupView, whereas the library's asCustom takes any
         * BasePopupView.
         */
        public PartShadowPopupView asCustom(PartShadowPopupView popupView) {
            popupView.setPopupInfo(atView, callback);
            return popupView;
        }
    }
}
