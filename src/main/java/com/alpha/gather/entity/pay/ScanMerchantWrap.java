/*
 * Wraps a single ScanMerchant in its data field; getData returns null until setData is called.
 */
package com.alpha.gather.entity.pay;

import java.io.Serializable;

public class ScanMerchantWrap implements Serializable {
	ScanMerchant data;

	public ScanMerchant getData() {
		return data;
	}

	public void setData(ScanMerchant data) {
		this.data = data;
	}
}
