/*
 * Binds team invitation entries into rows showing an avatar, a username, a level text, a phone
 * number passed through PhoneUtil.hidePhone and a status line. Each MultipleItem is cast to
 * TeamInviteEntity.DataBean, so the data list must hold only that type or binding throws
 * ClassCastException. When the adapter's data is empty, the row content is hidden and the no-data
 * text is shown instead.
 */
package com.alpha.gather.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.MultipleItem;
import com.alpha.gather.entity.TeamInviteEntity;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.PhoneUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CollageInvitationAdapter extends BaseQuickAdapter<MultipleItem, BaseViewHolder> {
    public CollageInvitationAdapter(List<MultipleItem> data) {
        super(R.layout.item_collage_invitation, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        TeamInviteEntity.DataBean dataBean = (TeamInviteEntity.DataBean) item;
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_head = helper.getView(R.id.tv_head);
        TextView tv_leave = helper.getView(R.id.tv_leave);
        TextView tv_mobile = helper.getView(R.id.tv_mobile);
        TextView tv_from = helper.getView(R.id.tv_from);
        TextView tv_shang = helper.getView(R.id.tv_shang);
        TextView tv_no_data = helper.getView(R.id.tv_no_data);
        RelativeLayout release = helper.getView(R.id.mRelease);
        if (getData() != null && getData().size() > 0) {
            // GlideUtil.showImgDef loads the profile picture, with ic_portrait as the default
            // image.
            GlideUtil.showImgDef(dataBean.getProfilePic(), R.mipmap.ic_portrait, iv_head);
            tv_mobile.setText("手机号：" + PhoneUtil.hidePhone(dataBean.getPhoneNum()));
            tv_head.setText(dataBean.getUsername());
            tv_leave.setText(dataBean.getReferrerLevelShow());

            // There are three status cases. An entry that is not the user's own shows a fixed
            // status and its superior's phone through PhoneUtil.hidePhone. An own, valid entry
            // shows a different status and hides the superior line. An own, invalid entry blanks
            // the status and hides the superior line.
            if (!dataBean.isOwn()) {
                tv_from.setText("已贡献");
                tv_shang.setText("所属上级：" + PhoneUtil.hidePhone(dataBean.getpPhoneNum()));
                tv_shang.setVisibility(View.VISIBLE);
            } else {
                if (dataBean.isValid()) {
                    tv_from.setText("有效");
                    tv_shang.setVisibility(View.GONE);
                } else {
                    tv_shang.setVisibility(View.GONE);
                    tv_from.setText("");
                }
            }
            release.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
        } else {
            release.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
        }
    }
}
