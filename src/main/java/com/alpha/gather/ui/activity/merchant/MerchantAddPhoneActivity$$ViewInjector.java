/*
 * Binds MerchantAddPhoneActivity's views and click handlers on top of the toolbar binding done by
 * the base activity's binder, and reset clears the same fields again.
 */
package com.alpha.gather.ui.activity.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.R;

/**
 * Injector
 *
 */
public class MerchantAddPhoneActivity$$ViewInjector
{
	/**
	 * findRequiredView fails if any listed id is missing from the layout. The commit button is
	 * only given a click listener that calls commitViewClick, so no field holds it and reset has
	 * nothing to clear for it.
	 */
	public static void inject(final butterknife.ButterKnife.Finder finder, final MerchantAddPhoneActivity target, Object source)
	{
		// The base toolbar views are bound first, so the parent's fields are ready before this
		// activity's own ones.
		com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
		View view;
		view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
		target.phoneView = (EditText)view;
		view = finder.findRequiredView(source, R.id.inputVeriCodeView, "field 'inputVeriCodeView'");
		target.inputVeriCodeView = (EditText)view;
		view = finder.findRequiredView(source, R.id.getVeriCodeView, "field 'getVeriCodeView' and method 'getVeriCodeViewlick'");
		target.getVeriCodeView = (TextView)view;
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View p0)
			{
				target.getVeriCodeViewlick();
			}
		});
		finder.findRequiredView(source, R.id.commitView, "method 'commitViewClick'").setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View p0)
			{
				target.commitViewClick();
			}
		});
	}

	public static void reset(MerchantAddPhoneActivity target)
	{
		// The base fields are cleared first, in the same order as inject, and then this class
		// nulls its three fields.
		com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector.reset(target);
		target.phoneView = null;
		target.inputVeriCodeView = null;
		target.getVeriCodeView = null;
	}
}
