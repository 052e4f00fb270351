/*
 * Binds the payment-password screen's views and click handlers to a SettingPayPasswordActivity and
 * later clears them. inject first runs the toolbar base binding for the same source. It then looks
 * up six layout views by id and stores them in the activity's package-visible fields. Two more
 * views get click listeners that call confirm and reInputClick. reset clears the base bindings and
 * then the same six fields.
 */
package com.alpha.gather.ui.activity.person;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.dalimao.corelibrary.VerificationCodeInput;

/**
 * Auto Injected By Butterknife
 */
public class SettingPayPasswordActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SettingPayPasswordActivity target, Object source) {
        // Binds the toolbar base class's views first, so one call fills both superclass and
        // subclass fields from the same source.
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.llFirstBoxView, "field 'llFirstBoxView'");
        target.llFirstBoxView = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.llSecondBoxView, "field 'llSecondBoxView'");
        target.llSecondBoxView = (LinearLayout) view;
        // The description names the field 'input', which differs from the resource id
        // inputPasswordView.
        view = finder.findRequiredView(source, R.id.inputPasswordView, "field 'input'");
        target.input = (VerificationCodeInput) view;
        view = finder.findRequiredView(source, R.id.confirmPasswordView, "field 'confirmPasswordView'");
        target.confirmPasswordView = (VerificationCodeInput) view;
        view = finder.findRequiredView(source, R.id.llConfirmView, "field 'llConfirmView'");
        target.llConfirmView = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.llInerroView, "field 'llInerroView'");
        target.llInerroView = (LinearLayout) view;

        // confirmView is not stored in any field; only its click listener is kept, and it forwards
        // to confirm.
        view = finder.findRequiredView(source, R.id.confirmView, "method 'confirm'");
        view.setOnClickListener(
                new android.view.View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0)
                    {
                        target.confirm();
                    }
                });
        view = finder.findRequiredView(source, R.id.reInputView, "method 'reInputClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0)
                    {
                        target.reInputClick();
                    }
                });
    }

    /**
     * Clears only the six stored fields; the click listeners set on confirmView and reInputView
     * stay attached to those views.
     */
    public static void reset(SettingPayPasswordActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);

        target.llFirstBoxView = null;
        target.llSecondBoxView = null;
        target.input = null;
        target.confirmPasswordView = null;
        target.llConfirmView = null;
        target.llInerroView = null;
    }
}
