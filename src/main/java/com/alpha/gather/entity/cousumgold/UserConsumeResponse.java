/*
 * Holds a user's virtual money figures as text (total, used and current) plus the merchant list as
 * MerchantCousumer items, all through plain accessors.
 */
package com.alpha.gather.entity.cousumgold;

import java.io.Serializable;
import java.util.List;

public class UserConsumeResponse implements Serializable {
    /**
     * The three amounts are independent Strings. virtualMoney is not computed from allVirtualMoney
     * and useVirtualMoney, so any link between them comes from whoever sets them.
     */
    String allVirtualMoney;
    String useVirtualMoney;
    String virtualMoney;
    List<MerchantCousumer> data;

    public List<MerchantCousumer> getData() {
        return data;
    }

    public void setData(List<MerchantCousumer> data) {
        this.data = data;
    }

    public String getAllVirtualMoney() {
        return allVirtualMoney;
    }

    public void setAllVirtualMoney(String allVirtualMoney) {
        this.allVirtualMoney = allVirtualMoney;
    }

    public String getUseVirtualMoney() {
        return useVirtualMoney;
    }

    public void setUseVirtualMoney(String useVirtualMoney) {
        this.useVirtualMoney = useVirtualMoney;
    }

    public String getVirtualMoney() {
        return virtualMoney;
    }

    public void setVirtualMoney(String virtualMoney) {
        this.virtualMoney = virtualMoney;
    }
}
