/*
 * Binds click handling for the product-detail screen. inject first runs the base toolbar binding,
 * then finds the buy button and the spec row in the source and sends clicks on both to the same
 * sayHi handler. reset only undoes the base binding, since no fields are stored at this level.
 */
package com.alpha.gather.ui.activity.collage;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class CollageInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CollageInfoActivity target, Object source) {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        View view;
        // findRequiredView uses the description string in its error when the view cannot be found.
        view = finder.findRequiredView(source, R.id.bt_buy, "method 'sayHi'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View clicked
                    ) {
                        target.sayHi(clicked);
                    }
                }
        );
        // The spec row shares the buy button's handler, so either one opens the purchase dialog.
        view = finder.findRequiredView(source, R.id.bt_sapce, "method 'sayHi'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View clicked
                    ) {
                        target.sayHi(clicked);
                    }
                }
        );
    }

    /**
     * No views are kept as fields here, so there is nothing to clear beyond the base toolbar
     * binding.
     */
    public static void reset(CollageInfoActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
    }
}
