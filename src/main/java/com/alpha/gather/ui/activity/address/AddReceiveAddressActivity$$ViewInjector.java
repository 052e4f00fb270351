/*
 * Binds the add-address screen's views to its fields and wires its clicks, after the toolbar base
 * class has done its own binding. inject finds each view by resource id, casts it to the field's
 * widget type and stores it. It also attaches click listeners that call areaLoad, save and
 * llCityClick on the target. reset clears only the stored fields. The edit screen's injector calls
 * both methods too, so every view required here must also exist in the edit layout.
 */
package com.alpha.gather.ui.activity.address;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

/**
 * Class holding view injection and binding code for butterknife.
 */
public class AddReceiveAddressActivity$$ViewInjector {

    /**
     * Looks for injectable members and attaches them if their respective resource has been found.
     */
    public static void inject(ButterKnife.Finder finder, final AddReceiveAddressActivity target, Object source) {
        // The base class's views are bound first, so the target's inherited toolbar fields are
        // ready before this screen's own ones.
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

        View view;
        // findRequiredView fails with the given description text when the layout lacks the id, so
        // each id looked up here must be present in the inflated layout.
        view = finder.findRequiredView(source, R.id.receivePersonView, "field 'receivePersonView'");

        target.receivePersonView = (EditText) view;
        view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");

        target.phoneView = (EditText) view;
        view = finder.findRequiredView(source, R.id.cityView, "field 'cityView'");

        target.cityView = (TextView) view;
        view = finder.findRequiredView(source, R.id.detailAddressView, "field 'detailAddressView'");

        target.detailAddressView = (EditText) view;
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");

        target.radioGroup = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.switchView, "field 'switchView'");

        target.switchView = (Switch) view;
        view = finder.findRequiredView(source, R.id.bt_load, "field 'btLoad' and method 'areaLoad'");

        target.btLoad = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.areaLoad();
                    }
                });

        // The save view and the city row get click listeners but no target field, which is why
        // reset leaves them out.
        view = finder.findRequiredView(source, R.id.saveView, "method 'save'");

        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.save();
                    }
                });

        view = finder.findRequiredView(source, R.id.llCityView, "method 'llCityClick'");

        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.llCityClick();
                    }
                });

    }

    /**
     * Clears this screen's fields after the base class's reset; the listeners set during inject
     * stay on their views.
     */
    public static void reset(AddReceiveAddressActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.receivePersonView = null;
        target.phoneView = null;
        target.cityView = null;
        target.detailAddressView = null;
        target.radioGroup = null;
        target.switchView = null;
        target.btLoad = null;

    }
}
