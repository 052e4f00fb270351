/*
 * Web page screen that keeps the parent setup and then replaces the title with a fixed one.
 */
package com.alpha.gather.ui.activity.collage;

import com.alpha.gather.ui.activity.WebActivity;

/**
 * 拼团规则：用网页显示邀请页传来的规则地址（"url"）。标题固定为“拼团规则”。
 */
public class CollageRuleActivity extends WebActivity {

    @Override
    protected void initWidget() {
        super.initWidget();
        titleAll = "拼团规则";
        setTitle(titleAll);
    }
}
