/*
 * Binds the verification-code screen's views to a VerifyCodeActivity and later clears them. inject
 * runs the toolbar base binding first. It then stores four views in the activity's fields. Two of
 * them, the save button and the get-code view, also receive click listeners that forward to save
 * and gtVeriCodeVClick. reset clears the base bindings, then the four fields.
 */
package com.alpha.gather.ui.activity.person;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

/**
 * Auto Injected By Butterknife
 */
public class VerifyCodeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VerifyCodeActivity target, Object source) {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

        View view;
        // This view is both kept in a field and given a listener, so one lookup serves both
        // bindings.
        view = finder.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'save'");
        target.saveBtn = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0)
                    {
                        target.save();
                    }
                });
        view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
        target.phoneView = (TextView) view;
        view = finder.findRequiredView(source, R.id.inputVeriCodeView, "field 'inputVeriCodeView'");
        target.inputVeriCodeView = (EditText) view;
        // The listener calls gtVeriCodeVClick, spelled as it stands on the activity.
        view = finder.findRequiredView(source, R.id.getVeriCodeView, "field 'getVeriCodeView' and method 'gtVeriCodeVClick'");
        target.getVeriCodeView = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0)
                    {
                        target.gtVeriCodeVClick();
                    }
                });
    }

    /**
     * Only the field references are nulled; the listeners remain set on the views.
     */
    public static void reset(VerifyCodeActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);

        target.saveBtn = null;
        target.phoneView = null;
        target.inputVeriCodeView = null;
        target.getVeriCodeView = null;
    }
}
