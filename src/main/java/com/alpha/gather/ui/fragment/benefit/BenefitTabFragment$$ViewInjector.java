/*
 * Connects BenefitTabFragment's view fields and click handlers to the views of its inflated
 * layout, and later lets go of them. inject looks up each view by resource id in source through
 * the ButterKnife finder, casts it to the field's type and stores it on target. For seven of the
 * ids it also installs a click listener that calls back into a fragment method. reset only nulls
 * the stored fields, so it belongs after the view is gone, and inject must run again before those
 * fields are read.
 */
package com.alpha.gather.ui.fragment.benefit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.github.mikephil.charting.charts.PieChart;

public class BenefitTabFragment$$ViewInjector {
    /**
     * Each findRequiredView call fails with an error naming the quoted field or method when the id
     * is not found in source, so every id here must exist in the layout; a view of another class
     * fails at the cast instead. target is final because the anonymous listeners below capture it
     * and call it on every tap.
     */
    public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.fragment.benefit.BenefitTabFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.allAwardView, "field 'allAwardView'");
        target.allAwardView = (TextView) view;
        view = finder.findRequiredView(source, R.id.currentMonthAwardView, "field 'currentMonthAwardView'");
        target.currentMonthAwardView = (TextView) view;
        view = finder.findRequiredView(source, R.id.awardView, "field 'awardView'");
        target.awardView = (TextView) view;
        view = finder.findRequiredView(source, R.id.memberReferrerAllView, "field 'memberReferrerAllView'");
        target.memberReferrerAllView = (TextView) view;
        view = finder.findRequiredView(source, R.id.memberReferrerDirectView, "field 'memberReferrerDirectView'");
        target.memberReferrerDirectView = (TextView) view;
        view = finder.findRequiredView(source, R.id.memberReferrerIndirectView, "field 'memberReferrerIndirectView'");
        target.memberReferrerIndirectView = (TextView) view;
        view = finder.findRequiredView(source, R.id.offlineReferrerAllView, "field 'offlineReferrerAllView'");
        target.offlineReferrerAllView = (TextView) view;
        view = finder.findRequiredView(source, R.id.offlineReferrerDirectView, "field 'offlineReferrerDirectView'");
        target.offlineReferrerDirectView = (TextView) view;
        view = finder.findRequiredView(source, R.id.offlineReferrerIndirectView, "field 'offlineReferrerIndirectView'");
        target.offlineReferrerIndirectView = (TextView) view;
        view = finder.findRequiredView(source, R.id.onlineReferrerAllView, "field 'onlineReferrerAllView'");
        target.onlineReferrerAllView = (TextView) view;
        view = finder.findRequiredView(source, R.id.onlineReferrerDirectView, "field 'onlineReferrerDirectView'");
        target.onlineReferrerDirectView = (TextView) view;
        view = finder.findRequiredView(source, R.id.onlineReferrerIndirectView, "field 'onlineReferrerIndirectView'");
        target.onlineReferrerIndirectView = (TextView) view;
        view = finder.findRequiredView(source, R.id.pieChartView, "field 'pieChartView'");
        target.pieChartView = (PieChart) view;
        // checkDateView is both stored and clickable; the listener casts the clicked view back to
        // TextView and hands it to checkDateClick, which anchors the month popup at it and writes
        // the chosen month text into it.
        view = finder.findRequiredView(source, R.id.checkDateView, "field 'checkDateView' and method 'checkDateClick'");
        target.checkDateView = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.checkDateClick((TextView) p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.selectBeniView, "field 'selectBeniView'");
        target.selectBeniView = (TextView) view;
        // cashClick takes no argument, so the image view is stored only so the fragment can show
        // or hide it once its details load.
        view = finder.findRequiredView(source, R.id.cashImageView, "field 'cashImageView' and method 'cashClick'");
        target.cashImageView = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.cashClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.totalIntegralsTextView, "field 'totalIntegralsTextView'");
        target.totalIntegralsTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.residualIntegralTextView, "field 'residualIntegralTextView'");
        target.residualIntegralTextView = (TextView) view;
        // From here on each id binds only a click handler: no field is kept, so reset has nothing
        // to clear for these five views, and their listeners stay attached for as long as the
        // views live.
        view = finder.findRequiredView(source, R.id.llBenefitsView, "method 'llBenefitsClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.llBenefitsClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.memberNumView, "method 'memberNumClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.memberNumClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.myBusinessFirmView, "method 'businessFirmClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.businessFirmClick();
                    }
                });
        // totalIntegralsView and residualIntegralView are separate ids from totalIntegralsTextView
        // and residualIntegralTextView bound above; taps are taken on these ids, while the text
        // view fields only receive values.
        view = finder.findRequiredView(source, R.id.totalIntegralsView, "method 'totalIntegralsViewClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.totalIntegralsViewClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.residualIntegralView, "method 'residualIntegralViewClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.residualIntegralViewClick();
                    }
                });
    }

    /**
     * Nulls exactly the eighteen fields that inject assigns, in the same order. It removes no
     * click listeners, so the listeners keep their reference to the fragment while the views
     * exist.
     */
    public static void reset(com.alpha.gather.ui.fragment.benefit.BenefitTabFragment target) {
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
        target.pieChartView = null;
        target.checkDateView = null;
        target.selectBeniView = null;
        target.cashImageView = null;
        target.totalIntegralsTextView = null;
        target.residualIntegralTextView = null;
    }
}
