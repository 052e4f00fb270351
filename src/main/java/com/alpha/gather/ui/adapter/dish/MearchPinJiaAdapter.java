/*
 * Binds merchant comments: the commenter's avatar with a portrait fallback, their name, a star
 * rating, the comment time and text, and an optional grid of attached pictures. Each row holds its
 * own nested RecyclerView, which gets a new ShowImgGridAdapter on each bind.
 */
package com.alpha.gather.ui.adapter.dish;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.MerchantDetail;
import com.alpha.gather.ui.adapter.ShowImgGridAdapter;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

// 留言评价
public class MearchPinJiaAdapter extends BaseQuickAdapter<MerchantDetail.CommentListBean,BaseViewHolder> {

    public MearchPinJiaAdapter(List<MerchantDetail.CommentListBean> data) {
        super(R.layout.layout_item_mearch_commont,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantDetail.CommentListBean item) {
        CircleImageView iv_picture = helper.getView(R.id.iv_picture);
        TextView mTvName= helper.getView(R.id.tv_name);
        SimpleRatingBar ratingBar= helper.getView(R.id.ratingBar);
        TextView tv_time= helper.getView(R.id.tv_time);
        TextView tv_info= helper.getView(R.id.tv_info);

        RecyclerView mRecycleView = helper.getView(R.id.mRecycle_img);
        // A new three-column grid manager is set on every bind, so five pictures lay out as a row
        // of 3 and a row of 2.
        mRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Nested scrolling is turned off so the inner grid does not take part in the outer comment
        // list's scrolling.
        mRecycleView.setNestedScrollingEnabled(false);
        // A null or empty picture list hides the grid with GONE, so it takes no space and a
        // recycled row shows no leftover pictures.
        if (item.getPicsX()!=null && item.getPicsX().size()>0) {
            mRecycleView.setAdapter(new ShowImgGridAdapter(item.getPicsX()));
            mRecycleView.setVisibility(View.VISIBLE);
        }else {
            mRecycleView.setVisibility(View.GONE);
        }

        GlideUtil.showImgDef(item.getProfilePic(),R.mipmap.ic_portrait,iv_picture);
        mTvName.setText(item.getUsername());
        ratingBar.setRating(item.getScoreX());
        tv_time.setText(item.getCommentAt());
        tv_info.setText(item.getComment());
    }
}
