package com.alpha.gather.ui.activity.address;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.R;

/**
 * Class holding view injection and binding code for butterknife.
 */
public class EditReceiveAddressActivity$$ViewInjector {

    /**
     * Looks for injectable members and attaches them if their respective resource has been found.
     */
    public static void inject(ButterKnife.Finder finder, final EditReceiveAddressActivity target, Object source) {
        // The parent injector binds all add-screen fields and clicks, so the edit layout must
        // carry those ids as well as deleteBtn.
        AddReceiveAddressActivity$$ViewInjector.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.deleteBtn, "method 'delete'");

        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.delete();
                    }
                });

    }

    /**
     * Nothing extra to clear, since the delete button has no field.
     */
    public static void reset(EditReceiveAddressActivity target) {
        AddReceiveAddressActivity$$ViewInjector.reset(target);

    }
}
