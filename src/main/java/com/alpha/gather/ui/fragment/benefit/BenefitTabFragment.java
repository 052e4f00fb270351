/*
 * Shows one user's benefit summary, referral counts and point totals, plus a pie chart of profit
 * by award type for a chosen month, and opens detail screens from taps. newInstance stores vUserId
 * and pos as arguments that initWidget reads back while creating the presenter, and every onResume
 * asks that presenter for both the chart data and the summary. Answers come back through the
 * contract callbacks: the summary goes to initViews and is kept for cashout, chart items go
 * through initProfit into initPieChart. Each click handler first requires a logged-in user and
 * returns without further action otherwise.
 */
package com.alpha.gather.ui.fragment.benefit;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.AwardType;
import com.alpha.gather.entity.SimpleProfitItem;
import com.alpha.gather.entity.SmartSortItem;
import com.alpha.gather.entity.benefit.BenefitTabDetails;
import com.alpha.gather.mvp.contract.benefit.BenefitTabDetailContract;
import com.alpha.gather.mvp.presenter.benefit.BenefitTabDetailPresenter;
import com.alpha.gather.ui.activity.BenefitsListActivity;
import com.alpha.gather.ui.activity.BusinessFirmListActivity;
import com.alpha.gather.ui.activity.CashoutActivity;
import com.alpha.gather.ui.activity.IntegralListActivity;
import com.alpha.gather.ui.activity.MemberListActivity;
import com.alpha.gather.ui.fragment.base.BaseFragment;
import com.alpha.gather.ui.view.SmartView;
import com.alpha.gather.utils.DateUtil;
import com.alpha.gather.utils.TextUtil;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.List;

public class BenefitTabFragment extends BaseFragment implements BenefitTabDetailContract.View {

    TextView allAwardView;
    TextView currentMonthAwardView;
    TextView awardView;


    TextView memberReferrerAllView;
    TextView memberReferrerDirectView;
    TextView memberReferrerIndirectView;
    TextView offlineReferrerAllView;
    TextView offlineReferrerDirectView;
    TextView offlineReferrerIndirectView;
    TextView onlineReferrerAllView;
    TextView onlineReferrerDirectView;
    TextView onlineReferrerIndirectView;

    PieChart pieChartView;
    TextView checkDateView;
    TextView selectBeniView;
    ImageView cashImageView;
    TextView totalIntegralsTextView;
    TextView residualIntegralTextView;


    /**
     * Holds the month popup only while it is shown; it is set back to null on dismiss and on the
     * closing tap in checkDateClick, and that null is what lets the next tap build a new popup.
     */
    SmartView dateViewDialog;

    /**
     * The bundle keys written here are the ones initWidget reads back, so a fragment made without
     * this factory has no arguments for initWidget to read.
     */
    public static BenefitTabFragment newInstance(String vUserId, int pos) {
        BenefitTabFragment benefitTabFragment = new BenefitTabFragment();
        Bundle args = new Bundle();
        args.putString("vUserId", vUserId);
        args.putInt("pos", pos);
        benefitTabFragment.setArguments(args);
        return benefitTabFragment;
    }

    BenefitTabDetailPresenter benefitTabDetailPresenter;
    String vUserId;
    /**
     * pos gates the pie chart's slice tap: only when it is 0 does tapping a slice open the
     * benefits list.
     */
    int pos = 0;
    /**
     * currentDate starts empty and is replaced by the key of the month picked in the popup; it
     * goes unchanged into every chart request and into the slice tap.
     */
    String currentDate = "";
    String currentType = "";

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        vUserId = getArguments().getString("vUserId");
        pos = getArguments().getInt("pos");

        benefitTabDetailPresenter = new BenefitTabDetailPresenter(this);
    }

    /**
     * Passes empty strings for the date and type arguments, whereas a pie slice tap passes
     * currentDate and the slice's type.
     */
    public void llBenefitsClick() {
        if (!App.getContext().checkUserLogin(getActivity())) {
            return;
        }
        BenefitsListActivity.start(getActivity(), "", "", vUserId);
    }

    public void memberNumClick() {
        if (!App.getContext().checkUserLogin(getActivity())) {
            return;
        }
        MemberListActivity.start(getActivity(), vUserId);
    }

    public void businessFirmClick() {
        if (!App.getContext().checkUserLogin(getActivity())) {
            return;
        }
        BusinessFirmListActivity.start(getActivity(), vUserId);
    }

    /**
     * Cashout needs a summary already loaded with a non-empty award; before the first successful
     * load, or with an empty award, only a message is shown. The award text is passed on
     * unchanged.
     */
    public void cashClick() {
        if (!App.getContext().checkUserLogin(getActivity())) {
            return;
        }
        if (benefitTabDetails != null && !TextUtils.isEmpty(benefitTabDetails.getAward()))
            CashoutActivity.start(getActivity(), benefitTabDetails.getAward(), vUserId);
        else {
            App.getContext().showMessage("收益数据为空");
        }
    }

    /**
     * A tap while the popup is showing closes it and stops there; any other tap builds a fresh
     * popup from getMonthList, anchors it at view and shows it.
     */
    public void checkDateClick(final TextView view) {
        if (!App.getContext().checkUserLogin(getActivity())) {
            return;
        }
        if (dateViewDialog != null && dateViewDialog.isShow()) {
            dateViewDialog.dismiss();
            dateViewDialog = null;
            return;
        }

        dateViewDialog = new SmartView(getActivity(), getMonthList());
        dateViewDialog.setOnItemClick(new SmartView.OnItemClick() {
            @Override
            public void onItemClick(int pos, SmartView.ShowItemText showItemText) {
                // Inside this listener pos is the popup's item index, shadowing the fragment's pos
                // field. The mIsDestroy check keeps a late pick from touching view or the
                // presenter after the fragment is gone.
                if (mIsDestroy) {
                    return;
                }
                // The cast holds only while DateUtil.getRecent3Month returns SmartSortItem
                // instances; the item's key becomes the requested date and its value the text
                // shown on the button.
                SmartSortItem item = (SmartSortItem) showItemText;
                currentDate = item.getKey();
                view.setText(item.getValue());
                benefitTabDetailPresenter.getAwardGraph2(currentDate, "" + vUserId);
            }
        });
        new XPopup.Builder(getActivity()).atView(view).setPopupCallback(new XPopupCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                // Clearing the field on every dismiss keeps the check at the top of checkDateClick
                // from treating an already closed popup as open.
                dateViewDialog = null;
            }
        }).asCustom(dateViewDialog);
        dateViewDialog.show();
    }

    public void totalIntegralsViewClick() {
        if (!App.getContext().checkUserLogin(getActivity())) {
            return;
        }
        IntegralListActivity.start(getActivity(), vUserId);
    }

    /**
     * The total and remaining point rows both open the same IntegralListActivity with the same
     * arguments.
     */
    public void residualIntegralViewClick() {
        if (!App.getContext().checkUserLogin(getActivity())) {
            return;
        }
        IntegralListActivity.start(getActivity(), vUserId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests repeat on each resume, so coming back from another screen reloads the
        // chart for currentDate and the summary.
        benefitTabDetailPresenter.getAwardGraph2(currentDate, "" + vUserId);

        benefitTabDetailPresenter.getMerchantTabDetails("" + vUserId);
    }

    private List<SmartView.ShowItemText> getMonthList() {
        return DateUtil.getRecent3Month();
    }


    BenefitTabDetails benefitTabDetails;

    /**
     * A null result leaves the previous texts in place. INVISIBLE rather than GONE keeps the
     * cashout icon's space in the layout, so neighbouring views do not shift.
     */
    protected void initViews(BenefitTabDetails benefitTabDetails) {
        if (benefitTabDetails == null) {
            return;
        }
        if (benefitTabDetails.isCanUserAward()) {
            cashImageView.setVisibility(View.VISIBLE);
        } else {
            cashImageView.setVisibility(View.INVISIBLE);
        }
        allAwardView.setText("累计收益：" + TextUtil.processEmptyString(benefitTabDetails.getAllAward()));
        currentMonthAwardView.setText("本月收益：" + TextUtil.processEmptyString(benefitTabDetails.getCurrentMonthAward()));
        awardView.setText("可提现：" + TextUtil.processEmptyString(benefitTabDetails.getAward()));

        // The counts are turned into strings by concatenation before processEmptyString; the three
        // groups use the same three labels and differ only in the getters they read.
        memberReferrerAllView.setText("分享总数：" + TextUtil.processEmptyString(benefitTabDetails.getMemberReferrerAll() + ""));
        memberReferrerDirectView.setText("直接分享：" + TextUtil.processEmptyString(benefitTabDetails.getMemberReferrerDirect() + ""));
        memberReferrerIndirectView.setText("间接分享：" + TextUtil.processEmptyString(benefitTabDetails.getMemberReferrerIndirect() + ""));
        offlineReferrerAllView.setText("分享总数：" + TextUtil.processEmptyString(benefitTabDetails.getOfflineReferrerAll() + ""));
        offlineReferrerDirectView.setText("直接分享：" + TextUtil.processEmptyString(benefitTabDetails.getOfflineReferrerDirect() + ""));
        offlineReferrerIndirectView.setText("间接分享：" + TextUtil.processEmptyString(benefitTabDetails.getOfflineReferrerIndirect() + ""));
        onlineReferrerAllView.setText("分享总数：" + TextUtil.processEmptyString(benefitTabDetails.getOnlineReferrerAll() + ""));
        onlineReferrerDirectView.setText("直接分享：" + TextUtil.processEmptyString(benefitTabDetails.getOnlineReferrerDirect() + ""));
        onlineReferrerIndirectView.setText("间接分享：" + TextUtil.processEmptyString(benefitTabDetails.getOnlineReferrerIndirect() + ""));

        totalIntegralsTextView.setText(benefitTabDetails.getAllPoint());
        residualIntegralTextView.setText(benefitTabDetails.getPoint());
    }

    @Override
    public void getMerchantTabDetailsSuccess(BenefitTabDetails benefitTabDetails) {
        // Kept so cashClick can read the award later; a null result is stored too, which makes
        // cashClick show its message.
        this.benefitTabDetails = benefitTabDetails;
        initViews(benefitTabDetails);
    }

    /**
     * A failed load changes nothing, so the last summary on screen and the stored details stay as
     * they were.
     */
    @Override
    public void getMerchantTabDetailsFail() {

    }


    @Override
    public void getAwardGraph2Success(List<SimpleProfitItem> simpleProfitItems) {
        initProfit(simpleProfitItems);
    }

    @Override
    public void getAwardGraph2Fail() {

    }

    /**
     * Splits the list into one total item and the chartable items. An item keyed "all" becomes the
     * total whatever its type and is never charted; if several carry that key, the last wins. Of
     * the rest, only the four listed award types are kept. Example: all with value 120, a
     * member-referral item of 80 and an item of another type give selectBeniView "120" and a
     * one-slice chart. A null or empty list blanks the total and leaves the chart with no slices.
     */
    protected void initProfit(List<SimpleProfitItem> simpleProfitItemList) {
        List<SimpleProfitItem> tmpSimpleProfitItemList = new ArrayList<>();
        SimpleProfitItem allItem = null;
        if (simpleProfitItemList != null && simpleProfitItemList.size() > 0) {
            for (SimpleProfitItem item : simpleProfitItemList) {
                if (!TextUtils.isEmpty(item.getKey()) && item.getKey().equals("all")) {
                    allItem = item;
                    continue;
                }

                if (!TextUtils.isEmpty(item.getType()) && (item.getType().equals(AwardType.MEMBER_REFERRAL.getCode())
                        || item.getType().equals(AwardType.MERCHANT_REFERRAL.getCode())
                        || item.getType().equals(AwardType.ONLINE_REFERRAL.getCode())
                        || item.getType().equals(AwardType.ONLINE_MONTH_SALARY.getCode()))
                ) {
                    tmpSimpleProfitItemList.add(item);
                }
            }
        }
        if (allItem != null) {
            selectBeniView.setText("" + allItem.getValue());
        } else {
            selectBeniView.setText("");
        }
        initPieChart(tmpSimpleProfitItemList);
    }

    /**
     * Each item's value text is parsed as a float, so a non-numeric value throws
     * NumberFormatException here; the key becomes the slice label and the type is attached as
     * entry data for the tap handler. Because initProfit passes only the four types tested below,
     * each entry gets exactly one color and the two lists stay index-aligned.
     */
    protected void initPieChart(List<SimpleProfitItem> displayProfitItemList) {
        // 变量1，存储饼图实体集合
        List<PieEntry> entries = new ArrayList<PieEntry>();
        // 变量2，存储饼图每个部分的颜色
        List<Integer> colors = new ArrayList<Integer>();

        for (SimpleProfitItem item : displayProfitItemList) {
            entries.add(new PieEntry(Float.parseFloat(item.getValue()),
                    item.getKey(), item.getType()));
            if (item.getType().equals(AwardType.MEMBER_REFERRAL.getCode())) {
                colors.add(Color.parseColor("#95c52c"));
            } else if (item.getType().equals(AwardType.MERCHANT_REFERRAL.getCode())) {
                colors.add(Color.parseColor("#f16e87"));
            } else if (item.getType().equals(AwardType.ONLINE_REFERRAL.getCode())) {
                colors.add(Color.parseColor("#3cb5c8"));
            } else if (item.getType().equals(AwardType.ONLINE_MONTH_SALARY.getCode())) {
                colors.add(Color.parseColor("#eac831"));
            }
        }

        pieChartView.clear();

        // 变量3，饼图数据集，将变量1和变量2组装进该对象。
        PieDataSet set = new PieDataSet(entries, "");
        set.setColors(colors);

        // 设置饼状Item之间的间隙
        set.setSliceSpace(5.f);
        // 最后把数据集组装进饼图数据对象
        PieData data = new PieData(set);
        data.setDrawValues(true);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(9.0f);  //设置文字的大小

        pieChartView.setDrawHoleEnabled(false);
        pieChartView.setEntryLabelColor(Color.BLACK);
        pieChartView.setEntryLabelTextSize(9.0f);
        pieChartView.getDescription().setEnabled(false);
        pieChartView.getLegend().setEnabled(false);
        //設置可否旋轉
        pieChartView.setRotationEnabled(false);
        pieChartView.setData(data);
        pieChartView.notifyDataSetChanged();
        // The listener is replaced on every redraw; a slice tap reads the type back from the entry
        // data and opens the benefits list for currentDate and that type.
        pieChartView.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (pos != 0) {
                    return;
                }
                String type = (String) e.getData();

                BenefitsListActivity.start(getActivity(), currentDate, type, vUserId);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_benefit_tab;
    }
}
