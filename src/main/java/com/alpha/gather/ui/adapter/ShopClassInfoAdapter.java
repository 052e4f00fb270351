/*
 * ListView adapter for a merchant's products in a reservation cart. Each row shows the picture,
 * name, introduction, price, unit and discounted price, plus and minus buttons that change a
 * per-row count. The count is written back into the ValueBean and sent to the server through
 * editReserveCart. After each server reply or error, an empty ValueBean is posted on EventBus.
 * Tapping the row opens the product detail screen with the product's ids and current count.
 */
package com.alpha.gather.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.ValueBean;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.model.MerchantModel;
import com.alpha.gather.ui.activity.merchant.info.MerchantProInfoActivity;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.IntentUtil;
import com.alpha.gather.utils.XBaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class ShopClassInfoAdapter extends BaseAdapter {
    private Context mContext;
    private List<ValueBean> mCommonData;

    public ShopClassInfoAdapter(List<ValueBean> mCommonData, Context mContext) {
        this.mCommonData = mCommonData;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of a crash; otherwise getView indexes this same
        // list by position.
        return mCommonData == null ? 0 : mCommonData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so a view is inflated only when none is passed in, and a passed-in
        // view may still hold another row's content.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_mearch_shop_product, parent, false);
        }
        ImageView iv = XBaseViewHolder.get(convertView, R.id.imageView);
        TextView nameView = XBaseViewHolder.get(convertView, R.id.nameView);
        TextView one = XBaseViewHolder.get(convertView, R.id.tv_one);
        TextView money = XBaseViewHolder.get(convertView, R.id.tv_money);
        ImageView iv_reduce = XBaseViewHolder.get(convertView, R.id.iv_reduce);
        TextView tv = XBaseViewHolder.get(convertView, R.id.tv_nume);
        ImageView iv_add = XBaseViewHolder.get(convertView, R.id.iv_add);
        TextView zhekou = XBaseViewHolder.get(convertView, R.id.tv_zhekou);
        TextView tv_unit = XBaseViewHolder.get(convertView, R.id.tv_unit);
        final ValueBean bean = mCommonData.get(position);

        GlideUtil.showLegueItemImage(bean.getPic(), iv);
        nameView.setText(bean.getProductName());
        one.setText(bean.getIntroduction());
        money.setText(bean.getOriginPrice());
        if (!TextUtils.isEmpty( bean.getUnit()))
            tv_unit.setText("/" + bean.getUnit());
        // One-element array so the click lambdas, which may capture only effectively final locals,
        // can still change the count; both buttons of this bind share it.
        final int[] num = {0};
        // The discount label appears only when both prices are present and differ. For example,
        // origin "20" and price "15" show 优惠后¥15, while equal or missing prices clear the label,
        // which also wipes text left by a recycled row.
        if (!TextUtils.isEmpty(bean.getOriginPrice()) && !TextUtils.isEmpty(bean.getPrice())) {
            if (!TextUtils.equals(bean.getOriginPrice(), bean.getPrice())) {
                zhekou.setText("优惠后\u00A5" + bean.getPrice());
            } else {
                zhekou.setText("");
            }
        } else {
            zhekou.setText("");
        }
        // The count starts from the bean, so a value set by an earlier tap survives scrolling and
        // rebinding.
        num[0] = bean.getNum();
        // At zero the minus button is hidden and the count is blank.
        if (bean.getNum() == 0) {
            iv_reduce.setVisibility(View.GONE);
            tv.setText("");
        } else {
            iv_reduce.setVisibility(View.VISIBLE);
            tv.setText(bean.getNum() + "");
        }


        // Plus increments the count, stores it in the bean and shows the minus button, then sends
        // the new total as a string; for example, 2 becomes "3".
        iv_add.setOnClickListener(view -> {
            num[0]++;
            tv.setText(num[0] + "");
            bean.setNum(num[0]);
            iv_reduce.setVisibility(View.VISIBLE);
            editReserveCart(bean.getMerchantId(), bean.getProductId(), num[0] + "");
            Log.i("ppp", "ivAdd: " + num[0]);
        });

        // Minus from 1 goes to 0, shows "0" and sends "0" while leaving the button visible. A
        // further tap at 0 takes the second branch, which blanks the text, sends "0" again and
        // hides the button.
        iv_reduce.setOnClickListener(view -> {
            if (num[0] > 0) {
                num[0]--;
                tv.setText(num[0] + "");
                bean.setNum(num[0]);
                iv_reduce.setVisibility(View.VISIBLE);
                editReserveCart(bean.getMerchantId(), bean.getProductId(), num[0] + "");
                Log.i("ppp", "11--ivReduce: " + num[0]);
            } else if (num[0] == 0) {
                tv.setText("");
                bean.setNum(0);
                editReserveCart(bean.getMerchantId(), bean.getProductId(), "0");
                iv_reduce.setVisibility(View.GONE);
                Log.i("ppp", "ivReduce: " + num[0]);
            }

        });

        // The row's own click opens MerchantProInfoActivity with the product id, name, merchant id
        // and the bean's current count.
        convertView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getProductId());
            bundle.putString("name", bean.getProductName());
            bundle.putString("mid", bean.getMerchantId());
            bundle.putInt("num", bean.getNum());
            IntentUtil.redirectToNextActivity(mContext, MerchantProInfoActivity.class, bundle);
        });

        return convertView;
    }

    /*加入（减少）到预约购物车*/
    private void editReserveCart(String mid, String pId, String num) {
        // A new model is made for each change, and the observer's only action is to post an empty
        // ValueBean on EventBus as a refresh signal.
        MerchantModel merchantModel = new MerchantModel();

        // Completion is ignored. A failure posts the same signal, so the screen reloads the cart
        // and the counts the server kept.
        merchantModel.editReserveCartIndex(mid, pId, num, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                EventBus.getDefault().post(new ValueBean());
            }

            @Override
            public void onNext(BaseResponse<ValueItem> result) {
                EventBus.getDefault().post(new ValueBean());//预约中添加
            }
        });
    }

}
