/*
 * Binds the order-confirmation activity's layout views to its fields and sends clicks on the
 * add-address icon, the address row and the submit button to its one onClick method. inject binds
 * the base toolbar activity's views first and then looks up each view here with findRequiredView,
 * so a missing id fails while binding rather than later. reset clears the base bindings and then
 * sets every field bound here back to null.
 */
package com.alpha.gather.ui.activity.collage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class CollageOrderSureActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CollageOrderSureActivity target, Object source) {
    // The toolbar views from the base class are bound before this activity's own fields.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // The description string is used only in the error raised when the id is absent. The same view
    // reference is cast into the field and then given the listener.
    view = finder.findRequiredView(source, R.id.iv_add_address, "field 'ivAddAddress' and method 'onClick'");
    target.ivAddAddress = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // All three listeners forward to the one onClick, which tells the views apart by id.
          target.onClick(view);
        }
      });
    target.userNameView = (TextView) finder.findRequiredView(source, R.id.userNameView, "field 'userNameView'");
    target.tvLabel = (TextView) finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvAddress = (TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.lin_adress, "field 'linAdress' and method 'onClick'");
    target.linAdress = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClick(view);
        }
      });
    target.productRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.productRecyclerView, "field 'productRecyclerView'");
    target.mRecycelInfo = (RecyclerView) finder.findRequiredView(source, R.id.mRecycel_info, "field 'mRecycelInfo'");
    target.tvTotalMoney = (TextView) finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClick(view);
        }
      });
  }

  public static void reset(CollageOrderSureActivity target) {
    // After this, any use of these fields will find null.
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.ivAddAddress = null;
    target.userNameView = null;
    target.tvLabel = null;
    target.tvAddress = null;
    target.linAdress = null;
    target.productRecyclerView = null;
    target.mRecycelInfo = null;
    target.tvTotalMoney = null;
    target.btSubmit = null;

  }
}
