/*
 * Pairs a WechatPayReq, stored as given, with a long id that reads as 0 until set.
 */
package com.alpha.gather.entity.cousumgold;

import com.alpha.gather.entity.pay.WechatPayReq;

import java.io.Serializable;

public class UnifiedVirtualMoneyResponse implements Serializable {
    /**
     * Being protected, this field can be reached by subclasses and same-package classes without
     * the accessors.
     */
    protected WechatPayReq unified;
    long id;

    public WechatPayReq getUnified() {
        return unified;
    }

    public void setUnified(WechatPayReq unified) {
        this.unified = unified;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
