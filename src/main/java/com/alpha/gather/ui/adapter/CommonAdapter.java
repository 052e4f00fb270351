/*
 * Binds a mixed list of entries to RecyclerView rows: each entry is a MultipleItem whose type code
 * picks a layout registered in a constructor and a render method chosen in convert. Each render
 * method casts the item to the entity class for its code, reads that entity's getters and writes
 * text, images, colors and visibility into the row's views. Several renderers build nested lists
 * with adapters created on every bind, and some of those open detail screens on click. The first
 * constructor registers the general set of codes; the second registers only the book-order layout
 * and stores typeFrom, which the book-order click passes on.
 */
package com.alpha.gather.ui.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.BenefitDetailListItem;
import com.alpha.gather.entity.BenefitItem;
import com.alpha.gather.entity.BookOrderEntity;
import com.alpha.gather.entity.BusinessFirmItem;
import com.alpha.gather.entity.CollageOrderListEntity;
import com.alpha.gather.entity.GollageProListEntity;
import com.alpha.gather.entity.IntegralItem;
import com.alpha.gather.entity.MemberListItem;
import com.alpha.gather.entity.MerchantDetail;
import com.alpha.gather.entity.MerchantItem;
import com.alpha.gather.entity.MsgListEntity;
import com.alpha.gather.entity.MultipleItem;
import com.alpha.gather.entity.NoticeItem;
import com.alpha.gather.entity.OfflineConsumptionItem;
import com.alpha.gather.entity.RecommendMerchantItem;
import com.alpha.gather.entity.TeamMoneyRecodeEntity;
import com.alpha.gather.entity.areamerchant.AreaMerchantItem;
import com.alpha.gather.entity.coupon.CouponItem;
import com.alpha.gather.entity.coupon.CouponPackItem;
import com.alpha.gather.entity.cousumgold.MerchantCousumer;
import com.alpha.gather.entity.mall.Evaluate;
import com.alpha.gather.entity.merchant.MerchantCommitApplying;
import com.alpha.gather.entity.merchant.MerchantCommitOnline;
import com.alpha.gather.entity.merchant.MerchantVerifyResponse;
import com.alpha.gather.ui.activity.collage.CollageOrderInfoActivity;
import com.alpha.gather.ui.activity.order.BookingOrderInfoActivity;
import com.alpha.gather.ui.view.XListViewForScrollView;
import com.alpha.gather.utils.DisplayUtils;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.IntentUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * The base adapter inflates a layout per type code and hands convert a BaseViewHolder, whose
 * getView and setText look up child views by id within the current row.
 */
public class CommonAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    /**
     * Set only by the two-argument constructor and null after the one-argument one; renderBookList
     * copies it into the "type" extra for the booking detail screen.
     */
    private String typeFrom;

    /**
     * Maps each type code to the layout inflated for it. Codes 1 and 3 share one layout, and so do
     * 21 and 24, yet convert binds each code of a pair with a different render method.
     */
    public CommonAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_common_league_business);
        addItemType(2, R.layout.item_common_web_store);
        addItemType(3, R.layout.item_common_league_business);
        addItemType(20, R.layout.item_common_notice);
        addItemType(21, R.layout.item_common_integral);
        addItemType(22, R.layout.item_list_offline_consumption);
        addItemType(23, R.layout.item_common_member_list);
        addItemType(24, R.layout.item_common_integral);
        addItemType(30, R.layout.item_benefit_detail_lit);
        addItemType(25, R.layout.item_common_business_firm);
        addItemType(41, R.layout.header_list_commit_online);
        addItemType(42, R.layout.header_list_commit_applying);
        addItemType(43, R.layout.item_merchant_verify_detail);
        addItemType(50, R.layout.item_business_circle_merchant);
        addItemType(60, R.layout.item_coupon);
        addItemType(61, R.layout.item_coupon_pack);
        addItemType(70, R.layout.item_merchant_consumer_gold);
        addItemType(80, R.layout.item_reward);
        addItemType(81, R.layout.item_label_mall);
        addItemType(85, R.layout.item_evaluate);
        addItemType(8738, R.layout.layout_item_mearch_commont);
        addItemType(13107, R.layout.layout_msg_list);
        addItemType(17476, R.layout.item_ping_list);
        addItemType(21845, R.layout.item_ping_order_list);
        addItemType(26214, R.layout.item_ping_recode_list);

    }

    /**
     * Registers only code 4369, the book-order row, so an adapter built this way is meant for
     * BookOrderChlidEntity entries, and it keeps typeFrom for their click handler.
     */
    public CommonAdapter(List<MultipleItem> data,String typeFrom) {
        super(data);
        addItemType(4369, R.layout.item_book_list);
        this.typeFrom = typeFrom;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        int type = helper.getItemViewType();
        switch (type) {
            case 1:
                renderType1(helper, item);
                break;
            case 2:
                renderWebStore(helper,item);
                break;
            case 3:
                renderLeague(helper, item);
                break;
            case 20:
                renderNoticeList(helper, item);
                break;
            case 21:
                renderIntegralList(helper, item);
                break;
            case 22:
                rederOfflineConsume(helper, item);
                break;
            case 23:
                renderMemeberList(helper, item);
                break;
            case 24:
                renderBenefitList(helper, item);
                break;
            case 30:
                renderBenefitDetailList(helper, item);
                break;
            case 25:
                renderBussinessFirmList(helper, item);
                break;
            case 41:
                renderCommitOnline(helper, item);
                break;
            case 42:
                renderCommitApply(helper, item);
                break;
            case 43:
                renderMerchantVerifyDetail(helper, item);
                break;
            case 50:
                renderAreaMerchant(helper, item);
                break;
            case 60:
                renderCoupon(helper, item);
                break;
            case 61:
                renderCouponPack(helper, item);
                break;
            case 70:
                renderMerchantCousumer(helper, item);
                break;
            case 85:
                renderEvaluage(helper, item);
                break;
            case 4369:
                renderBookList(helper, item);
                break;
            case 8738:
                renderPinJiaList(helper, item);
                break;
            case 13107:
                renderMsgList(helper, item);
                break;
            case 17476:
                renderPinTuanList(helper, item);
                break;
            case 21845:
                renderPinOrderList(helper, item);
                break;
            case 26214:
                renderPinRecodeList(helper, item);
                break;
            // A code with no case leaves the inflated row exactly as the layout defines it.
            default:
                break;
        }
    }

    /**
     * Fills a recommended-merchant row: name, star rating and score, sales count, point rate,
     * address, a member tag, feature labels, function tags, an activity list, distance and logo.
     */
    protected void renderType1(BaseViewHolder helper, MultipleItem item) {
        RecommendMerchantItem entity = (RecommendMerchantItem) item;
        helper.setText(R.id.nameView, entity.getName());
        String score = entity.getScore();
        // The score string must parse as a number: Double.parseDouble throws NumberFormatException
        // on other text and NullPointerException on null. For example "4.5" gives a rating of
        // 4.5f, and the score line gets a unit suffix.
        double temp = Double.parseDouble(score);
        SimpleRatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setRating((float) temp);
        helper.setText(R.id.scoreView, score + "分");
        helper.setText(R.id.tradeNumView, "已售" + entity.getTradeNum() + "单");
        helper.setText(R.id.integralView, entity.getPointRate());
        helper.setText(R.id.addressView, entity.getAddressDetail());

        ImageView iv_tag = helper.getView(R.id.iv_tag);
        // Only the values "vip" and "league" choose a tag image; an empty or null label hides the
        // tag.
        if (!TextUtils.isEmpty(entity.getMemberLabel())) {
            iv_tag.setVisibility(View.VISIBLE);
            switch (entity.getMemberLabel()){
                case "vip":
                    iv_tag.setImageResource(R.mipmap.ic_huiyuan_tag);
                    break;
                case "league":
                    iv_tag.setImageResource(R.mipmap.ic_lianmeng_tag);
                    break;
            }
        } else {
            iv_tag.setVisibility(View.GONE);
        }
        LinearLayout labelContainerView = helper.getView(R.id.featureContainerView);
        // Holders are recycled, so labels added for an earlier item are cleared before this item's
        // labels are added; without this they would pile up.
        labelContainerView.removeAllViews();
        List<String> labels = entity.getFeatureLabels();
        Resources r = labelContainerView.getContext().getResources();
        if (labels != null && labels.size() > 0) {
            TextView textView;
            // Each label becomes a code-built TextView with 11sp centered gray text on a small
            // gray background, wrapping its content.
            for (int i = 0; i < labels.size(); i++) {
                textView = new TextView(labelContainerView.getContext());
                textView.setText(labels.get(i));
                textView.setTextSize(11f);
                textView.setTextColor(labelContainerView.getContext().getResources().getColor(R.color.c6e6e72));
                textView.setGravity(Gravity.CENTER);
                textView.setBackground(r.getDrawable(R.drawable.bg_gray_c2_soild_small));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only a right margin is set, converted from 5 dp to pixels, so labels sit in a
                // row with a gap after each one.
                layoutParams.setMargins(0, 0, DisplayUtils.dp2px(5), 0);
                textView.setLayoutParams(layoutParams);
                labelContainerView.addView(textView);
            }
        }

        LinearLayout mGridFunction = helper.getView(R.id.mGridFunction);
        // Cleared for the same recycling reason as the label container above.
        mGridFunction.removeAllViews();
        if (entity.getFunctionList() != null && entity.getFunctionList().size() > 0) {
            for (int i = 0; i < entity.getFunctionList().size(); i++) {
                // Inflating with a null parent drops the XML root's layout parameters, so each tag
                // gets the LinearLayout's default parameters when added.
                View view = LayoutInflater.from(mGridFunction.getContext()).inflate(R.layout.item_buniess_support, null);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setText(entity.getFunctionList().get(i));
                mGridFunction.addView(view);
            }
            mGridFunction.setVisibility(View.VISIBLE);
        } else {
            mGridFunction.setVisibility(View.GONE);
        }

        XListViewForScrollView mGrid = helper.getView(R.id.mGrid);
        // A new BuniessListAdapter is created on every bind with this item's activity list.
        if (entity.getActivityListList() != null && entity.getActivityListList().size() > 0) {
            BuniessListAdapter buniessListAdapter = new BuniessListAdapter(mContext, entity.getActivityListList());
            mGrid.setAdapter(buniessListAdapter);
            mGrid.setVisibility(View.VISIBLE);
        } else {
            mGrid.setVisibility(View.GONE);
        }

        helper.setText(R.id.distanceView, entity.getDistanceStr());

        ImageView logoImageView = helper.getView(R.id.imageView);
        GlideUtil.showLegueItemImage(entity.getPic(), logoImageView);
    }

    /**
     * Fills a web-store row: name, city line, score, trade count, point rate, and three product
     * slots that each take a price, a name and an image.
     */
    protected void renderWebStore(BaseViewHolder helper, MultipleItem item) {
        RecommendMerchantItem entity = (RecommendMerchantItem) item;
        helper.setText(R.id.storeNameView, entity.getName());
        // The address line shows the city name after a fixed prefix rather than a street address.
        helper.setText(R.id.addressView, "网店：" + entity.getCityName());
        helper.setText(R.id.scoreView, entity.getScore());
        helper.setText(R.id.tradeNumView, entity.getTradeNum() + "条交易");
        helper.setText(R.id.integralView, entity.getPointRate());

        helper.setText(R.id.imgRoomView1, entity.getPrice1());
        helper.setText(R.id.imgRoomView2, entity.getPrice2());
        helper.setText(R.id.imgRoomView3, entity.getPrice3());

        helper.setText(R.id.imgTxtView1, entity.getName1());
        helper.setText(R.id.imgTxtView2, entity.getName2());
        helper.setText(R.id.imgTxtView3, entity.getName3());

        ImageView logoImageView1 = helper.getView(R.id.imgView1);
        ImageView logoImageView2 = helper.getView(R.id.imgView2);
        ImageView logoImageView3 = helper.getView(R.id.imgView3);

        GlideUtil.show3ImgDefRound(entity.getPic1(),logoImageView1);
        GlideUtil.show3ImgDefRound(entity.getPic2(),logoImageView2);
        GlideUtil.show3ImgDefRound(entity.getPic3(),logoImageView3);
    }

    /**
     * Binds the same layout as renderType1, but from a MerchantItem, and adds an industry line;
     * the rating, tag, label, function and activity steps follow the same rules.
     */
    protected void renderLeague(BaseViewHolder helper, MultipleItem item) {
        MerchantItem entity = (MerchantItem) item;
        helper.setText(R.id.nameView, entity.getName());
        String score = entity.getScore();
        // Same parse rule as renderType1: a null or non-numeric score throws here.
        double temp = Double.parseDouble(score);
        SimpleRatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setRating((float) temp);
        helper.setText(R.id.scoreView, score + "分");
        helper.setText(R.id.tradeNumView, "已售" + entity.getTradeNum() + "单");
        helper.setText(R.id.integralView, entity.getPointRate());
        helper.setText(R.id.addressView, entity.getAddressDetail());
        String industryName = entity.getIndustryName();
        String industryName2 = entity.getIndustryNameTwo();
        // Joins the two industry names with "|": "A" and "B" give "A|B", "A" alone gives "A", an
        // empty first name with "B" gives "|B", and two empty names give "".
        String industryRall = "";
        if (!TextUtils.isEmpty(industryName)) {
            industryRall = industryName;
        }
        if (!TextUtils.isEmpty(industryName2)) {
            industryRall += "|";
            industryRall += industryName2;
        }
        helper.setText(R.id.industryNameView, industryRall);
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        if (!TextUtils.isEmpty(entity.getMemberLabel())) {
            iv_tag.setVisibility(View.VISIBLE);
            switch (entity.getMemberLabel()){
                case "vip":
                    iv_tag.setImageResource(R.mipmap.ic_huiyuan_tag);
                    break;
                case "league":
                    iv_tag.setImageResource(R.mipmap.ic_lianmeng_tag);
                    break;
            }
        } else {
            iv_tag.setVisibility(View.GONE);
        }

        LinearLayout labelContainerView = helper.getView(R.id.featureContainerView);
        // Cleared so a recycled row does not keep the previous merchant's labels.
        labelContainerView.removeAllViews();
        List<String> labels = entity.getFeatureLabels();
        Resources r = labelContainerView.getContext().getResources();
        if (labels != null && labels.size() > 0) {
            TextView textView;
            for (int i = 0; i < labels.size(); i++) {
                textView = new TextView(labelContainerView.getContext());
                textView.setText(labels.get(i));
                textView.setTextSize(11f);
                textView.setTextColor(labelContainerView.getContext().getResources().getColor(R.color.c6e6e72));
                textView.setGravity(Gravity.CENTER);
                textView.setBackground(r.getDrawable(R.drawable.bg_gray_c2_soild_small));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, DisplayUtils.dp2px(5), 0);
                textView.setLayoutParams(layoutParams);
                labelContainerView.addView(textView);
            }
        }

        LinearLayout mGridFunction = helper.getView(R.id.mGridFunction);
        // Cleared so a recycled row does not keep the previous merchant's function tags.
        mGridFunction.removeAllViews();
        if (entity.getFunctionList() != null && entity.getFunctionList().size() > 0) {
            for (int i = 0; i < entity.getFunctionList().size(); i++) {
                View view = LayoutInflater.from(mGridFunction.getContext()).inflate(R.layout.item_buniess_support, null);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setText(entity.getFunctionList().get(i));
                mGridFunction.addView(view);
            }
            mGridFunction.setVisibility(View.VISIBLE);
        } else {
            mGridFunction.setVisibility(View.GONE);
        }

        XListViewForScrollView mGrid = helper.getView(R.id.mGrid);
        // The grid is shown only when the item has activities.
        if (entity.getActivityListList() != null && entity.getActivityListList().size() > 0) {
            BuniessListAdapter buniessListAdapter = new BuniessListAdapter(mContext, entity.getActivityListList());
            mGrid.setAdapter(buniessListAdapter);
            mGrid.setVisibility(View.VISIBLE);
        } else {
            mGrid.setVisibility(View.GONE);
        }

        helper.setText(R.id.distanceView, entity.getDistanceStr());

        ImageView logoImageView = helper.getView(R.id.imageView);
        GlideUtil.showLegueItemImage(entity.getPic(), logoImageView);
    }

    /**
     * Fills a points record with type name, time and value.
     */
    protected void renderIntegralList(BaseViewHolder helper, MultipleItem item) {

        // The first row has no divider above it, so its top line is hidden.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.topLineView).setVisibility(View.GONE);
        }

        IntegralItem entity = (IntegralItem) item;
        helper.setText(R.id.nameView, entity.getPointTypeName());
        helper.setText(R.id.timeView, entity.getTime());
        helper.setText(R.id.moneyView, entity.getValue());
    }

    /**
     * Uses the same layout and the same three fields as the points list, read from a BenefitItem.
     */
    protected void renderBenefitList(BaseViewHolder helper, MultipleItem item) {

        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.topLineView).setVisibility(View.GONE);
        }

        BenefitItem entity = (BenefitItem) item;
        helper.setText(R.id.nameView, entity.getPointTypeName());
        helper.setText(R.id.timeView, entity.getTime());
        helper.setText(R.id.moneyView, entity.getValue());
    }

    /**
     * A plain key/value row from the benefit detail entity.
     */
    protected void renderBenefitDetailList(BaseViewHolder helper, MultipleItem item) {
        BenefitDetailListItem entity = (BenefitDetailListItem) item;
        helper.setText(R.id.keyView, entity.getKey());
        helper.setText(R.id.valueView, entity.getValue());
    }

    /**
     * Fills an offline purchase row with merchant, pay time, total, point rate and points
     * received.
     */
    protected void rederOfflineConsume(BaseViewHolder helper, MultipleItem item) {
        OfflineConsumptionItem entity = (OfflineConsumptionItem) item;
        if (helper.getAdapterPosition() == 1) {
            helper.getView(R.id.topLineView).setVisibility(View.GONE);
        }
        helper.setText(R.id.merchantNameView, entity.getMerchantName());
        helper.setText(R.id.timeView, entity.getPayTime());
        helper.setText(R.id.totalMoneryView, entity.getTotalMoney());
        helper.setText(R.id.pointRateView, entity.getPointRate());
        helper.setText(R.id.receivePointValue, entity.getReceivePointValue());
    }

    /**
     * Shows phone, user name, registration date and a labelled count of indirect referrals.
     */
    public void renderMemeberList(BaseViewHolder helper, MultipleItem item) {
        MemberListItem entity = (MemberListItem) item;
        helper.setText(R.id.phoneView, entity.getPhoneNum());
        helper.setText(R.id.userNameView, entity.getUsername());
        helper.setText(R.id.registerDateView, entity.getRegistTime());
        helper.setText(R.id.numView, "间推总人数(人)" + entity.getIndirect());
    }

    /**
     * Same fields as the member list plus a merchant flag and the indirect count without a label.
     */
    public void renderBussinessFirmList(BaseViewHolder helper, MultipleItem item) {
        BusinessFirmItem entity = (BusinessFirmItem) item;
        helper.setText(R.id.phoneView, entity.getPhoneNum());
        helper.setText(R.id.userNameView, entity.getUsername());
        helper.setText(R.id.registerDateView, entity.getRegistTime());
        helper.setText(R.id.isMerchantView, entity.getIsMerchant());
        // Appending an empty string turns the value into text, so the CharSequence overload of
        // setText is used.
        helper.setText(R.id.indirectNumView, entity.getIndirect() + "");
    }

    /**
     * Binds time, title and digest straight onto the notice row's TextViews.
     */
    public void renderNoticeList(BaseViewHolder helper, MultipleItem item) {
        NoticeItem entity = (NoticeItem) item;
        TextView timeView = helper.getView(R.id.timeView);
        TextView titleView = helper.getView(R.id.titleView);
        TextView digestView = helper.getView(R.id.digestView);
        timeView.setText(entity.getTime());
        titleView.setText(entity.getTitle());
        digestView.setText(entity.getDigest());
    }

    /**
     * Fills a merchant summary header: name, date, and yesterday's amount and member figures, each
     * with a trend arrow and color chosen from its sign field.
     */
    public void renderCommitOnline(BaseViewHolder helper, MultipleItem item) {
        MerchantCommitOnline entity = (MerchantCommitOnline) item;

        helper.setText(R.id.merchantNameView, entity.getMerchantName());
        helper.setText(R.id.dateView, entity.getTime());
        TextView yesterdayAmountView = helper.getView(R.id.yesterdayAmount);
        TextView textView = helper.getView(R.id.yesterdayAmountPoint);
        TextView yesterdayUserNumView = helper.getView(R.id.yesterdayUserNumView);
        TextView yesterdayUserNumPointView = helper.getView(R.id.yesterdayUserNumViewPoint);
        ImageView amountStateView = helper.getView(R.id.amountStateView);
        ImageView memStateView = helper.getView(R.id.memStateView);

        // Both sign getters must return non-null, since equals is called on them. "+" shows the up
        // arrow with the warm color, "-" shows the down arrow with red, and any other value hides
        // the arrow and uses red.
        if (entity.getYamountSymbol().equals("+")) {
            amountStateView.setImageResource(R.mipmap.ic_s_org_up);
            amountStateView.setVisibility(View.VISIBLE);
            yesterdayAmountView.setTextColor(amountStateView.getResources().getColor(R.color.color_F49E09));
        } else if (entity.getYamountSymbol().equals("-")) {
            amountStateView.setImageResource(R.mipmap.ic_xia_red_down);
            amountStateView.setVisibility(View.VISIBLE);
            yesterdayAmountView.setTextColor(amountStateView.getResources().getColor(R.color.ff0000));
        } else {
            yesterdayAmountView.setTextColor(amountStateView.getResources().getColor(R.color.ff0000));
            amountStateView.setVisibility(View.GONE);
        }
        if (entity.getYmemberSymbol().equals("+")) {
            memStateView.setImageResource(R.mipmap.ic_s_org_up);
            memStateView.setVisibility(View.VISIBLE);
            yesterdayUserNumView.setTextColor(amountStateView.getResources().getColor(R.color.color_F49E09));
        } else if (entity.getYmemberSymbol().equals("-")) {
            memStateView.setImageResource(R.mipmap.ic_xia_red_down);
            memStateView.setVisibility(View.VISIBLE);
            yesterdayUserNumView.setTextColor(amountStateView.getResources().getColor(R.color.ff0000));
        } else {
            memStateView.setVisibility(View.GONE);
            yesterdayUserNumView.setTextColor(amountStateView.getResources().getColor(R.color.ff0000));
        }
        // Empty amount or rate falls back to "0": amount "120" with an empty rate shows
        // "￥120(0%)".
        helper.setText(R.id.yesterdayAmount, "￥" +
                (TextUtils.isEmpty(entity.getYamount()) ? "0" : entity.getYamount()) +
                "(" + (TextUtils.isEmpty(entity.getYamountRate()) ? "0" : entity.getYamountRate()) + "%)");
        // The member rate gets the same "0" fallback; the member count itself is written without
        // one.
        String str = "0";
        if (!TextUtils.isEmpty(entity.getYmemberRate())) {
            str = entity.getYmemberRate() + "";
        }
        helper.setText(R.id.yesterdayUserNumView, "￥" + entity.getYmember() + "(" + str + "%)");
    }

    /**
     * Fills a merchant application row with name, submit time and the display text of its audit
     * status.
     */
    public void renderCommitApply(BaseViewHolder helper, MultipleItem item) {
        MerchantCommitApplying entity = (MerchantCommitApplying) item;
        helper.setText(R.id.merchantNameView, entity.getMerchantName());
        helper.setText(R.id.dateView, entity.getSubmitTime());
        TextView statusView = helper.getView(R.id.statusView);
        // Only the two listed audit codes set a text color, one each; other codes keep whatever
        // color the view already has.
        if (!TextUtils.isEmpty(entity.getAuditStatus())) {
            switch (entity.getAuditStatus()) {
                case "IN_AUDIT  ":
                    statusView.setTextColor(Color.parseColor("#333333"));
                    break;
                case "AUDIT_FAIL":
                    statusView.setTextColor(Color.parseColor("#D30202"));
                    break;
            }
        }
        helper.setText(R.id.statusView, entity.getAuditStatusShow());
    }

    /**
     * Key/value row for one verification field.
     */
    public void renderMerchantVerifyDetail(BaseViewHolder helper, MultipleItem item) {
        MerchantVerifyResponse.DataBean entity = (MerchantVerifyResponse.DataBean) item;
        helper.setText(R.id.keyView, entity.getKey());
        helper.setText(R.id.valueView, entity.getValue());
    }


    /**
     * Shows an area merchant's name, amount, order count and member count; the counts are turned
     * into text before setText.
     */
    public void renderAreaMerchant(BaseViewHolder helper, MultipleItem item) {
        AreaMerchantItem entity = (AreaMerchantItem) item;
        helper.setText(R.id.merchantNameView, entity.getMerchantName());
        helper.setText(R.id.amountView, entity.getAmount());
        helper.setText(R.id.orderCountView, entity.getOrderCount() + "");
        helper.setText(R.id.memberView, entity.getMember() + "");
    }

    /**
     * Fills a coupon row with merchant name, distance, count and unit price, minimum order and
     * total price.
     */
    public void renderCoupon(BaseViewHolder helper, MultipleItem item) {
        CouponItem entity = (CouponItem) item;

        ImageView imageView = helper.getView(R.id.imgView);

        helper.setText(R.id.nameView, entity.getMerchantName());
        helper.setText(R.id.distanceView, entity.getDistanceStr());
        helper.setText(R.id.numView, entity.getNum() + "张/每张" + "\u00A5" + entity.getPrice());
        helper.setText(R.id.minMoneyView, "满" + entity.getOrderMinMoney() + "元可用");
        helper.setText(R.id.allPriceView, entity.getAllPrice());
    }

    /**
     * Shows the pack name and its picture, with a fixed placeholder image passed for the load.
     */
    public void renderCouponPack(BaseViewHolder helper, MultipleItem item) {
        CouponPackItem entity = (CouponPackItem) item;

        ImageView imageView = helper.getView(R.id.imgView);

        GlideUtil.showImgDef(entity.getPic(),R.mipmap.img_small_xlj,imageView);

        helper.setText(R.id.nameView, entity.getCouponPackageName());
    }

    /**
     * Fills a merchant card with a rounded picture, name, industry, description, address and
     * distance.
     */
    public void renderMerchantCousumer(BaseViewHolder helper, MultipleItem item) {
        MerchantCousumer entity = (MerchantCousumer) item;
        ImageView imageView = helper.getView(R.id.imageView);
        GlideUtil.showImgDefRound(entity.getMerchantPic(),8, imageView);


        helper.setText(R.id.nameView, entity.getMerchantName());
        helper.setText(R.id.industryNameView, entity.getIndustryName());
        helper.setText(R.id.desView, entity.getDesc());
        helper.setText(R.id.addressDetailView, entity.getAddressDetail());
        helper.setText(R.id.distanceView, entity.getDistanceStr());
    }

    /**
     * Fills a review row with avatar (default image given), user name, time and text.
     */
    public void renderEvaluage(BaseViewHolder helper, MultipleItem item) {
        Evaluate entity = (Evaluate) item;
        ImageView profilePicView = helper.getView(R.id.profilePicView);
        GlideUtil.showImgDef(entity.getProfilePic(), R.mipmap.img_xiaolian, profilePicView);
        helper.setText(R.id.userNameView, entity.getUsername());
        helper.setText(R.id.commentAtView, entity.getCommentAt());
        helper.setText(R.id.commentView, entity.getComment());
    }

    /**
     * Fills a booking order row: merchant, reserve time, product count, total, red-packet amount,
     * a horizontal strip of product images and a status button.
     */
    public void renderBookList(BaseViewHolder helper, MultipleItem item){
        BookOrderEntity.BookOrderChlidEntity entity = (BookOrderEntity.BookOrderChlidEntity) item;

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        RecyclerView mGrid = helper.getView(R.id.mGrid);
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView bt_state = helper.getView(R.id.bt_state);
        TextView tv_red_money = helper.getView(R.id.tv_red_money);

        tv_name.setText(entity.getMerchantName());
        tv_time.setText("预约时间："+entity.getReserveAt());
        tv_num.setText("共" + entity.getProductNum()+"个商品");
        tv_money.setText("\u00A5" + entity.getTotalMoney());
        tv_red_money.setText("红包\u00A5"+entity.getReceivePoint());
        // A new horizontal LinearLayoutManager and image adapter are set on every bind, so the
        // strip always shows this order's pictures.
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGrid.setLayoutManager(linearLayoutManager);

        BookGridImgAdapter imgAdapter = new BookGridImgAdapter(entity.getProductPics());
        mGrid.setAdapter(imgAdapter);

        // The lambda captures this bind's entity, so tapping an image child opens the booking
        // detail for this order with its id and the adapter's typeFrom.
        imgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", typeFrom);
            bundle.putString("id", entity.getId());
            IntentUtil.redirectToNextActivity(mContext, BookingOrderInfoActivity.class,bundle);
        });

        // A non-empty type picks the button style: "NO_COMMENT" gets a hollow background with gray
        // text, "CREATE" white text on a solid background, and any other value gray text with the
        // background removed (resource 0).
        if (!TextUtils.isEmpty(entity.getType())){
            switch (entity.getType()){
                case "NO_COMMENT":
                    //未评论
                    bt_state.setBackgroundResource(R.drawable.bg_gray_hollow_big);
                    bt_state.setTextColor(mContext.getResources().getColor(R.color.color_6e6e72));
                    break;
                case "CREATE":
                    bt_state.setTextColor(mContext.getResources().getColor(R.color.white));
                    bt_state.setBackgroundResource(R.drawable.bg_gray_soild_big);
                    break;
                default:
                    bt_state.setTextColor(mContext.getResources().getColor(R.color.color_6e6e72));
                    bt_state.setBackgroundResource(0);
                    break;
            }
        }
        bt_state.setText(entity.getTypeName());
    }


    /**
     * Fills a merchant review row: avatar, name, float rating, time, text and a grid of review
     * pictures.
     */
    public void renderPinJiaList(BaseViewHolder helper, MultipleItem item){
        MerchantDetail.CommentListBean entity = (MerchantDetail.CommentListBean) item;
        CircleImageView iv_picture =helper.getView(R.id.iv_picture);
        TextView tv_name = helper.getView(R.id.tv_name);
        SimpleRatingBar ratingBar =helper.getView(R.id.ratingBar);
        TextView tv_time =helper.getView(R.id.tv_time);
        TextView tv_info =helper.getView(R.id.tv_info);
        RecyclerView mRecycle_img =helper.getView(R.id.mRecycle_img);

        // Three columns, with nested scrolling off so the picture grid does not scroll on its own
        // inside the outer list.
        mRecycle_img.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecycle_img.setNestedScrollingEnabled(false);
        // The grid is shown only when the review has pictures, each time with a new
        // ShowImgGridAdapter.
        if (entity.getPicsX() != null && entity.getPicsX().size() > 0) {
            ShowImgGridAdapter showImgGridAdapter = new ShowImgGridAdapter(entity.getPicsX());
            mRecycle_img.setAdapter(showImgGridAdapter);
            mRecycle_img.setVisibility(View.VISIBLE);
        } else {
            mRecycle_img.setVisibility(View.GONE);
        }

        GlideUtil.showImgDef(entity.getProfilePic(),R.mipmap.ic_portrait,iv_picture);
        tv_name.setText(entity.getUsername());
        ratingBar.setRating(entity.getScoreX());
        tv_time.setText(entity.getCommentAt());
        tv_info.setText(entity.getComment());
    }
    /**
     * Fills a message row with sender picture, name, push time and text.
     */
    public void renderMsgList(BaseViewHolder helper, MultipleItem item){
        MsgListEntity.DataBean entity = (MsgListEntity.DataBean) item;
        CircleImageView iv_picture =helper.getView(R.id.iv_picture);

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time =helper.getView(R.id.tv_time);
        TextView tv_info =helper.getView(R.id.tv_info);
        ImageView iv_red =helper.getView(R.id.iv_red);

        GlideUtil.showImgDef(entity.getPic(),R.mipmap.ic_portrait,iv_picture);
        tv_name.setText(entity.getName());
        tv_time.setText(entity.getPushAt());
        tv_info.setText(entity.getMsg());
        // The red dot marks an unread message and is hidden once it has been read.
        if (entity.isRead()){
            iv_red.setVisibility(View.GONE);
        }else {
            iv_red.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills a group-buy product card with image, title, member price, struck-through original
     * price, sales count and a recommend tag.
     */
    public void renderPinTuanList(BaseViewHolder helper, MultipleItem item){
        GollageProListEntity.DataBean entity = (GollageProListEntity.DataBean) item;
        ImageView imageView =helper.getView(R.id.imageView);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_money =helper.getView(R.id.tv_money);
        TextView tv_old_money =helper.getView(R.id.tv_old_money);
        TextView tv_sele =helper.getView(R.id.tv_sele);
        ImageView iv_tag =helper.getView(R.id.iv_tag);
        GlideUtil.showImgDef(entity.getPic(), R.mipmap.ic_bg_img_web_store_corner,imageView);
        tv_title.setText(entity.getProductName());
        tv_money.setText(entity.getVipPrice());
        // STRIKE_THRU_TEXT_FLAG draws a line through the original price.
        tv_old_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The original price appears only when both prices are present and differ: member "9.9"
        // with price "19.9" shows "¥19.9", while equal prices clear the text.
        if (!TextUtils.isEmpty(entity.getVipPrice()) && !TextUtils.isEmpty(entity.getPrice())){
            if (!TextUtils.equals(entity.getVipPrice(),entity.getPrice())){
                tv_old_money.setText("\u00A5" + entity.getPrice());
            }else {
                tv_old_money.setText("");
            }
        }
        tv_sele.setText(entity.getSalesVolume() + "单");
        // The tag image shows only for recommended products.
        if (entity.isRecommend()){
            iv_tag.setVisibility(View.VISIBLE);
        }else {
            iv_tag.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a group-buy order row: order number, pay time, status text, a product list, and a set
     * of action views chosen by order state.
     */
    public void renderPinOrderList(BaseViewHolder helper, MultipleItem item){
        CollageOrderListEntity entity = (CollageOrderListEntity) item;
        TextView tv_order_num = helper.getView(R.id.tv_order_num);
        TextView tv_time =helper.getView(R.id.tv_time);
        TextView tv_state =helper.getView(R.id.tv_state);
        RecyclerView mRecycel = helper.getView(R.id.mRecycel);
        TextView tv_tui_dec =helper.getView(R.id.tv_tui_dec);
        RelativeLayout relative =helper.getView(R.id.relative);
        View view_line =helper.getView(R.id.view_line);
        TextView bt_wuliu =helper.getView(R.id.bt_wuliu);
        TextView bt_info =helper.getView(R.id.bt_info);
        TextView bt_miao_sell =helper.getView(R.id.bt_miao_sell);
        // Registering these ids routes taps on the three buttons to the adapter's item-child click
        // listener, which receives the row position.
        helper.addOnClickListener(R.id.bt_info);
        helper.addOnClickListener(R.id.bt_wuliu);
        helper.addOnClickListener(R.id.bt_miao_sell);
        // The product list gets a vertical layout manager built on the application context and a
        // new adapter on each bind.
        mRecycel.setLayoutManager(new LinearLayoutManager(App.getContext()));
        PingTuanGoodsListAdapter listAdapter = new PingTuanGoodsListAdapter(entity.getProducts());
        mRecycel.setAdapter(listAdapter);
        // Any product tap opens the order detail screen with this row's order id, captured from
        // the entity at bind time.
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", entity.getId());
            IntentUtil.redirectToNextActivity(mRecycel.getContext(), CollageOrderInfoActivity.class,bundle);
        });
        // The order state picks which views show; in every listed branch bt_miao_sell ends hidden.
        if (!TextUtils.isEmpty(entity.getOrderType())){
            switch (entity.getOrderType()){
                // Shows the whole action area, the refund note and the detail button, and hides
                // the logistics button.
                case "NO_HIT":
                    relative.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    tv_tui_dec.setVisibility(View.VISIBLE);
                    bt_info.setVisibility(View.VISIBLE);
                    bt_miao_sell.setVisibility(View.GONE);
                    bt_wuliu.setVisibility(View.GONE);
                    break;
                // Hides the action area; the line becomes INVISIBLE so it still takes its space.
                // Views not named here keep their previous state.
                case "FINISHED":
                    relative.setVisibility(View.GONE);
                    view_line.setVisibility(View.INVISIBLE);
                    bt_miao_sell.setVisibility(View.GONE);
                    break;
                // Shows only the logistics button among the actions and hides the refund note and
                // detail button.
                case "NO_RECEIPT":
                    relative.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    bt_miao_sell.setVisibility(View.GONE);
                    bt_wuliu.setVisibility(View.VISIBLE);
                    tv_tui_dec.setVisibility(View.GONE);
                    bt_info.setVisibility(View.GONE);
                    break;
                // Shows the detail button and hides the logistics button and refund note.
                case "NO_DELIVERED":
                    relative.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    bt_miao_sell.setVisibility(View.GONE);
                    bt_wuliu.setVisibility(View.GONE);
                    bt_info.setVisibility(View.VISIBLE);
                    tv_tui_dec.setVisibility(View.GONE);
                    break;
                    // Any other state shows the area and line and hides the logistics button and
                    // refund note; the detail button is left as it was.
                    default:
                        relative.setVisibility(View.VISIBLE);
                        view_line.setVisibility(View.VISIBLE);
                        bt_wuliu.setVisibility(View.GONE);
                        bt_miao_sell.setVisibility(View.GONE);
                        tv_tui_dec.setVisibility(View.GONE);
                        break;
            }
        }

        // The order number gets a fixed label prefix; time and status text are shown as given.
        tv_order_num.setText("订单号："+entity.getOrderNum());
        tv_time.setText(entity.getPayAt());
        tv_state.setText(entity.getOrderTypeName());
    }

    /**
     * Shows the type text, amount and creation time of one team money record.
     */
    public void renderPinRecodeList(BaseViewHolder helper, MultipleItem item){
        TeamMoneyRecodeEntity.DataBean entity = (TeamMoneyRecodeEntity.DataBean) item;
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_money =helper.getView(R.id.tv_money);
        TextView tv_time =helper.getView(R.id.tv_time);
        tv_title.setText(entity.getTypeShow());
        tv_money.setText(entity.getValue());
        tv_time.setText(entity.getCreateAt());
    }

}
