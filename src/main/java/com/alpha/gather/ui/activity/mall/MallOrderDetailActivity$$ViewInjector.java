/*
 * Binds the order-detail layout's views to fields of MallOrderDetailActivity and wires their click
 * handlers. inject first delegates to the base toolbar binder, then looks up each required view by
 * id in source and casts it to the field's type. The five status buttons all route clicks to the
 * same statusProcessClick method, which tells them apart by view id. The phone icon and
 * confirm-order view get only a listener, with no field. reset clears the base fields and then
 * this class's fields, so it must only run after the activity no longer touches its views.
 */
package com.alpha.gather.ui.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.github.nukc.stateview.StateView;

public class MallOrderDetailActivity$$ViewInjector {
    /**
     * Each findRequiredView call passes a description naming the field and/or method it serves,
     * which is used when the id cannot be found in source; any id missing from the layout
     * therefore stops the whole binding.
     */
    public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.mall.MallOrderDetailActivity target, Object source) {
        // The base binder runs before this class's lookups so the inherited toolbar fields are set
        // even if a later lookup here fails.
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        target.stateView = (StateView) finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
        target.userNameView = (TextView) finder.findRequiredView(source, R.id.userNameView, "field 'userNameView'");
        target.phoneView = (TextView) finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
        target.addressLabelView = (TextView) finder.findRequiredView(source, R.id.addressLabelView, "field 'addressLabelView'");
        target.addressView = (TextView) finder.findRequiredView(source, R.id.addressView, "field 'addressView'");
        target.productRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.productRecyclerView, "field 'productRecyclerView'");
        target.payDetailRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.payDetailRecyclerView, "field 'payDetailRecyclerView'");
        target.detailRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.detailRecyclerView, "field 'detailRecyclerView'");
        target.orderNumView = (TextView) finder.findRequiredView(source, R.id.orderNumView, "field 'orderNumView'");
        target.statusView = (TextView) finder.findRequiredView(source, R.id.statusView, "field 'statusView'");
        target.storeNameView = (TextView) finder.findRequiredView(source, R.id.storeNameView, "field 'storeNameView'");
        target.llFootView = (LinearLayout) finder.findRequiredView(source, R.id.llFootView, "field 'llFootView'");
        // One local view variable is reused for each clickable lookup, so the same found view is
        // both cast into the field and given the listener.
        View view = finder.findRequiredView(source, R.id.returnMailBackView, "field 'returnMailBackView' and method 'statusProcessClick'");
        target.returnMailBackView = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        // The clicked view is passed on so the shared handler can switch on its
                        // id; all five listeners here make the identical call.
                        target.statusProcessClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.barterMailBackView, "field 'barterMailBackView' and method 'statusProcessClick'");
        target.barterMailBackView = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.statusProcessClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.evaluateView, "field 'evaluateView' and method 'statusProcessClick'");
        target.evaluateView = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.statusProcessClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.confirmReceiveView, "field 'confirmReceiveView' and method 'statusProcessClick'");
        target.confirmReceiveView = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.statusProcessClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.cancelOrderView, "field 'cancelOrderView' and method 'statusProcessClick'");
        target.cancelOrderView = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.statusProcessClick(p0);
                    }
                }
        );
        target.llPayView = (LinearLayout) finder.findRequiredView(source, R.id.llPayView, "field 'llPayView'");
        target.totalMoneryView = (TextView) finder.findRequiredView(source, R.id.totalMoneryView, "field 'totalMoneryView'");
        // Only a listener is attached here and no field is stored, which is why reset has nothing
        // to clear for the phone or confirm-order views.
        view = finder.findRequiredView(source, R.id.phoneImageView, "method 'phoneImageViewClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        // The clicked view p0 is dropped because phoneImageViewClick takes no
                        // arguments.
                        target.phoneImageViewClick();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.confirmOrderView, "method 'confirmOrderViewClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.confirmOrderViewClick();
                    }
                }
        );
    }

    /**
     * Only the fields are nulled; the click listeners set in inject stay attached to their views.
     */
    public static void reset(com.alpha.gather.ui.activity.mall.MallOrderDetailActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.stateView = null;
        target.userNameView = null;
        target.phoneView = null;
        target.addressLabelView = null;
        target.addressView = null;
        target.productRecyclerView = null;
        target.payDetailRecyclerView = null;
        target.detailRecyclerView = null;
        target.orderNumView = null;
        target.statusView = null;
        target.storeNameView = null;
        target.llFootView = null;
        target.returnMailBackView = null;
        target.barterMailBackView = null;
        target.evaluateView = null;
        target.confirmReceiveView = null;
        target.cancelOrderView = null;
        target.llPayView = null;
        target.totalMoneryView = null;
    }
}
