/*
 * Supplies the layout and the title for the message-detail screen. The avatar, name, time and text
 * views are bound by its view injector.
 */
package com.alpha.gather.ui.activity.person;

import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 消息详情
 */
public class MsgInfoActivity extends BaseToolBarActivity {

    protected CircleImageView ivPicture;
    protected TextView tvName;
    protected TextView tvTime;
    protected TextView tvInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("消息详情");
    }
}
