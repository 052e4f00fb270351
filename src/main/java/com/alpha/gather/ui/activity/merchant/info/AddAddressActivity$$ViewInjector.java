/*
 * Binds the views of AddAddressActivity's layout into its fields and sends clicks on the add
 * button to the activity, and reset clears those fields again. inject binds the base toolbar views
 * first and reset clears them first, so inherited fields follow the same order as the subclass's
 * own. Each quoted description names the field and method in the error ButterKnife raises when an
 * id is missing from the layout.
 */
package com.alpha.gather.ui.activity.merchant.info;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class AddAddressActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AddAddressActivity target, Object source) {
        // Base-class views are bound before the subclass fields, so the toolbar fields are set
        // even though this method only lists its own.
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        target.tvNoAddress = (TextView) finder.findRequiredView(source, R.id.tv_no_address, "field 'tvNoAddress'");
        target.tvNoJuliAddress = (TextView) finder.findRequiredView(source, R.id.tv_no_juli_address, "field 'tvNoJuliAddress'");
        target.mRecycle = (RecyclerView) finder.findRequiredView(source, R.id.mRecycle, "field 'mRecycle'");
        target.mRecycleYuan = (RecyclerView) finder.findRequiredView(source, R.id.mRecycle_yuan, "field 'mRecycleYuan'");
        View view;
        view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
        target.btAdd = (TextView) view;
        // The listener only forwards the click; AddAddressActivity.onClick checks the view id
        // itself.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.linYuan = (LinearLayout) finder.findRequiredView(source, R.id.lin_yuan, "field 'linYuan'");
        target.mNestedScrollView = (NestedScrollView) finder.findRequiredView(source, R.id.mNestedScrollView, "field 'mNestedScrollView'");
    }

    public static void reset(AddAddressActivity target) {
        // Mirrors inject: base fields are cleared first, then each field bound above is set to
        // null so the activity no longer holds its views.
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.tvNoAddress = null;
        target.tvNoJuliAddress = null;
        target.mRecycle = null;
        target.mRecycleYuan = null;
        target.btAdd = null;
        target.linYuan = null;
        target.mNestedScrollView = null;
    }
}
