/*
 * Displays one notice passed in the launching intent under the DETAIL key, filling in the title,
 * body, company and date views.
 */
package com.alpha.gather.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.NoticeItem;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.DateUtil;

public class NoticeDetailActivity extends BaseToolBarActivity {

    /**
     * Extra key shared with NoticeListActivity, which puts the tapped item under it.
     */
    public static final String DETAIL = "detail";

    NoticeItem noticeItem;

    TextView titleTextView;

    TextView contentView;

    TextView companyView;

    TextView dateView;


    @Override
    protected void initWidget() {
        super.initWidget();

        noticeItem = (NoticeItem) getIntent().getSerializableExtra(DETAIL);

        // Without a notice, the screen keeps its default title and empty views.
        if (noticeItem == null) {
            return;
        }

        // The toolbar uses the heading, and falls back to the notice title when the heading is
        // null or empty.
        if (!TextUtils.isEmpty(noticeItem.getHead())) {
            setTitle(noticeItem.getHead());
        } else {
            setTitle(noticeItem.getTitle());
        }

        titleTextView.setText(noticeItem.getTitle());
        contentView.setText(noticeItem.getBody());
        companyView.setText(noticeItem.getCompanyName());
        // The pattern "yyyy.M.d" leaves the month and day unpadded.
        dateView.setText(DateUtil.timeStap2Date(noticeItem.getTimestamp(), "yyyy.M.d"));
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }
}
