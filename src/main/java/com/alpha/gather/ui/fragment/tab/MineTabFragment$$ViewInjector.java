/*
 * Binds each view and click handler of MineTabFragment to the views found in a layout source, and
 * clears those fields again. inject looks up each id through the ButterKnife Finder, casts the
 * view to the field's declared type and stores it on the fragment. For ids tied to a handler,
 * inject also installs a click listener that calls the matching fragment method. reset sets the
 * bound fields back to null. inject has to run after the layout exists and before fragment code
 * reads any of these fields.
 */
package com.alpha.gather.ui.fragment.tab;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.view.CircleMerchantStatView;
import com.alpha.gather.ui.view.MyViewPager;
import com.alpha.gather.ui.view.chart.BarChartView;
import com.alpha.gather.ui.view.chart.LineChartView;
import com.github.mikephil.charting.charts.PieChart;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Has only static methods and keeps no state, so the fragment passed in is the only place results
 * are stored.
 */
public class MineTabFragment$$ViewInjector {
  /**
   * target is final because every anonymous listener below captures it and calls into it later, on
   * click. source is whatever the Finder can search, such as an inflated root view.
   */
  public static void inject(ButterKnife.Finder finder, final MineTabFragment target, Object source) {
    // Reused for each id that needs both a field and a listener, so the listener goes onto the
    // same object that the field holds.
    View view;
    // findRequiredView fails when the id is absent instead of returning null. The description
    // string names the field and the method, so that failure says which binding broke.
    view = finder.findRequiredView(source, R.id.settingsView, "field 'settingsView' and method 'clickSettings'");
    // The cast fails with a ClassCastException if the view at this id is not a LinearLayout.
    target.settingsView = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The listener ignores the clicked view and calls a no-argument method. clickSettings
          // opens settings only after its own login check passes.
          target.clickSettings();
        }
      });
    // A field with no handler is bound in one step, with no listener and no scratch variable.
    target.pieChartView = (PieChart) finder.findRequiredView(source, R.id.pieChartView, "field 'pieChartView'");
    view = finder.findRequiredView(source, R.id.portraitImageView, "field 'portraitImageView' and method 'userHeadViewClick'");
    target.portraitImageView = (CircleImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // userHeadViewClick only runs the login check, so a tap on the portrait opens no screen
          // from here.
          target.userHeadViewClick();
        }
      });
    // refreshUserView fills these three views from the stored user, and refreshPerson updates them
    // again.
    target.userNameView = (TextView) finder.findRequiredView(source, R.id.userNameView, "field 'userNameView'");
    target.shopKeeperView = (TextView) finder.findRequiredView(source, R.id.shopKeeperView, "field 'shopKeeperView'");
    target.phoneView = (TextView) finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.totalIntegralsView, "field 'totalIntegralsView' and method 'totalIntegralsClick'");
    target.totalIntegralsView = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Opens the points list, but only after the login check in totalIntegralsClick passes.
          target.totalIntegralsClick();
        }
      });
    view = finder.findRequiredView(source, R.id.residualIntegralView, "field 'residualIntegralView' and method 'residualIntegralClick'");
    target.residualIntegralView = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // residualIntegralClick opens its screen without a login check.
          target.residualIntegralClick();
        }
      });
    view = finder.findRequiredView(source, R.id.offlineConsumptionView, "field 'offlineConsumptionView' and method 'offlineConsumptionClick'");
    // The field is a plain View, so no cast is made and any view type at this id binds.
    target.offlineConsumptionView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Like most handlers here, offlineConsumptionClick returns early when the login check
          // fails.
          target.offlineConsumptionClick();
        }
      });
    view = finder.findRequiredView(source, R.id.myOrderView, "field 'myOrderView' and method 'myOrderClick'");
    target.myOrderView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.myOrderClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llBenefitsView, "field 'llBenefitsView' and method 'llBenefitsClick'");
    target.llBenefitsView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // llBenefitsClick opens the benefit list with empty date and type. Pie-slice taps fill
          // in both.
          target.llBenefitsClick();
        }
      });
    view = finder.findRequiredView(source, R.id.memberNumView, "field 'memberNumView' and method 'memberNumClick'");
    target.memberNumView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.memberNumClick();
        }
      });
    view = finder.findRequiredView(source, R.id.myBusinessFirmView, "field 'myBusinessFirmView' and method 'businessFirmClick'");
    target.myBusinessFirmView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.businessFirmClick();
        }
      });
    view = finder.findRequiredView(source, R.id.shareView, "field 'shareView' and method 'shareClick'");
    target.shareView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.shareClick();
        }
      });
    view = finder.findRequiredView(source, R.id.cashImageView, "field 'cashImageView' and method 'cashClick'");
    // Stored as a plain View even though the name suggests an image, so the layout may use any
    // view class here.
    target.cashImageView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // cashClick also requires non-empty award data on the fragment before it opens the
          // cash-out screen.
          target.cashClick();
        }
      });
    // These text views have no handler. refreshPerson writes the counts, amounts and referral
    // totals into them.
    target.favoriteMerchantView = (TextView) finder.findRequiredView(source, R.id.favoriteMerchantView, "field 'favoriteMerchantView'");
    target.collectProductView = (TextView) finder.findRequiredView(source, R.id.collectProductView, "field 'collectProductView'");
    target.totalIntegralsTextView = (TextView) finder.findRequiredView(source, R.id.totalIntegralsTextView, "field 'totalIntegralsTextView'");
    target.residualIntegralTextView = (TextView) finder.findRequiredView(source, R.id.residualIntegralTextView, "field 'residualIntegralTextView'");
    target.offlineOrderNumView = (TextView) finder.findRequiredView(source, R.id.offlineOrderNumView, "field 'offlineOrderNumView'");
    target.offlineTotalMoneyView = (TextView) finder.findRequiredView(source, R.id.offlineTotalMoneyView, "field 'offlineTotalMoneyView'");
    target.offlineReceivePointView = (TextView) finder.findRequiredView(source, R.id.offlineReceivePointView, "field 'offlineReceivePointView'");
    target.onlineOrderNumView = (TextView) finder.findRequiredView(source, R.id.onlineOrderNumView, "field 'onlineOrderNumView'");
    target.onlineTotalMoneyView = (TextView) finder.findRequiredView(source, R.id.onlineTotalMoneyView, "field 'onlineTotalMoneyView'");
    target.onlineReceivePointView = (TextView) finder.findRequiredView(source, R.id.onlineReceivePointView, "field 'onlineReceivePointView'");
    // checkDateView is the only binding whose handler receives the clicked view.
    view = finder.findRequiredView(source, R.id.checkDateView, "field 'checkDateView' and method 'checkDateClick'");
    target.checkDateView = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // p0 is cast to TextView because checkDateClick anchors the month popup to this view and
          // writes the chosen month label into it.
          target.checkDateClick((TextView) p0);
        }
      });
    // selectBeniView shows the total that initProfit takes from the award graph item keyed "all".
    target.selectBeniView = (TextView) finder.findRequiredView(source, R.id.selectBeniView, "field 'selectBeniView'");
    target.allAwardView = (TextView) finder.findRequiredView(source, R.id.allAwardView, "field 'allAwardView'");
    target.currentMonthAwardView = (TextView) finder.findRequiredView(source, R.id.currentMonthAwardView, "field 'currentMonthAwardView'");
    target.awardView = (TextView) finder.findRequiredView(source, R.id.awardView, "field 'awardView'");
    target.memberReferrerAllView = (TextView) finder.findRequiredView(source, R.id.memberReferrerAllView, "field 'memberReferrerAllView'");
    target.memberReferrerDirectView = (TextView) finder.findRequiredView(source, R.id.memberReferrerDirectView, "field 'memberReferrerDirectView'");
    target.memberReferrerIndirectView = (TextView) finder.findRequiredView(source, R.id.memberReferrerIndirectView, "field 'memberReferrerIndirectView'");
    target.offlineReferrerAllView = (TextView) finder.findRequiredView(source, R.id.offlineReferrerAllView, "field 'offlineReferrerAllView'");
    target.offlineReferrerDirectView = (TextView) finder.findRequiredView(source, R.id.offlineReferrerDirectView, "field 'offlineReferrerDirectView'");
    target.offlineReferrerIndirectView = (TextView) finder.findRequiredView(source, R.id.offlineReferrerIndirectView, "field 'offlineReferrerIndirectView'");
    target.onlineReferrerAllView = (TextView) finder.findRequiredView(source, R.id.onlineReferrerAllView, "field 'onlineReferrerAllView'");
    target.onlineReferrerDirectView = (TextView) finder.findRequiredView(source, R.id.onlineReferrerDirectView, "field 'onlineReferrerDirectView'");
    target.onlineReferrerIndirectView = (TextView) finder.findRequiredView(source, R.id.onlineReferrerIndirectView, "field 'onlineReferrerIndirectView'");
    target.onlineReferrerOtherView = (TextView) finder.findRequiredView(source, R.id.onlineReferrerOtherView, "field 'onlineReferrerOtherView'");
    // llIronView is bound as a plain View. refreshPerson only toggles its visibility.
    target.llIronView = finder.findRequiredView(source, R.id.llIronView, "field 'llIronView'");
    target.onlineMerchantNum = (TextView) finder.findRequiredView(source, R.id.onlineMerchantNum, "field 'onlineMerchantNum'");
    target.yesterdayAmountView = (TextView) finder.findRequiredView(source, R.id.yesterdayAmountView, "field 'yesterdayAmountView'");
    target.yesterdayAddMemberView = (TextView) finder.findRequiredView(source, R.id.yesterdayAddMemberView, "field 'yesterdayAddMemberView'");
    target.applyMerchantNumView = (TextView) finder.findRequiredView(source, R.id.applyMerchantNumView, "field 'applyMerchantNumView'");
    // The pager and the tab strip below are wired together in initBenefitViews, one page per
    // merchant.
    target.benefitViewPager = (MyViewPager) finder.findRequiredView(source, R.id.benefitViewPager, "field 'benefitViewPager'");
    target.benefitRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.benefitRecyclerView, "field 'benefitRecyclerView'");
    // llServeCircleView is shown or hidden as a whole by showPersonalCenter, depending on
    // isTradingArea.
    target.llServeCircleView = finder.findRequiredView(source, R.id.llServeCircleView, "field 'llServeCircleView'");
    target.circleMerchantStatView = (CircleMerchantStatView) finder.findRequiredView(source, R.id.circleMerchantStatView, "field 'circleMerchantStatView'");
    // These chart views receive their data in showPersonalCenter, and only in the trading-area
    // case.
    target.amountChartView = (LineChartView) finder.findRequiredView(source, R.id.amountChartView, "field 'amountChartView'");
    target.memberNumChartView = (LineChartView) finder.findRequiredView(source, R.id.memberNumChartView, "field 'memberNumChartView'");
    target.barChartView = (BarChartView) finder.findRequiredView(source, R.id.barChartView, "field 'barChartView'");
    // The reserve order count and amounts are written at the end of showPersonalCenter.
    target.bookOrderNumView = (TextView) finder.findRequiredView(source, R.id.bookOrderNumView, "field 'bookOrderNumView'");
    target.reserveTotalMoneyView = (TextView) finder.findRequiredView(source, R.id.reserveTotalMoneyView, "field 'reserveTotalMoneyView'");
    target.reserveReceivePointView = (TextView) finder.findRequiredView(source, R.id.reserveReceivePointView, "field 'reserveReceivePointView'");
    // From here on, each id has a handler only. The view is looked up just to attach the listener,
    // and no fragment field keeps it, so reset has nothing to clear for these ids.
    view = finder.findRequiredView(source, R.id.llFollowStoreView, "method 'llFollowStoreViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.llFollowStoreViewClick();
        }
      });
    // Opens the collection screen with no login check, like the remaining handler-only bindings.
    view = finder.findRequiredView(source, R.id.llCollectionView, "method 'myCollectionViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.myCollectionViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.myOnlineBookView, "method 'myOnlineBookViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.myOnlineBookViewClick();
        }
      });
    // The next three merchant handlers each start one activity and take no arguments.
    view = finder.findRequiredView(source, R.id.addNewMerchantView, "method 'addNewMerchantViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.addNewMerchantViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.myAddMerchantView, "method 'myAddMerchantViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.myAddMerchantViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.watchMerchantView, "method 'watchMerchantViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.watchMerchantViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rlDistrictCountyAgent, "method 'rlDistrictCountyAgentClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.rlDistrictCountyAgentClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rlFeedback, "method 'rlFeedbackClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.rlFeedbackClick();
        }
      });
    // llHotPhoneViewClick dials the fixed number held in the fragment.
    view = finder.findRequiredView(source, R.id.llHotPhoneView, "method 'llHotPhoneViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.llHotPhoneViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rlAbout, "method 'rlAboutClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.rlAboutClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rlServiceProvider, "method 'rlServiceProviderClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // This is the last binding. Adding a handler-only id means adding another block like
          // this one with a matching method on the fragment.
          target.rlServiceProviderClick();
        }
      });
  }

  /**
   * Clears the fields that inject assigned, in the same order. Ids bound only for a handler have
   * no field, so they do not appear here.
   */
  public static void reset(MineTabFragment target) {
    // After this, any fragment code that touches these fields before inject runs again would hit a
    // NullPointerException.
    target.settingsView = null;
    target.pieChartView = null;
    target.portraitImageView = null;
    target.userNameView = null;
    target.shopKeeperView = null;
    target.phoneView = null;
    target.totalIntegralsView = null;
    target.residualIntegralView = null;
    target.offlineConsumptionView = null;
    target.myOrderView = null;
    target.llBenefitsView = null;
    target.memberNumView = null;
    target.myBusinessFirmView = null;
    target.shareView = null;
    target.cashImageView = null;
    target.favoriteMerchantView = null;
    target.collectProductView = null;
    target.totalIntegralsTextView = null;
    target.residualIntegralTextView = null;
    target.offlineOrderNumView = null;
    target.offlineTotalMoneyView = null;
    target.offlineReceivePointView = null;
    target.onlineOrderNumView = null;
    target.onlineTotalMoneyView = null;
    target.onlineReceivePointView = null;
    target.checkDateView = null;
    target.selectBeniView = null;
    target.allAwardView = null;
    target.currentMonthAwardView = null;
    target.awardView = null;
    target.memberReferrerAllView = null;
    target.memberReferrerDirectView = null;
    target.memberReferrerIndirectView = null;
    target.offlineReferrerAllView = null;
    target.offlineReferrerDirectView = null;
    target.offlineReferrerIndirectView = null;
    target.onlineReferrerAllView = null;
    target.onlineReferrerDirectView = null;
    target.onlineReferrerIndirectView = null;
    target.onlineReferrerOtherView = null;
    target.llIronView = null;
    target.onlineMerchantNum = null;
    target.yesterdayAmountView = null;
    target.yesterdayAddMemberView = null;
    target.applyMerchantNumView = null;
    target.benefitViewPager = null;
    target.benefitRecyclerView = null;
    target.llServeCircleView = null;
    target.circleMerchantStatView = null;
    target.amountChartView = null;
    target.memberNumChartView = null;
    target.barChartView = null;
    target.bookOrderNumView = null;
    target.reserveTotalMoneyView = null;
    target.reserveReceivePointView = null;
  }
}
