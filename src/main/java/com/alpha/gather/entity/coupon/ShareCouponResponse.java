/*
 * Holds a share id string and the long id of the user the share comes from; that id reads as 0 if
 * it is never set.
 */
package com.alpha.gather.entity.coupon;

import java.io.Serializable;

public class ShareCouponResponse implements Serializable {
    String shareId;
    long fromUserId;

    public long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
