/*
 * Shows the official mall screen: a price label, a cart icon with a number badge, and a two-column
 * product grid. initWidget sets the title and then fills these in order. The price comes from a
 * fixed string, the badge from a fixed count, and the grid from ten empty MallProductItem objects.
 * Tapping any grid item opens MallProductDetailActivity with an empty string argument.
 */
package com.alpha.gather.ui.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.mall.MallProductItem;
import com.alpha.gather.ui.activity.base.BaseToolBarWActivity;
import com.alpha.gather.ui.adapter.mall.MallProductAdapter;
import com.alpha.gather.ui.view.decoration.MarginDecoration2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class OfficialMallActivity extends BaseToolBarWActivity implements BaseQuickAdapter.OnItemClickListener{

    TextView                numView;
    ImageView               shopCartView;
    RecyclerView            recyclerView;

    MallProductAdapter      mallProductAdapter;

    private Badge mBadge;

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, OfficialMallActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("乐享购官方商城");
        // Shows ¥2879.00 with the integer part at normal size and the decimals smaller.
        numView.setText(initShopCart("2879.00"));
        // bindTarget needs shopCartView already bound, so this call has to come after the views
        // are set.
        initBadge();
        initRecycler();
    }

    protected void initRecycler(){
        mallProductAdapter = new MallProductAdapter(getList());
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.addItemDecoration(new MarginDecoration2(12,4));
        recyclerView.setAdapter(mallProductAdapter);
        mallProductAdapter.setOnItemClickListener(this);
    }

    protected List<MallProductItem> getList(){
        List<MallProductItem> list = new ArrayList<>();
        for(int i = 0 ; i < 10; i++){
            list.add(new MallProductItem());
        }
        return list;
    }

    protected void initBadge(){
        mBadge = new QBadgeView(this).bindTarget(shopCartView);
        mBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        mBadge.setBadgeTextSize(9, true);
        mBadge.setBadgePadding(3, true);
        mBadge.setGravityOffset(-1, -1, true);
        // The badge shows the fixed number 12; nothing here updates it.
        mBadge.setBadgeNumber(12);
    }

    protected SpannableString initShopCart(String content){
        // Truncates the amount to its integer digits to find where the decimals start. For
        // "2879.00": parseDouble gives 2879.0, the cast gives 2879, and "2879" has length 4. The
        // span then starts at index 5, just past "¥" and four digits, and covers ".00" at 14sp.
        // Input that is not a number throws NumberFormatException.
        String integerPart = String.valueOf((int) Double.parseDouble(content));
        String text =  "¥"+ content;
        SpannableString spannableString = new SpannableString(text);
        // smaller text for everything after the integer part
        spannableString.setSpan(new AbsoluteSizeSpan(14,true),integerPart.length() + 1,text.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The same call runs for every position; the clicked item is not passed on.
        MallProductDetailActivity.start(this,"");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_mall;
    }
}
