/*
 * Binds the address list screen's RecyclerView and add button after the toolbar base class's
 * views, and routes add-button clicks to addAddress; reset clears both fields after the base
 * reset.
 */
package com.alpha.gather.ui.activity.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

/**
 * Class holding view injection and binding code for butterknife.
 */
public class MyReceiveAddressActivity$$ViewInjector {

    /**
     * Looks for injectable members and attaches them if their respective resource has been found.
     */
    public static void inject(ButterKnife.Finder finder, final MyReceiveAddressActivity target, Object source) {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");

        target.recyclerView = (RecyclerView) view;
        // The add button is stored in a field and also given a click listener, so its id must be
        // in the layout or findRequiredView fails.
        view = finder.findRequiredView(source, R.id.addView, "field 'addView' and method 'addAddress'");

        target.addView = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.addAddress();
                    }
                });

    }

    public static void reset(MyReceiveAddressActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.recyclerView = null;
        target.addView = null;

    }
}
