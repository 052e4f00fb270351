/*
 * Renders one group of orderable products for a desk order and lets the user change quantities in
 * place. Each row reads its count from its ProductItemsBean. Products with specifications show a
 * spec button with a count badge that opens DialogUtils.showSpecDialog. Products without them show
 * minus, count and plus controls. Each plus or minus tap updates the bean's count and the shown
 * number, then calls editReserveCart, which sends the new total to MerchantModel.editDeskCart and,
 * on a response, posts an event on the default EventBus.
 */
package com.alpha.gather.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.KeyValusEntity;
import com.alpha.gather.entity.ProductItemsBean;
import com.alpha.gather.entity.ValueBean;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.model.MerchantModel;
import com.alpha.gather.utils.DialogUtils;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.XBaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class DianProductListAdapter extends BaseAdapter{


    private List<ProductItemsBean> mCommonData;
    private Context mContext;
    private String deskId,orderNum;

    public DianProductListAdapter(List<ProductItemsBean> commonData, Context context,String deskId,String orderNum) {
        mCommonData = commonData;
        mContext = context;
        this.deskId =deskId;
        this.orderNum = orderNum;
    }


    @Override
    public int getCount() {
        return mCommonData==null?0:mCommonData.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_dian_can_product, parent, false);
        }
        ImageView imageView = XBaseViewHolder.get(convertView, R.id.imageView);

        TextView nameView = XBaseViewHolder.get(convertView, R.id.nameView);
        TextView tvOne = XBaseViewHolder.get(convertView, R.id.tv_one);
        TextView tvMoney = XBaseViewHolder.get(convertView, R.id.tv_money);
        ImageView ivReduce = XBaseViewHolder.get(convertView, R.id.iv_reduce);
        TextView tvNume = XBaseViewHolder.get(convertView, R.id.tv_nume);
        ImageView ivAdd = XBaseViewHolder.get(convertView, R.id.iv_add);
        TextView tvUnit = XBaseViewHolder.get(convertView, R.id.tv_unit);
        FrameLayout btSpace= XBaseViewHolder.get(convertView, R.id.bt_space);
        LinearLayout linZj = XBaseViewHolder.get(convertView, R.id.lin_zj);
        TextView tvDo = XBaseViewHolder.get(convertView, R.id.tv_dot);

        // getCount returns 0 when mCommonData is null, so a row is only built when the list exists
        // and position is in range.
        ProductItemsBean productItemsBean = mCommonData.get(position);

        GlideUtil.showLegueItemImage(productItemsBean.getPic(), imageView);

        nameView.setText(productItemsBean.getProductName());
        tvOne.setText("已售"+productItemsBean.getSalesVolume()+"单");
        tvMoney.setText(productItemsBean.getOriginPrice());

        if(!TextUtils.isEmpty(productItemsBean.getUnit())){
            tvUnit.setText(productItemsBean.getUnit());
        }


        // A non-empty specification list switches the row to the spec button and hides the
        // plus/minus block. The badge shows the bean's num when it is above 0, so num 3 shows '3';
        // at 0 the badge is hidden and blanked.
        if(productItemsBean.getSpecifications()!=null&&productItemsBean.getSpecifications().size()>0){
            btSpace.setVisibility(View.VISIBLE);
            linZj.setVisibility(View.GONE);

            if(productItemsBean.getNum()>0){
                tvDo.setText(""+productItemsBean.getNum());
                tvDo.setVisibility(View.VISIBLE);
            }else {
                tvDo.setVisibility(View.GONE);
                tvDo.setText("");
            }

        }else {
            // Without specifications, the plus/minus block is shown and the spec badge is always
            // hidden.
            btSpace.setVisibility(View.GONE);
            linZj.setVisibility(View.VISIBLE);
            tvDo.setVisibility(View.GONE);
        }

        // The count is kept in a one-element array so the click listeners below can change it. It
        // is re-read from the bean on each bind, so a recycled row starts from the count of the
        // product now bound.
        int[] c = new int[1];

        c[0]=productItemsBean.getNum();
            // A count of 0 hides the minus button and blanks the number instead of showing '0'.
            if(productItemsBean.getNum()==0){
                ivReduce.setVisibility(View.GONE);
                tvNume.setText("");
            }else {
                ivReduce.setVisibility(View.VISIBLE);
                tvNume.setText(""+productItemsBean.getNum());
            }


        /**
         * 无规格的数量增加
         */
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper bound. From 0, a tap gives 1, shows '1', stores 1 in the bean
                // and sends '1'. The request carries the new total, not a change, with an empty
                // str, so a response posts KeyValusEntity.
                c[0]++;
                tvNume.setText(""+c[0]);
                productItemsBean.setNum(c[0]);
                ivReduce.setVisibility(View.VISIBLE);

                //编辑
                editReserveCart(deskId,productItemsBean.getProductId(),productItemsBean.getSpecification(),
                        ""+c[0],"",orderNum);
            }
        });

        ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus only lowers a positive count. From 1 it gives 0, blanks the number, hides
                // the minus button and sends '0'.
                if(c[0]>0){
                    c[0]--;
                    tvNume.setText(""+c[0]);
                    productItemsBean.setNum(c[0]);
                    ivReduce.setVisibility(View.VISIBLE);
                    if(c[0]==0){
                        tvNume.setText("");
                        productItemsBean.setNum(0);
                        ivReduce.setVisibility(View.GONE);
                    }

                    //编辑
                    editReserveCart(deskId,productItemsBean.getProductId(),productItemsBean.getSpecification(),
                            ""+c[0],"",orderNum);
                }else if(c[0]==0){
                    // The minus button is normally hidden at 0, but if it is tapped, the bean is
                    // set to 0 again and '0' is sent again.
                    tvNume.setText("");
                    productItemsBean.setNum(0);
                    ivReduce.setVisibility(View.GONE);

                    editReserveCart(deskId,productItemsBean.getProductId(),productItemsBean.getSpecification(),
                            "0","",orderNum);
                }
            }
        });

        // cc starts at the bean's count on each bind and is updated by every dialog
        // callback.
        int[] cc = new int[1];
        cc[0]=productItemsBean.getNum();
        btSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" counts as a decrease and any other type as an increase. From num 2,
                // a first "1" gives cc 1 and a first increase gives cc 3. The badge shows
                // only while cc is above 0.
                DialogUtils.showSpecDialog(mContext, deskId, orderNum, productItemsBean, (index, type) -> {
                        if (TextUtils.equals("1", type)) {
                            cc[0]=cc[0]-1;
                            Log.i("ppp","jian: "+productItemsBean.getNum()+"---"+cc[0]+"---"+index);
                        } else {
                            cc[0]=cc[0]+1;
                            Log.i("ppp","add: "+productItemsBean.getNum()+"---"+cc[0]+"---"+index);

                        }
                        if(cc[0]>0){
                            tvDo.setVisibility(View.VISIBLE);
                            tvDo.setText(""+cc[0]);
                        }else {
                            tvDo.setVisibility(View.GONE);
                            tvDo.setText("");
                        }
                });

            }
        });


        return convertView;
    }


    /**
     * 添加修改
     */
    public static void editReserveCart(String deskId, String productId, String specId, String productNum, String str, String orderNum) {
        // Creates a new MerchantModel on each call and sends the desk, product, spec and quantity
        // strings. str is not sent to the server; it only decides which event is posted.
        MerchantModel model = new MerchantModel();
        model.editDeskCart(deskId, productId, specId, productNum, orderNum, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            // Errors and completion are ignored. A failed request leaves the bean and the shown
            // number at the new value, and no event is posted.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {
                // Only str '3' posts a ValueBean; every other value, including the empty string
                // the row buttons pass, posts a KeyValusEntity.
                if (!TextUtils.isEmpty(str) && TextUtils.equals("3", str)) {
                    EventBus.getDefault().post(new ValueBean());
                } else {
                    EventBus.getDefault().post(new KeyValusEntity());
                }

            }
        });
    }


}
