/*
 * A personal-centre tab that shows the signed-in user's profile, earnings, order and referral
 * totals, a profit pie chart, trading-area charts and one page per merchant, and sends each tap to
 * a screen. Data comes through MinePersenter. initWidget requests the award graph for currentDate
 * and the merchant tab list. onResume redraws the user header, then requests the personal centre
 * and the tab list again. The presenter answers through showPersonalCenter, showAwardGraph and
 * getMerchantTabListSuccess, which fill the views that MineTabFragment$$ViewInjector.inject bound.
 * currentDate is shared by the month popup, the award graph request and pie-slice taps.
 * currentBenefitPos keeps the tab strip and the pager on the same page.
 */
package com.alpha.gather.ui.fragment.tab;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.AwardType;
import com.alpha.gather.entity.PersonalCenter;
import com.alpha.gather.entity.SimpleProfitItem;
import com.alpha.gather.entity.SmartSortItem;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.areamerchant.CircleMerchantStat;
import com.alpha.gather.entity.benefit.BenefitTabName;
import com.alpha.gather.mvp.contract.MineContract;
import com.alpha.gather.mvp.presenter.MinePersenter;
import com.alpha.gather.ui.activity.BenefitsListActivity;
import com.alpha.gather.ui.activity.BusinessFirmListActivity;
import com.alpha.gather.ui.activity.CashoutActivity;
import com.alpha.gather.ui.activity.IntegralListActivity;
import com.alpha.gather.ui.activity.InviteFriendActivity;
import com.alpha.gather.ui.activity.MemberListActivity;
import com.alpha.gather.ui.activity.MyCollectionActivity;
import com.alpha.gather.ui.activity.OfflineConsumptionActivity;
import com.alpha.gather.ui.activity.coupon.CouponListActivity;
import com.alpha.gather.ui.activity.cousumgold.ConsumerGoldActivity;
import com.alpha.gather.ui.activity.dish.OnlineBookActivity;
import com.alpha.gather.ui.activity.merchant.MerchantAddPhoneActivity;
import com.alpha.gather.ui.activity.merchant.MyCommitMerchantActivity;
import com.alpha.gather.ui.activity.order.MyOrderActivity;
import com.alpha.gather.ui.activity.person.AboutActivity;
import com.alpha.gather.ui.activity.person.BusinessCircleMerchantActivity;
import com.alpha.gather.ui.activity.person.DistrictCountyAgentActivity;
import com.alpha.gather.ui.activity.person.FeedbackActivity;
import com.alpha.gather.ui.activity.person.PersonSettingsActivity;
import com.alpha.gather.ui.activity.person.ServiceProviderActivity;
import com.alpha.gather.ui.adapter.BenefitTabAdapter;
import com.alpha.gather.ui.adapter.CommonPagerAdapter;
import com.alpha.gather.ui.fragment.base.BaseFragment;
import com.alpha.gather.ui.fragment.benefit.BenefitTabFragment;
import com.alpha.gather.ui.view.CircleMerchantStatView;
import com.alpha.gather.ui.view.MyViewPager;
import com.alpha.gather.ui.view.SmartView;
import com.alpha.gather.ui.view.chart.BarChartView;
import com.alpha.gather.ui.view.chart.LineChartView;
import com.alpha.gather.utils.DateUtil;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.PhoneUtil;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class MineTabFragment extends BaseFragment implements MineContract.View, ViewPager.OnPageChangeListener {

    /**
     * Created in initWidget. onResume and checkDateClick call it without a null check, so
     * initWidget must run before either of them.
     */
    MinePersenter minePersenter;

    LinearLayout settingsView;

    PieChart pieChartView;

    CircleImageView portraitImageView;

    TextView userNameView;

    TextView shopKeeperView;

    TextView phoneView;

    LinearLayout totalIntegralsView;

    LinearLayout residualIntegralView;

    View offlineConsumptionView;

    View myOrderView;

    View llBenefitsView;

    View memberNumView;

    View myBusinessFirmView;

    View shareView;

    View cashImageView;

    TextView favoriteMerchantView;

    TextView collectProductView;

    TextView totalIntegralsTextView;

    TextView residualIntegralTextView;

    TextView offlineOrderNumView;

    TextView offlineTotalMoneyView;

    TextView offlineReceivePointView;

    TextView onlineOrderNumView;

    TextView onlineTotalMoneyView;

    TextView onlineReceivePointView;

    TextView checkDateView;

    TextView selectBeniView;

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

    TextView onlineReferrerOtherView;

    View llIronView;

    TextView onlineMerchantNum;

    TextView yesterdayAmountView;

    TextView yesterdayAddMemberView;

    TextView applyMerchantNumView;

    MyViewPager benefitViewPager;

    RecyclerView benefitRecyclerView;

    View llServeCircleView;

    CircleMerchantStatView circleMerchantStatView;

    LineChartView amountChartView;

    LineChartView memberNumChartView;

    BarChartView barChartView;

    TextView bookOrderNumView;

    TextView reserveTotalMoneyView;

    TextView reserveReceivePointView;


    /**
     * The month key sent with getAwardGraph and passed to BenefitsListActivity on pie taps. It
     * stays empty until a month is picked in checkDateClick, so the first request from initWidget
     * sends "".
     */
    String currentDate = "";
    String currentType = "";

    /**
     * Parallel lists filled by initLists: index i holds the page fragment and the merchant name
     * for the i-th BenefitTabName. titles.size() is also what initBenefitViews compares to decide
     * whether to rebuild.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Set to the month popup while it exists, and back to null on dismiss. A non-null value that
     * reports isShow() means the next tap should close it.
     */
    SmartView dateViewDialog;

    CommonPagerAdapter commonPagerAdapter;
    BenefitTabAdapter benefitTabAdapter;
    /**
     * The page last selected by a swipe. It is reapplied to the strip and the pager each time
     * initBenefitViews rebuilds them.
     */
    int currentBenefitPos = 0;

    /**
     * The latest value passed to showPersonalCenter, which can be null. cashClick reads the
     * withdrawable award from it.
     */
    PersonalCenter personalCenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        minePersenter = new MinePersenter(this);
        minePersenter.getAwardGraph(currentDate);
        minePersenter.getMerchantTabList();

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserView();
        minePersenter.getPersonalCenter();
        minePersenter.getMerchantTabList();
    }

    /**
     * With no stored user, the header falls back to the ic_portrait image and empty text, and the
     * shopkeeper label is hidden. Otherwise name, phone and picture come from the user, and the
     * label shows only when isOnlineUser is true.
     */
    protected void refreshUserView() {
        User user = SharedPreferenceManager.getUser();
        if (user == null) {
            portraitImageView.setImageResource(R.mipmap.ic_portrait);
            userNameView.setText("");
            phoneView.setText("");
            shopKeeperView.setVisibility(View.GONE);
        } else {
            userNameView.setText(user.getUsername());
            phoneView.setText(user.getPhoneNum());
            if (user.isOnlineUser()) {
                shopKeeperView.setVisibility(View.VISIBLE);
            } else {
                shopKeeperView.setVisibility(View.GONE);
            }
            // ic_portrait is passed as the default image, the same one used when no user is
            // stored.
            GlideUtil.showImgDef(user.getProfilePic(), R.mipmap.ic_portrait, portraitImageView);
        }
    }

    /**
     * Called only from initProfit, which already filters the list to the four award types handled
     * below.
     */
    protected void initPieChart(List<SimpleProfitItem> profitItems) {
        List<PieEntry> pieEntries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (SimpleProfitItem simpleProfitItem : profitItems) {
            // Each slice takes its size from the numeric string value, its label from the key, and
            // the award type as entry data for taps. For example, value "60" gives a slice of 60.
            // A value that does not parse as a float makes parseFloat throw here.
            pieEntries.add(new PieEntry(Float.parseFloat(simpleProfitItem.getValue()), simpleProfitItem.getKey(), simpleProfitItem.getType()));
            // A color is added only for the four known types. Because initProfit passes only those
            // types, colors stays the same length as pieEntries, and slice i gets color i.
            if (simpleProfitItem.getType().equals(AwardType.MEMBER_REFERRAL.getCode())) {
                colors.add(Color.parseColor("#95c52c"));
            } else if (simpleProfitItem.getType().equals(AwardType.MERCHANT_REFERRAL.getCode())) {
                colors.add(Color.parseColor("#f16e87"));
            } else if (simpleProfitItem.getType().equals(AwardType.ONLINE_REFERRAL.getCode())) {
                colors.add(Color.parseColor("#3cb5c8"));
            } else if (simpleProfitItem.getType().equals(AwardType.ONLINE_MONTH_SALARY.getCode())) {
                colors.add(Color.parseColor("#eac831"));
            }
        }
        // Clearing first stops the slices of the previously selected month from showing once the
        // new data is set.
        pieChartView.clear();
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setColors(colors);
        pieDataSet.setSliceSpace(5f);

        // 默认绘制样式
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);
        pieData.setValueTextColor(Color.BLACK);
        pieData.setValueTextSize(9f);

        // 设置显示
        pieChartView.setDrawHoleEnabled(false);
        pieChartView.setEntryLabelColor(Color.BLACK);
        pieChartView.setEntryLabelTextSize(9f);
        // The description, legend and rotation are switched off, so the slice labels set above are
        // the only text on the chart.
        pieChartView.getDescription().setEnabled(false);
        pieChartView.getLegend().setEnabled(false);
        pieChartView.setRotationEnabled(false);

        pieChartView.setData(pieData);
        pieChartView.notifyDataSetChanged();

        // Set on every rebuild. A tapped slice opens the benefit list filtered by the current
        // month and that slice's award type.
        pieChartView.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The cast holds because every PieEntry above was built with getType() as its
                // data.
                String type = (String) e.getData();
                BenefitsListActivity.start(getActivity(), currentDate, type, null);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Only runs the login check. No screen is opened from here.
     */
    public void userHeadViewClick() {
        App.getContext().checkUserLogin(getActivity());
    }

    public void clickSettings() {
        // Like the handlers below that check login, this one returns early when checkUserLogin
        // returns false.
        if (!App.getContext().checkUserLogin(getActivity())) return;

        startActivity(new Intent(getActivity(), PersonSettingsActivity.class));
    }


    /**
     * Opens the coupon list with no login check.
     */
    public void llFollowStoreViewClick() {
        CouponListActivity.start(getActivity());
    }

    public void myCollectionViewClick() {
        MyCollectionActivity.start(getActivity());
    }


    public void totalIntegralsClick() {
        if (!App.getContext().checkUserLogin(getActivity())) return;
        IntegralListActivity.start(getActivity(), null);
    }

    public void residualIntegralClick() {
        ConsumerGoldActivity.start(getActivity());
    }

    public void offlineConsumptionClick() {
        if (!App.getContext().checkUserLogin(getActivity())) return;

        startActivity(new Intent(getActivity(), OfflineConsumptionActivity.class));
    }

    public void myOnlineBookViewClick() {
        OnlineBookActivity.start(getActivity());
    }

    public void myOrderClick() {
        if (!App.getContext().checkUserLogin(getActivity())) return;

        startActivity(new Intent(getActivity(), MyOrderActivity.class));
    }

    public void llBenefitsClick() {
        if (!App.getContext().checkUserLogin(getActivity())) return;

        // Passes empty date and type, so the list is not narrowed the way a pie-slice tap narrows
        // it.
        BenefitsListActivity.start(getActivity(), "", "", null);
    }

    public void memberNumClick() {
        if (!App.getContext().checkUserLogin(getActivity())) return;

        MemberListActivity.start(getActivity(), null);
    }

    public void businessFirmClick() {
        if (!App.getContext().checkUserLogin(getActivity())) return;

        BusinessFirmListActivity.start(getActivity(), null);
    }

    public void shareClick() {
        if (!App.getContext().checkUserLogin(getActivity())) return;

        InviteFriendActivity.start(getActivity());
    }

    public void cashClick() {
        if (!App.getContext().checkUserLogin(getActivity())) return;
        // Needs data from showPersonalCenter with a non-empty award. Before that data arrives, or
        // when the award is empty, it shows a message and stops.
        if (this.personalCenter == null || TextUtils.isEmpty(this.personalCenter.getAward())) {
            App.getContext().showMessage("收益数据为空");
            return;
        }
        // The award string from the last personal-centre response is handed to the cash-out screen
        // as it is.
        CashoutActivity.start(getActivity(), this.personalCenter.getAward(), null);
    }

    /**
     * Acts as a toggle: a tap while the popup is showing closes it. Otherwise a new month picker
     * is built and anchored to the tapped view.
     */
    public void checkDateClick(final TextView view) {
        if (!App.getContext().checkUserLogin(getActivity())) return;

        if (dateViewDialog != null && dateViewDialog.isShow()) {
            dateViewDialog.dismiss();
            dateViewDialog = null;
            return;
        }

        // Built fresh on each open from DateUtil.getRecent3Month.
        dateViewDialog = new SmartView(getActivity(), getMonthList());
        dateViewDialog.setOnItemClick(new SmartView.OnItemClick() {
            @Override
            public void onItemClick(int position, SmartView.ShowItemText selected) {

                // A selection that arrives after the fragment is marked destroyed is dropped
                // before it touches views or the presenter.
                if (mIsDestroy) return;

                // The cast requires the month items to be SmartSortItem. The key becomes
                // currentDate, the value is the label written into the tapped view, and the award
                // graph is requested again for that month.
                SmartSortItem item = (SmartSortItem) selected;
                currentDate = item.getKey();
                view.setText(item.getValue());
                minePersenter.getAwardGraph(currentDate);
            }
        });

        new XPopup.Builder(getActivity())
                .atView(view)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {
                        // Clearing on dismiss means a tap after an outside dismissal builds a new
                        // popup instead of trying to close one that is already gone.
                        dateViewDialog = null;
                    }
                }).asCustom(dateViewDialog);
        // Shown only after asCustom has attached the popup to the builder's anchor and callback.
        dateViewDialog.show();

    }

    public void addNewMerchantViewClick() {
        MerchantAddPhoneActivity.start(getActivity());
    }

    public void myAddMerchantViewClick() {
        MyCommitMerchantActivity.start(getActivity());
    }

    public void watchMerchantViewClick() {
        BusinessCircleMerchantActivity.start(getActivity());
    }

    public void rlDistrictCountyAgentClick() {
        DistrictCountyAgentActivity.start(getActivity());
    }

    public void rlFeedbackClick() {
        FeedbackActivity.start(getActivity());
    }

    public void llHotPhoneViewClick() {
        // Dials the fixed number given here.
        PhoneUtil.callPhone(getActivity(), "012-34567890");
    }

    public void rlAboutClick() {
        AboutActivity.start(getActivity());
    }

    public void rlServiceProviderClick() {
        ServiceProviderActivity.start(getActivity());
    }

    private List<SmartView.ShowItemText> getMonthList() {
        return DateUtil.getRecent3Month();
    }


    /**
     * Rebuilds only when the merchant count differs from the number of titles. If 3 merchants come
     * back again on resume, it returns at once. With 4, the strip and the pager are rebuilt.
     */
    private void initBenefitViews(List<BenefitTabName> benefitTabNames) {
        if (titles.size() == benefitTabNames.size())
            return;

        // Both lists are cleared before initLists appends, so page indices start again at 0.
        titles.clear();
        fragments.clear();
        initLists(benefitTabNames);
        // With a single merchant the tab strip is hidden and only the pager shows.
        if (benefitTabNames.size() == 1) {
            benefitRecyclerView.setVisibility(View.GONE);
        } else {
            benefitRecyclerView.setVisibility(View.VISIBLE);
        }
        benefitTabAdapter = new BenefitTabAdapter(benefitTabNames);
        benefitTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tab tap highlights the tab, scrolls the strip to it and moves the pager. The
                // pager's own onPageSelected then sets currentBenefitPos.
                benefitTabAdapter.setSelection(position);
                benefitRecyclerView.scrollToPosition(position);
                if (commonPagerAdapter != null)
                    benefitViewPager.setCurrentItem(position);
            }
        });
        benefitRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        benefitRecyclerView.setAdapter(benefitTabAdapter);

        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        FragmentManager fragmentManager = getChildFragmentManager();
        commonPagerAdapter = new CommonPagerAdapter(fragments, titles, fragmentManager);
        benefitViewPager.setAdapter(commonPagerAdapter);
        // The off-screen limit is set to the page count, so every merchant page stays alive. With
        // 4 merchants the limit is 4.
        benefitViewPager.setOffscreenPageLimit(fragments.size());
        benefitViewPager.addOnPageChangeListener(this);
        // Reapplies the last selected position to the strip, its scroll and the pager after a
        // rebuild.
        benefitTabAdapter.setSelection(currentBenefitPos);
        benefitRecyclerView.scrollToPosition(currentBenefitPos);
        benefitViewPager.setCurrentItem(currentBenefitPos);
    }

    /**
     * Appends to titles and fragments rather than replacing them. Index i is passed to newInstance
     * so each page knows its position.
     */
    protected void initLists(List<BenefitTabName> benefitTabNames) {
        for (int i = 0; i < benefitTabNames.size(); i++) {
            BenefitTabName nameItem = benefitTabNames.get(i);
            titles.add(nameItem.getMerchantName());
            BenefitTabFragment fragment = BenefitTabFragment.newInstance(nameItem.getVuserId(), i);
            fragments.add(fragment);
        }
    }

    @Override
    public void showPersonalCenter(PersonalCenter personalCenter) {
        // Stored even when null, so a later cashClick shows its message instead of using older
        // data.
        this.personalCenter = personalCenter;
        if (personalCenter != null) {
            refreshPerson(personalCenter);
            // The trading-area block and its three charts are shown only when isTradingArea is
            // true. Otherwise the whole block is hidden and the charts are not updated.
            if (personalCenter.isTradingArea()) {
                llServeCircleView.setVisibility(View.VISIBLE);
                amountChartView.setTitleChartView("营业额");
                amountChartView.setData(personalCenter.getCategory(), personalCenter.getAmountValue());
                memberNumChartView.setTitleChartView("新增用户数");
                memberNumChartView.setData(personalCenter.getCategory(), personalCenter.getMemberNumValue());
                barChartView.setTitleChartView("顾客构成");
                // A LinkedHashMap keeps insertion order, so the three series pair with the three
                // colors by position: the first key gets the first color.
                LinkedHashMap<String, List<Float>> chartValues = new LinkedHashMap<>();
                chartValues.put("新增用户", personalCenter.getNewCustomerValue());
                chartValues.put("回头客", personalCenter.getOldCustomerValue());
                chartValues.put("贤邻聚导流", personalCenter.getOtherCustomerValue());
                List<Integer> colors = Arrays.asList(getResources().getColor(R.color.fe117c),
                        getResources().getColor(R.color.ffc069),
                        getResources().getColor(R.color.f06caf4));
                barChartView.setData(personalCenter.getCategory(), chartValues, colors);
            }else {
                llServeCircleView.setVisibility(View.GONE);
            }

            CircleMerchantStat circleMerchantStat = getCircleMerchantStat(personalCenter);
            if (circleMerchantStat != null) {
                circleMerchantStatView.showView(circleMerchantStat);
            }

            // Concatenating "" makes the count a string, so setText does not treat a number as a
            // resource id.
            bookOrderNumView.setText(personalCenter.getReserveOrderNum() + "");
            reserveTotalMoneyView.setText(personalCenter.getReserveTotalMoney());
            reserveReceivePointView.setText(personalCenter.getReserveReceivePoint());
        }
    }

    /**
     * Copies the today, yesterday and current-month order money, order counts and member counts
     * into a new CircleMerchantStat. It returns null only for null input.
     */
    protected CircleMerchantStat getCircleMerchantStat(PersonalCenter personalCenter) {
        if (personalCenter == null) return null;

        CircleMerchantStat circleMerchantStat = new CircleMerchantStat();
        circleMerchantStat.setTodayOrderMoney(personalCenter.getTodayOrderMoney());
        circleMerchantStat.setTodayOrderNum(personalCenter.getTodayOrderNum());
        circleMerchantStat.setTodayMemberNum(personalCenter.getTodayMemberNum());
        circleMerchantStat.setYesterdayMemberNum(personalCenter.getYesterdayMemberNum());
        circleMerchantStat.setYesterdayOrderMoney(personalCenter.getYesterdayOrderMoney());
        circleMerchantStat.setYesterdayOrderNum(personalCenter.getYesterdayOrderNum());
        circleMerchantStat.setCurrentMonthMemberNum(personalCenter.getCurrentMonthMemberNum());
        circleMerchantStat.setCurrentMonthOrderMoney(personalCenter.getCurrentMonthOrderMoney());
        circleMerchantStat.setCurrentMonthOrderNum(personalCenter.getCurrentMonthOrderNum());
        return circleMerchantStat;
    }

    @Override
    public void loadPersonFail() {

    }

    @Override
    public void showAwardGraph(List<SimpleProfitItem> profitItems) {
        initProfit(profitItems);
    }

    @Override
    public void loadAwardGraphFail() {

    }

    /**
     * Splits the items. The one keyed "all" supplies the total text, items of the four award types
     * become pie slices, and anything else is dropped. For example, all=100, MEMBER_REFERRAL=60
     * and MERCHANT_REFERRAL=40 give the text "100" and two slices of 60 and 40.
     */
    protected void initProfit(List<SimpleProfitItem> profitItems) {
        List<SimpleProfitItem> pieitems = new ArrayList<>();
        SimpleProfitItem allitem = null;
        if (profitItems != null && profitItems.size() > 0) {
            for (SimpleProfitItem item : profitItems) {
                // If several items are keyed "all", the last one seen supplies the total.
                if (!TextUtils.isEmpty(item.getKey())
                        && item.getKey().equals("all")) {
                    allitem = item;
                } else if (!TextUtils.isEmpty(item.getType()) && (item.getType().equals(AwardType.MEMBER_REFERRAL.getCode())
                        || item.getType().equals(AwardType.MERCHANT_REFERRAL.getCode())
                        || item.getType().equals(AwardType.ONLINE_REFERRAL.getCode())
                        || item.getType().equals(AwardType.ONLINE_MONTH_SALARY.getCode()))) {
                    pieitems.add(item);
                }
            }
        }

        if (allitem != null) {
            selectBeniView.setText(allitem.getValue() + "");
        } else {
            // A null or empty list, or one with no "all" item, blanks the total. initPieChart then
            // draws an empty chart.
            selectBeniView.setText("");
        }

        initPieChart(pieitems);
    }

    @Override
    public void getMerchantTabListFail() {

    }

    @Override
    public void getMerchantTabListSuccess(List<BenefitTabName> merchants) {
        // A null or empty list is ignored, so the pages already built stay in place.
        if (merchants != null && merchants.size() != 0) {
            initBenefitViews(merchants);
        }
    }

    protected void refreshPerson(PersonalCenter personalCenter) {
        // Writes the server's picture, name and phone into the stored user and saves it before
        // redrawing the header. When no user is stored this step is skipped, and only the counts
        // below are written.
        User user = SharedPreferenceManager.getUser();
        if (user != null) {
            user.setProfilePic(personalCenter.getProfilePic());
            user.setUsername(personalCenter.getUsername());
            user.setPhoneNum(personalCenter.getPhoneNum());
            SharedPreferenceManager.saveUser(user);
            refreshUserView();
        }

        // Numeric counts become strings with + "" so setText shows them as text.
        favoriteMerchantView.setText(personalCenter.getValidCouponNum() + "");
        collectProductView.setText(personalCenter.getFavoriteProductNum() + "");
        totalIntegralsTextView.setText(personalCenter.getAllPoint());
        residualIntegralTextView.setText(personalCenter.getVirtualMoney());

        offlineOrderNumView.setText(personalCenter.getOfflineOrderNum() + "");
        offlineTotalMoneyView.setText(personalCenter.getOfflineTotalMoney());
        offlineReceivePointView.setText(personalCenter.getOfflineReceivePoint());

        onlineOrderNumView.setText(personalCenter.getOnlineOrderNum() + "");
        onlineTotalMoneyView.setText(personalCenter.getOnlineTotalMoney());
        onlineReceivePointView.setText(personalCenter.getOnlineReceivePoint());

        allAwardView.setText("累计收益：" + TextUtil.processEmptyString(personalCenter.getAllAward()));
        currentMonthAwardView.setText("本月收益：" + TextUtil.processEmptyString(personalCenter.getCurrentMonthAward()));
        awardView.setText("可提现：" + TextUtil.processEmptyString(personalCenter.getAward()));

        // The referral counts are made strings first, so they go through the same
        // processEmptyString call as the award amounts.
        memberReferrerAllView.setText("分享总数：" + TextUtil.processEmptyString(personalCenter.getMemberReferrerAll() + ""));
        memberReferrerDirectView.setText("直接分享：" + TextUtil.processEmptyString(personalCenter.getMemberReferrerDirect() + ""));
        memberReferrerIndirectView.setText("间接分享：" + TextUtil.processEmptyString(personalCenter.getMemberReferrerIndirect() + ""));

        offlineReferrerAllView.setText("分享总数：" + TextUtil.processEmptyString(personalCenter.getOfflineReferrerAll() + ""));
        offlineReferrerDirectView.setText("直接分享：" + TextUtil.processEmptyString(personalCenter.getOfflineReferrerDirect() + ""));
        offlineReferrerIndirectView.setText("间接分享：" + TextUtil.processEmptyString(personalCenter.getOfflineReferrerIndirect() + ""));

        onlineReferrerAllView.setText("分享总数：" + TextUtil.processEmptyString(personalCenter.getOnlineReferrerAll() + ""));
        onlineReferrerDirectView.setText("直接分享：" + TextUtil.processEmptyString(personalCenter.getOnlineReferrerDirect() + ""));
        onlineReferrerIndirectView.setText("间接分享：" + TextUtil.processEmptyString(personalCenter.getOnlineReferrerIndirect() + ""));
        onlineReferrerOtherView.setText("其他统计：" + TextUtil.processEmptyString(personalCenter.getOnlineReferrerOther() + ""));

        // The iron section is shown or hidden on every refresh, so its visibility always follows
        // the latest response.
        if (personalCenter.isIron()) {
            llIronView.setVisibility(View.VISIBLE);
        } else {
            llIronView.setVisibility(View.GONE);
        }

        onlineMerchantNum.setText(personalCenter.getMerchantNum() + "");
        applyMerchantNumView.setText(personalCenter.getApplyMerchantNum() + "");
        yesterdayAmountView.setText(personalCenter.getAmount() + "");
        yesterdayAddMemberView.setText(personalCenter.getMemberNum() + "");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes update currentBenefitPos so a later rebuild in initBenefitViews returns to this
        // page. They also move the tab highlight and scroll the strip to match.
        currentBenefitPos = position;
        benefitTabAdapter.setSelection(position);
        benefitRecyclerView.scrollToPosition(currentBenefitPos);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
