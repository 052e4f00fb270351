/*
 * Shows the promotion center: the user's name, earnings, referral counts and a pie chart of income
 * by award type, and routes taps to related screens. initWidget finds the views that injection
 * does not bind, registers this activity as click listener, creates the presenter and asks it for
 * share info. The presenter answers through showShareInfo, which caches the entity for later
 * clicks and fills the screen. Choosing a period in the year popup sends its key to the presenter,
 * whose answer comes back through showAwardGraph. Both paths end in initProfit, which rebuilds the
 * chart and the percentage labels.
 */
package com.alpha.gather.ui.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alpha.gather.R;
import com.alpha.gather.entity.AwardGraphBean;
import com.alpha.gather.entity.AwardType;
import com.alpha.gather.entity.ShareInfoEntity;
import com.alpha.gather.entity.SimpleProfitItem;
import com.alpha.gather.entity.SmartSortItem;
import com.alpha.gather.mvp.contract.PromotionCenterContract;
import com.alpha.gather.mvp.presenter.PromotionCenterPresenter;
import com.alpha.gather.ui.activity.BenefitsListActivity;
import com.alpha.gather.ui.activity.CashoutActivity;
import com.alpha.gather.ui.activity.MemberListActivity;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.activity.merchant.MyCommitMerchantActivity;
import com.alpha.gather.ui.activity.person.DistrictCountyAgentActivity;
import com.alpha.gather.ui.view.SmartView;
import com.alpha.gather.utils.IntentUtil;
import com.alpha.gather.utils.TextUtil;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.List;

public class PromotionCenterActivity extends BaseToolBarActivity implements View.OnClickListener,PromotionCenterContract.View {
    /**
     * Passes no extras; everything shown is requested by the presenter once initWidget runs.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, PromotionCenterActivity.class);
        context.startActivity(starter);
    }

    protected TextView btYear;
    @InjectView(R.id.tv_name)
    protected TextView tvName;
    @InjectView(R.id.tv_profit_money)
    protected TextView tvProfitMoney;
    protected TextView tvCashMoney;
    protected TextView btTixian;
    protected TextView tvTgMoney;
    protected PieChart pieChartView;
    protected TextView tvMdtg;//门店推广
    protected TextView tvYytg;
    protected TextView tvQdzSy;
    protected TextView tvQdSy;
    @InjectView(R.id.tv_sq_title)
    TextView tvSqTitle;
    @InjectView(R.id.tv_quxian_title)
    TextView tvQuXianTitle;

    protected TextView tvHyTyNum;
    protected TextView tvSjTgNum;
    protected TextView tvWdTgNum;
    protected TextView tvQksjNum;
    protected TextView tvSqfwNum;
    protected TextView tvSqzNum;
    protected TextView tvZsSy;

    protected RelativeLayout btQksjNum;//县代理
    protected RelativeLayout btSqFw;//商圈
    protected RelativeLayout btSqzFw;//招商

    protected TextView btCode;//收益明细
    @InjectView(R.id.bt_member)
    LinearLayout btMember;//会员
    @InjectView(R.id.bt_buniess)
    LinearLayout btBuniess;
    @InjectView(R.id.bt_shop)
    LinearLayout btShop;

    @InjectView(R.id.lin_menu)
    LinearLayout linMenu;

    private PromotionCenterPresenter promotionCenterPresenter;
    /**
     * Stays null until showShareInfo runs, so until then the earnings-detail, cash-out and
     * trading-area taps do nothing.
     */
    private ShareInfoEntity shareEntity;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("推广中心");
        // Created before any request, since the presenter reports back into this view.
        promotionCenterPresenter = new PromotionCenterPresenter(this);
        this.btCode = findViewById(R.id.bt_code);
        this.btCode.setOnClickListener(this);
        this.tvCashMoney = findViewById(R.id.tv_cash_money);
        this.btTixian = findViewById(R.id.bt_tixian);
        this.btTixian.setOnClickListener(this);
        this.btYear = findViewById(R.id.bt_year);
        this.btYear.setOnClickListener(this);
        this.pieChartView = findViewById(R.id.mChart);
        // An empty string keeps the chart from printing a placeholder message before data arrives
        // or when it gets no slices.
        this.pieChartView.setNoDataText("");
        this.tvTgMoney = findViewById(R.id.tv_tg_money);
        this.tvMdtg = findViewById(R.id.tv_mdtg);//门店推广
        this.tvYytg = findViewById(R.id.tv_yytg);
        this.tvQdzSy = findViewById(R.id.tv_qdz_sy);
        this.tvQdSy = findViewById(R.id.tv_qd_sy);
        this.tvHyTyNum = findViewById(R.id.tv_hy_ty_num);
        this.tvSjTgNum = findViewById(R.id.tv_sj_tg_num);
        this.tvWdTgNum = findViewById(R.id.tv_wd_tg_num);
        this.tvQksjNum = findViewById(R.id.tv_qksj_num);
        this.tvSqfwNum = findViewById(R.id.tv_sqfw_num);
        this.tvSqzNum = findViewById(R.id.tv_sqz_num);
        this.tvZsSy = findViewById(R.id.tv_zs_sy);

        this.btQksjNum = findViewById(R.id.bt_qksj_num);
        this.btSqzFw = findViewById(R.id.bt_sqz_fw);
        this.btQksjNum.setOnClickListener(this);
        this.btSqFw = findViewById(R.id.bt_sq_fw);//商圈
        this.btSqFw.setOnClickListener(this);
        this.btSqzFw.setOnClickListener(this);
        // These three are injected fields, so a failed or skipped injection would make these calls
        // throw.
        btMember.setOnClickListener(this);
        btBuniess.setOnClickListener(this);
        btShop.setOnClickListener(this);
        // Sent only after every view is found, because the reply is written into those views.
        promotionCenterPresenter.getShareInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_center;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_code://收益明细
                if (shareEntity != null) {
                    BenefitsListActivity.start(this, shareEntity.getAllAward());
                }
                break;
            case R.id.bt_tixian://提现
                if (shareEntity != null) {
                    CashoutActivity.start(this, shareEntity.getAward(), null);
                }
                break;
            case R.id.bt_year:
                // The year button toggles: a visible popup is dismissed and dropped, otherwise a
                // fresh popup is built from getMonthList.
                if (dateViewDialog != null && dateViewDialog.isShow()) {
                    dateViewDialog.dismiss();
                    dateViewDialog = null;
                } else {
                    dateViewDialog = new SmartView(this, getMonthList());
                    dateViewDialog.setOnItemClick(new SmartView.OnItemClick() {
                        @Override
                        public void onItemClick(int position, SmartView.ShowItemText valueText) {
                            // mIsDestroy is inherited; the check stops a late selection from
                            // updating views or starting a request after the screen is gone.
                            if (mIsDestroy) {
                                return;
                            }
                            // The cast holds because getMonthList only supplies SmartSortItem
                            // entries. Picking the second item stores key "3m" in currentDate,
                            // shows "过去三月" on the button and requests the graph for "3m".
                            SmartSortItem mBean = (SmartSortItem) valueText;
                            currentDate = mBean.getKey();
                            btYear.setText(mBean.getValue());
                            promotionCenterPresenter.getAwardGraph(currentDate);
                        }
                    });
                    new XPopup.Builder(this).atView(v).setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {
                            // Clearing the reference on any dismissal makes the next tap build a
                            // new popup instead of trying to dismiss one that is already gone.
                            dateViewDialog = null;
                        }
                    }).asCustom(dateViewDialog);
                    dateViewDialog.show();
                }
                break;
            case R.id.bt_qksj_num:
                DistrictCountyAgentActivity.start(this);
                break;
            case R.id.bt_sq_fw:
                if (shareEntity != null) {
                    if (shareEntity.isTradingArea()) {
                        IntentUtil.redirectToNextActivity(this, BusinessMangerActivity.class);//商圈管理
                    } else {
                        IntentUtil.redirectToNextActivity(this, BusinessGuideActivity.class);//商圈申请
                    }
                }
                break;
            case R.id.bt_sqz_fw://招商
                IntentUtil.redirectToNextActivity(this, BusinessServiceMangerActivity.class);
                break;
            case R.id.bt_member:
                MemberListActivity.start(this, null);
                break;
            case R.id.bt_buniess:
                IntentUtil.redirectToNextActivity(this, MyCommitMerchantActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Null whenever no period popup is showing.
     */
    private SmartView dateViewDialog;
    /**
     * Holds the key of the last chosen period, empty until one is picked.
     */
    private String currentDate = "";

    /**
     * Builds a new list on each call with four choices, each pairing the key sent to the presenter
     * with the label shown: 1m, 3m, 6m and 1y.
     */
    private List<SmartView.ShowItemText> getMonthList() {
        List<SmartView.ShowItemText> monthList = new ArrayList<>();
        SmartSortItem sortItem11 = new SmartSortItem("1m", "上月");
        SmartSortItem sortItem22 = new SmartSortItem("3m", "过去三月");
        SmartSortItem sortItem33 = new SmartSortItem("6m", "过去半年");
        SmartSortItem sortItem44 = new SmartSortItem("1y", "过去一年");
        monthList.add(sortItem11);
        monthList.add(sortItem22);
        monthList.add(sortItem33);
        monthList.add(sortItem44);
        return monthList;
    }

    @Override
    public void loadFail() {

    }

    @Override
    public void showShareInfo(ShareInfoEntity shareEntity) {
        // Cached for the click handlers, which read totals and the trading-area flag from it.
        this.shareEntity = shareEntity;
        tvName.setText(shareEntity.getUsername());

        // Titles change only when a flag is set; otherwise the layout's own text stays.
        if (shareEntity.isTradingArea()) {
            tvSqTitle.setText("商圈管理");
        }

        if (shareEntity.isAttractInvestment()) {
            // The investment row is only ever shown here, never hidden.
            btSqzFw.setVisibility(View.VISIBLE);
        }

        if (shareEntity.isAreaAgent()) {
            tvQuXianTitle.setText("区域代理");
        }
        // removeAllViews runs first so a repeated call does not stack rows; one row is inflated
        // per identity, showing its value. A null or empty list leaves any existing rows in place.
        if (shareEntity.getIdentityList() != null && shareEntity.getIdentityList().size() > 0) {
            linMenu.removeAllViews();
            for (int i = 0; i < shareEntity.getIdentityList().size(); i++) {
                // Inflating with a null parent drops the row root's layout params, so addView
                // gives it the LinearLayout's default params.
                View view = LayoutInflater.from(this).inflate(R.layout.irem_member, null);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setText(shareEntity.getIdentityList().get(i).getValue());
                linMenu.addView(view);
            }
        }
        // Money values go through processEmptyString; the counts below are set as received.
        tvProfitMoney.setText(TextUtil.processEmptyString(shareEntity.getAllAward()));
        tvCashMoney.setText(TextUtil.processEmptyString(shareEntity.getAward()));
        tvHyTyNum.setText(shareEntity.getMemberReferrerDirect());
        tvSjTgNum.setText(shareEntity.getOfflineReferrerDirect());
        tvWdTgNum.setText(shareEntity.getOnlineReferrerDirect());
        tvQksjNum.setText(shareEntity.getAreaAgentMerchantCount());
        tvSqfwNum.setText(shareEntity.getTradingAreaMerchantCount());
        tvSqfwNum.setText(shareEntity.getTradingAreaMerchantCount());
        tvSqzNum.setText(shareEntity.getAttractInvestmentTradingAreaCount());
        // The graph is optional here; without it the chart and total keep whatever they showed
        // before.
        if (shareEntity.getAwardGraph() != null) {
            tvTgMoney.setText("合计¥" + shareEntity.getAwardGraph().getAll());
            initProfit(shareEntity.getAwardGraph().getData());
        }
    }

    @Override
    public void showAwardGraph(AwardGraphBean awardGraph) {
        // Unlike showShareInfo, this assumes awardGraph is non-null.
        tvTgMoney.setText("合计¥" + awardGraph.getAll());
        initProfit(awardGraph.getData());
    }

    /**
     * Builds one slice per item, coloured by award type, and sets that type's percentage label.
     * Each item's value must be a numeric string, since Float.parseFloat throws on null or
     * non-numeric text. With values "30" and "10" the slices split the ring 75% to 25%.
     */
    protected void initProfit(List<SimpleProfitItem> data) {
        List<PieEntry> mValueList = new ArrayList<>();
        List<Integer> mColorList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            float tempTotal = 0;
            for (SimpleProfitItem mBeans : data) {
                tempTotal += Float.parseFloat(mBeans.getValue());
                // The type code is stored as the slice's data so onValueSelected can read it back.
                mValueList.add(new PieEntry(Float.parseFloat(mBeans.getValue()), "", mBeans.getType()));
                // Every branch adds exactly one colour, keeping mColorList aligned index by index
                // with mValueList; getType must be non-null for equals.
                if (mBeans.getType().equals(AwardType.MERCHANT_REFERRAL.getCode())) {
                    mColorList.add(Color.parseColor("#21304b"));
                    tvMdtg.setText("门店推广" + mBeans.getRateValue());
                } else if (mBeans.getType().equals(AwardType.MEMBER_REFERRAL.getCode())) {
                    mColorList.add(Color.parseColor("#384967"));
                    tvYytg.setText("会员推广" + mBeans.getRateValue());
                } else if (mBeans.getType().equals(AwardType.TRADING_AREA.getCode())) {
                    mColorList.add(Color.parseColor("#7183a1"));
                    tvQdzSy.setText("商圈主收益" + mBeans.getRateValue());
                } else if (mBeans.getType().equals(AwardType.AREA_AGENT.getCode())) {
                    mColorList.add(Color.parseColor("#aab9d4"));
                    tvQdSy.setText("区代收益" + mBeans.getRateValue());
                } else if (mBeans.getType().equals(AwardType.ATTRACT_INVESTMENT.getCode())) {
                    mColorList.add(Color.parseColor("#c5cddf"));
                    tvZsSy.setText("招商收益" + mBeans.getRateValue());
                } else {
                    // Unknown types get grey and update no label.
                    mColorList.add(Color.parseColor("#d2d2d2"));
                }
            }
            // When every value is zero (or the sum is not positive) the real slices are replaced
            // by equal grey 0.1 slices, one per item, so a full ring still draws; e.g. two "0"
            // items give two halves. Labels set in the loop keep their text.
            if (tempTotal <= 0) {
                mValueList.clear();
                mColorList.clear();
                for (int i = 0; i < data.size(); i++) {
                    mValueList.add(new PieEntry(0.1f, ""));
                    mColorList.add(Color.parseColor("#d2d2d2"));
                }
            }
        }
        // With null or empty data both lists stay empty, so the chart gets a data set with no
        // slices.
        pieChartView.clear();
        PieDataSet dataSet = new PieDataSet(mValueList, "");
        dataSet.setColors(mColorList);
        dataSet.setSliceSpace(0f);
        PieData data2 = new PieData(dataSet);
        data2.setDrawValues(false);
        pieChartView.setDrawHoleEnabled(false);
        pieChartView.setEntryLabelColor(Color.BLACK);
        pieChartView.setEntryLabelTextSize(9f);
        pieChartView.getDescription().setEnabled(false);
        pieChartView.getLegend().setEnabled(false);
        pieChartView.setRotationEnabled(false);
        // This later call overrides the earlier false, so the chart draws as a ring with a white
        // hole at 58% of the radius.
        pieChartView.setDrawHoleEnabled(true);
        pieChartView.setHoleColor(Color.WHITE);
        pieChartView.setHoleRadius(58f);
        pieChartView.setTransparentCircleRadius(61f);
        pieChartView.setData(data2);
        pieChartView.notifyDataSetChanged();
        pieChartView.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The data read here is the type code attached in the entry loop; placeholder
                // slices carry none.
                String projectType = (String) e.getData();
                Log.i("kkk", "onValueSelected: " + new Gson().toJson(e.getData()));
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }
}
