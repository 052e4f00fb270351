/*
 * Row of the pending merchant application list; it reports a fixed item type so a multi-type list
 * can pick its layout, and it carries the raw audit status code next to the text meant for
 * display.
 */
package com.alpha.gather.entity.merchant;

import com.alpha.gather.entity.MultipleItem;

/**
 * 申请中的商家单个数据
 */
public class MerchantCommitApplying extends MultipleItem {
    private String merchantId;
    private String merchantName;
    private String submitTime;
    private String auditStatus;//审核状态, 如 AUDIT_FAIL 审核失败
    private String auditStatusShow;

    /**
     * Every instance reports this same type, whatever its status.
     */
    @Override
    public int getItemType() {
        return TYPE_COMMIT_MERCHANT_APPLYING;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditStatusShow() {
        return auditStatusShow;
    }
}
