/*
 * Binds the eleven views of MerchantNavigationActiviy's layout to its fields and wires the back,
 * go-to and phone views to back, gotoHere and call. Unlike the add-phone binder, it calls no base
 * binder, and reset nulls the same eleven fields.
 */
package com.alpha.gather.ui.activity.merchant;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.baidu.mapapi.map.MapView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * Injector
 *
 */
public class MerchantNavigationActiviy$$ViewInjector
{
	/**
	 * Each findRequiredView fails if its id is missing, so the layout must contain every id listed
	 * here. Each view is cast to its field's type, so the layout's widget must match that type.
	 */
	public static void inject(final butterknife.ButterKnife.Finder finder, final MerchantNavigationActiviy target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.backView, "field 'backView' and method 'back'");
		target.backView = (ImageView)view;
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View p0)
			{
				target.back();
			}
		});
		view = finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'");
		target.mMapView = (MapView)view;
		view = finder.findRequiredView(source, R.id.gotoView, "field 'gotoView' and method 'gotoHere'");
		target.gotoView = (Button)view;
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View p0)
			{
				target.gotoHere();
			}
		});
		view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
		target.nameView = (TextView)view;
		view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
		target.ratingBar = (SimpleRatingBar)view;
		view = finder.findRequiredView(source, R.id.rateView, "field 'rateView'");
		target.rateView = (TextView)view;
		view = finder.findRequiredView(source, R.id.tradeNumView, "field 'tradeNumView'");
		target.tradeNumView = (TextView)view;
		view = finder.findRequiredView(source, R.id.addresslabelView, "field 'addresslabelView'");
		target.addresslabelView = (TextView)view;
		view = finder.findRequiredView(source, R.id.distanceTextView, "field 'distanceTextView'");
		target.distanceTextView = (TextView)view;
		view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView' and method 'call'");
		// Stored without a cast because the field is declared as a plain View and only its click
		// is used.
		target.phoneView = view;
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View p0)
			{
				target.call();
			}
		});
		view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
		target.imageView = (ImageView)view;
	}

	/**
	 * Only the field references are cleared. The click listeners stay attached to the views.
	 */
	public static void reset(MerchantNavigationActiviy target)
	{
		target.backView = null;
		target.mMapView = null;
		target.gotoView = null;
		target.nameView = null;
		target.ratingBar = null;
		target.rateView = null;
		target.tradeNumView = null;
		target.addresslabelView = null;
		target.distanceTextView = null;
		target.phoneView = null;
		target.imageView = null;
	}
}
